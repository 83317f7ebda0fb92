// Stand-in for Flutter's PlatformChannel.SystemChromeStyle: null leaves a value as it is; brightness 0 = unset,
// 1 = light, 2 = dark.
package platform;

public final class SystemUiStyle {
    public Integer statusBarColor;
    public int statusBarIconBrightness;
    public Boolean systemStatusBarContrastEnforced;
    public Integer systemNavigationBarColor;
    public int systemNavigationBarIconBrightness;
    public Integer systemNavigationBarDividerColor;
    public Boolean systemNavigationBarContrastEnforced;
}
