// Stand-in for an R8-outlined media3 helper (A4.d_2.u): gives a TrackOutput the format of a Format.Builder; the engine stand-in
// reads no formats from track outputs.
package A4;

public final class d_2 {
    public static void u(v0.FormatBuilder builder, b1.F_2 output) {
    }
}
