/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each changed value to the callback.
 * Equality and hash code follow the wrapped callback, so two wrappers around one callback count as
 * the same observer.
 */
package app.player.options;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

public final class LiveDataObserver implements Observer {
    public final Function1 callback;

    public LiveDataObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (obj instanceof Observer && obj instanceof LiveDataObserver) {
            equal = this.callback.equals(((LiveDataObserver) obj).callback);
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
