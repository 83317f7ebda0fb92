/*
 * Holds the device's build identifiers, read once when the class loads, with null and empty values
 * turned into fixed marker strings so reports never carry them blank.
 */
package telemetry;

import android.os.Build;

public abstract class DeviceInfo {

  public static final String manufacturer = sanitize(Build.MANUFACTURER);
  public static final String brand = sanitize(Build.BRAND);
  public static final String model = sanitize(Build.MODEL);
  public static final String device = sanitize(Build.DEVICE);
  public static final String product = sanitize(Build.PRODUCT);

  public static String sanitize(String s) {
    if (s == null) return "NULLSTR";
    if (s.isEmpty()) return "EMPTYSTR";
    return s;
  }

}
