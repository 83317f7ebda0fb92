// Stand-in for media3's ProgressiveMediaExtractor.Factory: only the members the code calls.
package task;

public interface Task {
    extractor.ExtractorsFactory createExtractor(common.MediaItemRef playerId);
}
