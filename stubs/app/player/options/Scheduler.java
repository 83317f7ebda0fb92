// Stand-in for a media3 task that warms a class up: only the members the code calls.
package app.player.options;

public interface Scheduler {
    void warmUp();
}
