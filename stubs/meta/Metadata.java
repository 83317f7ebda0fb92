// Stand-in for a media3 metadata entry with a name and a value: only the members the code calls.
package meta;

public final class Metadata {
    public String name;
    public Object value;
}
