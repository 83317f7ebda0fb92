// Stand-in for a media3 format-matching predicate: only the members the code calls.
package P0;

public interface Filter {
    default int matches(Object value) {
        return 0;
    }
}
