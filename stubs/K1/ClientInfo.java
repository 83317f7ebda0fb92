// Stand-in for media3-session's client request info: only the members the code calls.
package K1;

public final class ClientInfo {
}
