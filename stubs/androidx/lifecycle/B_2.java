// Stand-in for AndroidX's MutableLiveData (androidx.lifecycle.MutableLiveData): i (=setValue, posted when off the main thread).
package androidx.lifecycle;

import android.os.Looper;

public class B_2 extends LiveData {
    public void i(Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            // AndroidX's setValue throws off the main thread; this stub posts instead.
            postValue(value);
        }
    }
}
