// Stand-in for WorkManager's Data (androidx.work.Data): a (=the values), b (=getString).
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    public final Map<String, Object> a;

    public Data(Map<String, ?> values) {
        a = new HashMap<>(values);
    }

    public String b(String key) {
        Object value = a.get(key);
        return value instanceof String ? (String) value : null;
    }
}
