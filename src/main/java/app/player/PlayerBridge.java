/*
 * Pairs each supported bridge with a short label and the fully qualified name of its BuildConfig
 * class.
 */
package app.player;

public enum PlayerBridge {

    REACT_NATIVE("react-native", "com.ralronia.rnbridge.BuildConfig"),
    FLUTTER("flutter", "com.ralronia.flutter.calvarix.BuildConfig");

    public final String label;
    public final String buildConfigName;

    PlayerBridge(String label, String bcName) {
        this.label = label;
        this.buildConfigName = bcName;
    }
}
