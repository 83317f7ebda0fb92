// Stand-in for Cast's device-controller service proxy (com.google.android.gms.cast.internal.ICastDeviceController): calls are accepted and dropped.
package castservice;

public final class RemoteClient extends com.google.android.gms.internal.cast.a_2 {
}
