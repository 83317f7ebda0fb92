// Stand-in for a loader that runs one load task at a time: only the members the code calls.
package app.loader;

public class TaskLoader {
    public LoadTask currentTask;

    public void onTaskDone(LoadTask task) {
        if (currentTask == task) {
            currentTask = null;
        }
    }
}
