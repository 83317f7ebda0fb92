// Stand-in for AppCompat's TintInfo (androidx.appcompat.widget.TintInfo): a tint list and mode with their "set" flags.
package X1;

public class e_2 {
    public boolean a;
    public boolean b;
    public Object c;
    public Object d;
}
