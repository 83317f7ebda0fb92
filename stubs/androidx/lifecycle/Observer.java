// Stand-in for AndroidX's Observer (androidx.lifecycle.Observer).
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
