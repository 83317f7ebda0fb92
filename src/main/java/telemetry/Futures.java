package telemetry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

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

  // Material's MaterialColors and IconHelper, merged into this class: theme colour, alpha layering and the start icon's state.
  public static int resolveColor(View view, int attr) {
    TypedValue value = new TypedValue();
    view.getContext().getTheme().resolveAttribute(attr, value, true);
    return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
  }

  public static int blendWithAlpha(float alpha, int background, int color) {
    return ColorMath.blend((color & 0xFFFFFF) | Math.round((color >>> 24) * alpha) << 24, background);
  }

  public static void updateClickable(View button, View.OnLongClickListener longClickListener) {
    boolean clickable = button.hasOnClickListeners();
    button.setFocusable(clickable || longClickListener != null);
    button.setClickable(clickable);
    button.setLongClickable(longClickListener != null);
  }

  public static ImageView.ScaleType toScaleType(int value) {
    return value >= 0 && value <= 6 ? ImageView.ScaleType.values()[value + 1] : ImageView.ScaleType.CENTER;
  }

  public static void applyIconTint(View layout, ImageView button, ColorStateList tint, PorterDuff.Mode mode) {
    Drawable icon = button.getDrawable();
    if (icon == null) return;
    icon = icon.mutate();
    if (tint != null) icon.setTintList(tint);
    if (mode != null) icon.setTintMode(mode);
    button.setImageDrawable(icon);
  }

  public static void refreshIconTint(View layout, ImageView button, ColorStateList tint) {
    Drawable icon = button.getDrawable();
    if (icon != null && tint != null) icon.setTint(tint.getColorForState(button.getDrawableState(), tint.getDefaultColor()));
  }
}
