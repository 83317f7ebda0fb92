package example;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/**
 * The example's run: starts the server stand-in on -Dexample.data when given, then MainActivity, and
 * plays the calls file named by -Dexample.calls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleRun {
    @Test
    public void play() throws Exception {
        String data = System.getProperty("example.data");
        // Without -Dexample.data no server starts and server stays null, which the finally block
        // checks before stopping.
        StubServer server = data == null ? null : StubServer.start(new File(data));
        try {
            Dart dart = new Dart(System.out);
            // -Dexample.calls must be set; each line of that file becomes one dart.step, in file
            // order.
            for (String line : Files.readAllLines(Paths.get(System.getProperty("example.calls")))) {
                dart.step(line);
            }
        } finally {
            if (server != null) server.stop();
        }
    }
}
