// Stand-in for the owner of a library broadcast receiver that stops on any broadcast (kind 8 of the merged ActionReceiver): only the member the code calls.
package ui.progress;

public interface Stoppable {
    void stop();
}
