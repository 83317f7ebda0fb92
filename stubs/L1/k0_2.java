// Stand-in for AndroidX media's MediaSessionManager.RemoteUserInfo: only the members the code calls.
package L1;

public final class k0_2 {
    public final String packageName;
    public final int pid;
    public final int uid;

    public k0_2(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }
}
