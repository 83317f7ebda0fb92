// Stand-in for media3's TrackOutput: only the members the code calls.
package b1;

public interface F_2 {
}
