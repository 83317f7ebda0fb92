// Stand-in for AndroidX's DiffUtil.PostponedUpdate: a position that later updates shift.
package app.recyclerview.layout;

public class SampleHolder {
    public int position;
}
