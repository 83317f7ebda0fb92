/*
 * Handles messages posted to the main looper. Codes 0 and 1 read the payload's class and then
 * throw, so they never return normally; any other code returns false, leaving the message
 * unhandled.
 */
package app.handlers;

import android.os.Handler;
import android.os.Message;

public final class ErrorMessageCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        if (what != 0) {
            if (what == 1) {
                message.obj.getClass();
                throw new ClassCastException();
            }
        } else {
            message.obj.getClass();
            throw new ClassCastException();
        }
        return false;
    }
}
