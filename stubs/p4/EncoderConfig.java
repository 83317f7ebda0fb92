// Stand-in for Firebase encoders' JsonDataEncoderBuilder settings (com.google.firebase.encoders.json): the encoders and the null policy.
package p4;

import java.util.HashMap;
import java.util.Map;

public final class EncoderConfig {
    public final Map objectEncoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNulls;
}
