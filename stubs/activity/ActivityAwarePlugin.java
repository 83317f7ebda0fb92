// Stand-in for Flutter's ActivityAware: a plugin told when an activity attaches to its engine.
package activity;

import events.EventBuilder;

public interface ActivityAwarePlugin {
    void onAttachedToActivity(EventBuilder binding);

    void onDetachedForConfigChanges();

    void onReattachedToActivity(EventBuilder binding);

    void onDetachedFromActivity();
}
