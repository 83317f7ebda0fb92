// Stand-in for a merged media3 holder that keeps a context: only the members the code calls.
package C0;

public final class EventBuilder {
    public Object context;
}
