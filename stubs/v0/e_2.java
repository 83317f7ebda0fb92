// Stand-in for media3's AudioAttributes (androidx.media3.common.AudioAttributes): only the members the code calls.
package v0;

public final class e_2 {
}
