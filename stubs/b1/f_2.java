// Stand-in for a media3 extractor callback interface: only the members the code calls.
package b1;

public interface f_2 {
}
