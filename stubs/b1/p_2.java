// Stand-in for media3's ExtractorOutput: only the members the code calls.
package b1;

public interface p_2 {
    F_2 z(int id, int type);
}
