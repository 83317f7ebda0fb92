/*
 * Passes the calls file and the optional data folder to ExampleRun as system properties, runs it
 * through JUnit, prints each failure's stack trace and exits with 0 on success, else 1.
 */
package example;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the program under Robolectric: example.Main CALLS_FILE [DATA_DIR]. */
public final class Main {
    public static void main(String[] args) {
        System.setProperty("example.calls", args[0]);
        if (args.length > 1 && !args[1].isEmpty()) {
            System.setProperty("example.data", args[1]);
        }
        Result result = JUnitCore.runClasses(ExampleRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
