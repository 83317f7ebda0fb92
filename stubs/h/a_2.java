// Stand-in for AppCompat's R.styleable (androidx.appcompat.R.styleable): ViewBackgroundHelper (A): background, backgroundTint, backgroundTintMode.
package h;

public final class a_2 {
    public static final int[] A = {android.R.attr.background, android.R.attr.backgroundTint, android.R.attr.backgroundTintMode};
}
