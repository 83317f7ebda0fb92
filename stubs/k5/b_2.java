// Stand-in for Flutter's FlutterLoader initialization task: b = the loader it initializes.
package k5;

import loader.EngineLoader;

public class b_2 {
    public EngineLoader b;
}
