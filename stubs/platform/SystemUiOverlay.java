// Stand-in for Flutter's PlatformChannel.SystemUiOverlay: the overlays Dart names in setEnabledSystemUIOverlays.
package platform;

public enum SystemUiOverlay {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    public final String encodedName;

    SystemUiOverlay(String encodedName) {
        this.encodedName = encodedName;
    }
}
