// Stand-in for Play services Tasks' OnFailureListener (com.google.android.gms.tasks.OnFailureListener) under its shrunk name.
package A3;

public interface c_2 {
    void s(Exception e);
}
