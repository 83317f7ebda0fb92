// Stand-in for AndroidX's Consumer (androidx.core.util.Consumer).
package O;

public interface a_2 {
    void accept(Object value);
}
