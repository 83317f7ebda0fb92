// Stand-in for a media3 intent handler: only the members the code calls.
package dispatch;

import android.content.Intent;

public interface IntentDispatcher {
    void dispatch(Intent intent);
}
