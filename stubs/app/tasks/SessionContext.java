// Stand-in for datatransport's Uploader reschedule step (the critical section Uploader runs when the network is down): the plain store drops it.
package app.tasks;

public final class SessionContext implements S2.b_2 {
    public final Object uploader;
    public final Object transportContext;
    public final int attempt;

    public SessionContext(Object uploader, Object transportContext, int attempt) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attempt = attempt;
    }

    @Override
    public Object f() {
        return null;
    }
}
