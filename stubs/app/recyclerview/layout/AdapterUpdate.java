// Stand-in for AndroidX's AdapterHelper.UpdateOp: one adapter change.
package app.recyclerview.layout;

public class AdapterUpdate {
    public int cmd;
    public int positionStart;
    public int itemCount;
}
