// Stand-in for the name lookup that R8 wrote for WorkManager's WorkInfo.State when it turned the enum into ints (0 is null).
package g5;

public final class C_2 {
    public static String w(int state) {
        return new String[] {"null", "ENQUEUED", "RUNNING", "SUCCEEDED", "FAILED", "BLOCKED", "CANCELLED"}[state];
    }
}
