// Stand-in for the media3 value that app.player2.CallbackDispatcher's Function passes through unchanged.
package v1;

public final class p_2 {
}
