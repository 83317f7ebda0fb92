// Stand-in for AndroidX's SafeIterableMap (androidx.arch.core.internal.SafeIterableMap): a linked list of entries, s first, t last, v size; a (=get).
package r;

public class SafeIterableMap {
    public c_2 s;
    public c_2 t;
    public int v;

    public c_2 a(Object key) {
        c_2 entry = s;
        while (entry != null && !entry.s.equals(key)) {
            entry = entry.u;
        }
        return entry;
    }

    /**
     * Appends even when the key is present; SafeIterableMap's putIfAbsent keeps the existing
     * entry.
     */
    public void put(Object key, Object value) {
        c_2 entry = new c_2(key, value);
        v++;
        if (t == null) {
            s = entry;
        } else {
            t.u = entry;
            entry.v = t;
        }
        t = entry;
    }

    public void remove(c_2 entry) {
        v--;
        if (entry.v != null) entry.v.u = entry.u; else s = entry.u;
        if (entry.u != null) entry.u.v = entry.v; else t = entry.v;
    }
}
