package telemetry;

import android.content.Context;

import org.json.JSONException;

/**
 * Builds the telemetry session of an online or offline playback.
 */
public final class SessionFactory {

  public static PlaybackSession create(Context context, String mediaId, String playbackInfo, String token, boolean online, String viewerId, String customPlayerId, boolean disabled) throws SessionException {
    String packageName = context.getPackageName();
    try {
      return new PlaybackSession(context, Futures.buildTokenParams(playbackInfo, token, !online, customPlayerId), mediaId, null, "android:" + (packageName == null ? "NA" : packageName), Futures.describeApp(context), viewerId, disabled);
    } catch (JSONException e) {
      throw new SessionException("err", e);
    }
  }

  public static String getClientId(Context context) {
    return Futures.describeDevice(context);
  }
}
