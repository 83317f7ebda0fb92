// Stand-in for Flutter's KeyboardManager.Responder: a handler that gets each key event with the callback it answers.
package embedding;

import android.view.KeyEvent;

import app.bottomsheet.ResponseCallback;

public interface KeyResponder {
    void handleEvent(KeyEvent event, ResponseCallback callback);
}
