// Stand-in for Cast's NotificationOptions: only the members the code calls.
package notifications;

import java.util.List;

public final class NotificationConfig {
    public final List<String> actions;
    public final int[] compatActionIndices;
    public final String targetActivityClassName;

    /**
     * Keeps three fields; Cast's NotificationOptions holds many more.
     */
    public NotificationConfig(List<String> actions, int[] compatActionIndices, String targetActivityClassName) {
        this.actions = actions;
        this.compatActionIndices = compatActionIndices;
        this.targetActivityClassName = targetActivityClassName;
    }
}
