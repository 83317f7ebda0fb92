/*
 * Copies each new NumberPicker value into a Ref.IntRef passed in, so any code holding that ref
 * reads the latest selection.
 */
package app.player;

import android.widget.NumberPicker;

import checks.ArgChecker;
import kotlin.jvm.internal.Ref;

public final class NumberPickerListener implements NumberPicker.OnValueChangeListener {
    public final Ref.IntRef state;
    public NumberPickerListener( Ref.IntRef otp) {
        this.state = otp;
    }
    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        ArgChecker.checkParameterNotNull(this.state, "$pos");
        // oldVal is ignored; only the newest value is kept.
        this.state.element = newVal;
    }
}
