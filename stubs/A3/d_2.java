// Stand-in for Play services Tasks' OnSuccessListener (com.google.android.gms.tasks.OnSuccessListener) under its shrunk name.
package A3;

public interface d_2 {
    void a(Object result);
}
