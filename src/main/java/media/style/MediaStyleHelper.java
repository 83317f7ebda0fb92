/*
 * Static helpers that build and configure an Android Notification.MediaStyle. setupMediaStyle
 * applies compact-view action indices and a session token, each only when it is non-null.
 * attachStyle then installs the finished style on a notification builder.
 */
package media.style;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

public abstract class MediaStyleHelper {

  public static Notification.MediaStyle createMediaStyle() {
    return new Notification.MediaStyle();
  }

  public static Notification.MediaStyle setupMediaStyle(
      Notification.MediaStyle mediaStyle, int[] actions, MediaSessionCompat.Token token)
  {
    if (actions != null) {
      MediaStyleHelper.setCompactActions(mediaStyle, actions);
    }
    if (token != null) {
      // The compat token's wrapped object is cast to the framework MediaSession.Token. A
      // ClassCastException follows if it holds another type.
      MediaStyleHelper.setMediaSession(mediaStyle, (MediaSession.Token) token.mInner);
    }
    return mediaStyle;
  }

  public static void setMediaSession(
      Notification.MediaStyle mediaStyle, MediaSession.Token token)
  {
    mediaStyle.setMediaSession(token);
  }

  public static void attachStyle(Notification.Builder builder, Notification.MediaStyle style) {
    builder.setStyle(style);
  }

  public static void setCompactActions(Notification.MediaStyle mediaStyle, int... actions) {
    mediaStyle.setShowActionsInCompactView(actions);
  }
}
