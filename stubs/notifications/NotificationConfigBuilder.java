// Stand-in for Cast's NotificationOptions.Builder: only the members the code calls.
package notifications;

import java.util.ArrayList;
import java.util.List;

public final class NotificationConfigBuilder {
    /**
     * Starts empty here; Cast's builder starts with toggle playback and stop casting.
     */
    public List<String> actions = new ArrayList<>();
    public int[] compatActionIndices = {0, 1};
    public String targetActivityClassName;

    public NotificationConfig build() {
        return new NotificationConfig(actions, compatActionIndices, targetActivityClassName);
    }
}
