package app.player;

import android.widget.NumberPicker;

import app.runtime.ArgChecker;
import app.runtime.FeedbackForm;

/**
 * Copies the picker's new value into the form so the submit handler can look up the matching
 * reason.
 */
public final class NumberPickerListener implements NumberPicker.OnValueChangeListener {
    public final FeedbackForm state;
    public NumberPickerListener( FeedbackForm otp) {
        this.state = otp;
    }
    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        ArgChecker.checkParameterNotNull(this.state, "$pos");
        this.state.value = newVal;
    }
}
