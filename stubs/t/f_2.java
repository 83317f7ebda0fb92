// Stand-in for AndroidX's ArraySet (androidx.collection.ArraySet): a plain hash set in insertion order.
package t;

public class f_2 extends java.util.LinkedHashSet {
    public f_2(int capacity) {
        super(Math.max(capacity, 1));
    }
}
