// Stand-in for Material's ClockFaceView/TimePicker refresh (com.google.android.material.timepicker): m.
package com.google.android.material.timepicker;

public interface e_2 {
    void m();
}
