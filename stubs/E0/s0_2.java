// Stand-in for the pending download request the code reads: the item it was made for.
package E0;

public final class s0_2 {
    public Object v;
}
