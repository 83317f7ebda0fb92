// Stand-in for media3-session's PlayerWrapper: only the members the code calls.
package app.media.control;

public interface Playable {
    void play();

    void pause();

    void addListener(PlayableListener listener);

    Object createPlayerInfo();

    Object getAvailableCommands();
}
