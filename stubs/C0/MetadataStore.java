// Stand-in for media3's DefaultContentMetadata: only the members the code calls.
package C0;

import java.util.HashMap;
import java.util.Map;

public final class MetadataStore implements MetadataSource {
    public final Map<String, byte[]> values = new HashMap<>();
}
