// Stand-in for Flutter's ActivityPluginBinding: hands the attached activity to an activity-aware plugin.
package events;

import android.app.Activity;

public final class EventBuilder {
    public final Activity activity;

    public EventBuilder(Activity activity) {
        this.activity = activity;
    }
}
