// Stand-in for AppCompat's R.styleable.AlertDialog (androidx.appcompat.R.styleable): eight entries (layout, buttonIconDimen,
// buttonPanelSideLayout, listItemLayout, listLayout, multiChoiceItemLayout, showTitle, singleChoiceItemLayout); none of these
// attributes is declared here, so each reads as its default.
package res;

public final class Styleables {
    public static final int[] ALERT_DIALOG = new int[8];
}
