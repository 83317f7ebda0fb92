package telemetry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Values that sessions report: the embed info built from the token parameters, the viewer's
 * device id and the host app's version.
 */
public final class Futures {

  public static JSONObject buildTokenParams(String playbackInfo, String token, boolean offline, String customPlayerId) throws JSONException {
    JSONObject embedInfo = new JSONObject();
    embedInfo.put("otp", token);
    embedInfo.put("playbackInfo", playbackInfo);
    embedInfo.put("offline", offline);
    if (customPlayerId != null) {
      embedInfo.put("customPlayerId", customPlayerId);
    }
    return embedInfo;
  }

  public static String describeDevice(Context context) {
    return DeviceInfo.sanitize(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
  }

  public static String describeApp(Context context) {
    try {
      return DeviceInfo.sanitize(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
    } catch (PackageManager.NameNotFoundException e) {
      return "NA";
    }
  }
}
