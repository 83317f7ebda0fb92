// Stand-in for media3's Subtitle (androidx.media3.extractor.text.Subtitle): only the members the code calls.
package text;

import java.util.Collections;
import java.util.List;

public interface Subtitle {
    default int findIndex(long timeUs) {
        return -1;
    }

    default int getCount() {
        return 0;
    }

    default long getEventTime(int index) {
        return 0L;
    }

    default List getCues(long timeUs) {
        return Collections.emptyList();
    }
}
