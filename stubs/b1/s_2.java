// Stand-in for media3's FlacStreamMetadata: only the members the code calls.
package b1;

public final class s_2 {
    public int e;
    public long j;
}
