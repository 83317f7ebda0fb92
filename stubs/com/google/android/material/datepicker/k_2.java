// Stand-in for Material's MaterialDatePicker (com.google.android.material.datepicker.MaterialDatePicker): the input mode (s0) and
// its switch (V).
package com.google.android.material.datepicker;

public class k_2 {
    public int s0;

    public void V(int inputMode) {
        s0 = inputMode;
    }
}
