// Stand-in for Cast's CastMediaOptions: only the members the code calls.
package notifications;

public final class MediaConfig {
    public final String mediaIntentReceiverClassName;
    public final String expandedControllerActivityClassName;
    public final NotificationConfig notificationOptions;

    /**
     * Drops the image picker and both flags, which CastMediaOptions keeps.
     */
    public MediaConfig(String mediaIntentReceiverClassName, String expandedControllerActivityClassName,
                       Object imagePickerBinder, NotificationConfig notificationOptions, boolean disableRemoteControlNotification,
                       boolean mediaSessionEnabled) {
        this.mediaIntentReceiverClassName = mediaIntentReceiverClassName;
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
        this.notificationOptions = notificationOptions;
    }
}
