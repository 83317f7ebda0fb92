// Stand-in for a media3 snapshot source: only the members the code calls.
package data;

public interface Dispatcher {
    Snapshot getSnapshot();
}
