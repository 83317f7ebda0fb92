// Stand-in for the callback of a registration that is released once: only the members the code calls.
package app.sessions;

public interface RegistrationCallback {
    void onReleased(Object payload);
}
