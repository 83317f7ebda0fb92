// Stand-in for AppCompat's MenuItemImpl (androidx.appcompat.view.menu.MenuItemImpl): collapseActionView only.
package o;

public interface ExpandableMenuItem {
    boolean collapseActionView();
}
