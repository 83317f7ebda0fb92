// Stand-in for media3's Player.Events (androidx.media3.common.Player.Events): only the members the code calls.
package v0;

public final class Q_2 {
}
