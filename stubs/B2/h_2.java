// Stand-in for media3-session's MediaSessionService listener that a service sets on each of its sessions: only the members the code calls.
package B2;

public final class h_2 {
    public final Object service;

    public h_2(Object service, int kind) {
        this.service = service;
    }
}
