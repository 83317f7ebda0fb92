// Stand-in for AndroidX's SafeIterableMap.Entry (androidx.arch.core.internal.SafeIterableMap.Entry): s key, t value, u next, v previous.
package r;

public class c_2 {
    public final Object s;
    public final Object t;
    public c_2 u;
    public c_2 v;

    public c_2(Object key, Object value) {
        this.s = key;
        this.t = value;
    }
}
