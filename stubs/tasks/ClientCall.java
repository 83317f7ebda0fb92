// Stand-in for Play services' RemoteCall (com.google.android.gms.common.api.internal.RemoteCall): a call made on a connected client that completes a task.
package tasks;

public interface ClientCall {
    void sendRequest(Object client, Object completionSource);
}
