// Stand-in for AndroidX's ArrayMap (androidx.collection.ArrayMap): a SimpleArrayMap that is a java.util.Map.
package app.collection;

public class KeyTypeMap extends collection.CompactMap {
}
