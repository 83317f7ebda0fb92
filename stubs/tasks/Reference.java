// Stand-in for a media3 holder of a reference to its owner: only the members the code calls.
package tasks;

public final class Reference {
    public Object value;
}
