// Stand-in for media3's DeviceInfo (androidx.media3.common.DeviceInfo): only the members the code calls.
package media;

public final class DeviceInfo {
}
