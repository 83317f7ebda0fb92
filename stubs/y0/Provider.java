// Stand-in for media3's Consumer (androidx.media3.common.util.Consumer).
package y0;

public interface Provider {
    void accept(Object value);
}
