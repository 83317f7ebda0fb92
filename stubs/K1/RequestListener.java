// Stand-in for media3-session's MediaControllerImplBase state-update callback: only the members the code calls.
package K1;

public interface RequestListener {
    default void onRequestChanged(ServiceRequest value) {
    }
}
