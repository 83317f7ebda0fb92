// Stand-in for media3's Loader.LoadErrorAction: only the members the code calls.
package loader;

public class LoadErrorAction {
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction();
}
