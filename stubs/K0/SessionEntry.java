// Stand-in for media3's DefaultDrmSessionManager.PreacquiredSessionReference: only the members the code calls.
package K0;

public final class SessionEntry {
    public SessionRegistry registry;
    public Object source;
    public Object handle;
    public boolean released;
}
