// Stand-in for a library type under its shrunk name (l2.b_2): the code only passes it on, so its role is not visible.
package l2;

public class b_2 {
}
