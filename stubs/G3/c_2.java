// Stand-in for a merged class; here Flutter's key-event response handler (m: whether the framework handled the
// event; no responder waits for it here): only the members the code calls.
package G3;

public class c_2 {
    public void m(boolean handled) {
    }

    public void n() {
    }
}
