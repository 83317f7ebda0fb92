// Stand-in for the Flutter platform-plugin object that a posted task (app.player2.TaskRunnable kind 15) calls
// i(false) on: nothing to update here.
package io.flutter.plugin.platform;

public class r_2 {
    public void i(boolean enabled) {
    }
}
