// Stand-in for a media3-session listener key with its registration entry: only the members the code calls.
package app.media.control;

public class DispatchKey {
    public final Entry entry = new Entry();

    public static final class Entry {
        public Runnable activeTask;
    }
}
