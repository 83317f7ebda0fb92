// Stand-in for androidx.tracing's Trace holder (androidx.tracing.Trace): the static the code reads before each section.
package L;

public final class i_2 {
    public static int a;
}
