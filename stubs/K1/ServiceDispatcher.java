// Stand-in for media3-session's controller-request dispatcher: only the members the code calls.
package K1;

public interface ServiceDispatcher {
    void dispatch(ServiceRequest request);
}
