// Stand-in for Play services Tasks' TaskCompletionSource (com.google.android.gms.tasks.TaskCompletionSource) under its shrunk name.
package A3;

public class f_2 {
    public final m_2 a = new m_2();

    public void complete(Object value) {
        a.h(value);
    }

    public void setException(Exception e) {
        a.i(e);
    }
}
