// Stand-in for media3-session's MediaControllerImplBase controller task: only the members the code calls.
package K1;

public interface a0 {
    void m(Q_2 controller);
}
