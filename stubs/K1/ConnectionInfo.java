// Stand-in for media3-session's ConnectionState in its readable form: only the members the code calls.
package K1;

public final class ConnectionInfo {
    public Object a;
    public Object b;
    public ResultCallback c;
    public Object e;
    public String f;
    public int g;
    public Object h;
    public ServiceRequest.State j;
    public Object k;
}
