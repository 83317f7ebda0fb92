// Stand-in for a class of media3's upstream loader that the code names loader.LoadErrorAction: only the members the code calls.
package loader;

public class LoadErrorAction {
}
