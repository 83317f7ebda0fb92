// Stand-in for the library state app.media.control.SwitchDelegate's kind-4 constructor takes and drops.
package media;

public final class MediaState {
}
