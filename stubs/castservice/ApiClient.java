// Stand-in for Cast's device client (com.google.android.gms.cast.internal.CastClientImpl): its service accepts and drops calls.
package castservice;

public final class ApiClient extends com.google.android.gms.common.internal.a_2 {
    private final RemoteClient service = new RemoteClient();

    @Override
    public Object q() {
        return service;
    }
}
