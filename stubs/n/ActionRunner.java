// Stand-in for AppCompat's ActionMode (androidx.appcompat.view.ActionMode) as its close button calls it: finish.
package n;

public interface ActionRunner {
    void execute();
}
