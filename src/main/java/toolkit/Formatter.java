package toolkit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes the toolkit that hosts the SDK, the Flutter plug-in, for telemetry and crash logs.
 */
public final class Formatter {

    public static JSONObject getToolkit() throws JSONException {
        return new JSONObject().put("name", "flutter").put("version", "2.7.8");
    }
}
