// Stand-in for NotificationCompat.BigTextStyle: only the members the code calls.
package notifications;

public final class TextStyle {
    public CharSequence bigText;
}
