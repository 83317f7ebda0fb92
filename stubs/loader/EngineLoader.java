// Stand-in for Flutter's FlutterLoader as the code names it: only the members the code calls.
package loader;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;

public final class EngineLoader {
    public boolean initialized;
    public FlutterJNI jni;
    public ExecutorService executor;
}
