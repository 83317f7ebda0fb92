// Stand-in for media3's DownloadManager.Listener: only the members the code calls.
package R0;

public interface m_2 {
    default void a() {
    }

    default void b(d_2 download, Exception finalException) {
    }

    default void c(d_2 download) {
    }

    default void d(o_2 downloadManager, boolean waitingForRequirements) {
    }

    default void e() {
    }

    default void f(o_2 downloadManager) {
    }
}
