// Stand-in for a library callback R8 merged into common.EventListener (library not identified): only onFinish, which the code overrides.
package callbacks;

public interface Callback {
    void onFinish();
}
