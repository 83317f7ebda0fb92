// Stand-in for the library item app.media.control.SwitchDelegate maps to its group: only the members the code calls.
package media;

public final class Timeline2 {
    public Object group;
}
