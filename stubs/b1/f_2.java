// Stand-in for a media3 extractor callback interface: only the members the code implements (e: time in microseconds to a sample index).
package b1;

public interface f_2 {
    long e(long timeUs);
}
