// Stand-in for Play services Tasks' OnCompleteListener (com.google.android.gms.tasks.OnCompleteListener) under its shrunk name.
package A3;

public interface b_2 {
    void u(m_2 task);
}
