// Stand-in for a merged meta-loader holder: only the members the code calls.
package loader;

public class EventBuilder {
    public Object callback;
    public Object thread;
    public Object context;

    public EventBuilder(Object... args) {
    }
}
