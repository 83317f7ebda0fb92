// Stand-in for media3-session's custom-layout callback: only the members the code calls.
package K1;

public interface LayoutCallback {
    default void onLayout(LayoutHolder holder, RequestBundle result) {
    }
}
