// Stand-in for AndroidX's PictureInPictureModeChangedInfo (androidx.core.app.PictureInPictureModeChangedInfo): a is the mode.
package E;

public final class B_2 {
    public final boolean a;

    public B_2(boolean isInPictureInPictureMode) {
        this.a = isInPictureInPictureMode;
    }
}
