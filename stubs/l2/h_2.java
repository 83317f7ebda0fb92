// Stand-in for a library interface under its shrunk name (l2.h_2): a merged class declares it without calling through it.
package l2;

public interface h_2 {
}
