// Stand-in for AndroidX's SimpleArrayMap (androidx.collection.SimpleArrayMap): a plain hash map.
package collection;

import java.util.HashMap;

public class CompactMap extends HashMap {
}
