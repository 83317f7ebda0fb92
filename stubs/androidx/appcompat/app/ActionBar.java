// Stand-in for AppCompat's ActionBar (androidx.appcompat.app.ActionBar): L (=hide), n0 (=show), R (=isShowing).
package androidx.appcompat.app;

public abstract class ActionBar {
    public abstract void L();

    public abstract void n0();

    public abstract boolean R();
}
