// Stand-in for media3-session's PlayerWrapper as the legacy stub uses it: only the members the code calls.
package app.media.control;

public interface ServiceResult {
    int getPlaybackState();

    boolean isCommandAvailable(int command);

    void prepare();

    void seekToDefaultPosition();

    void play();
}
