// Stand-in for a class of media3's chunk/HLS that the code names chunk.PlaylistTask: only the members the code calls.
package chunk;

public class PlaylistTask {
    public tasks.Reference reference;
}
