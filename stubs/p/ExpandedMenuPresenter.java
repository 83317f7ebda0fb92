// Stand-in for AppCompat's Toolbar.ExpandedActionViewMenuPresenter (androidx.appcompat.widget.Toolbar): the expanded item.
package p;

import o.ExpandableMenuItem;

public class ExpandedMenuPresenter {
    public ExpandableMenuItem menuItem;
}
