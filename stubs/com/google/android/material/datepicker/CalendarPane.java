// Stand-in for Material's MaterialCalendar (com.google.android.material.datepicker.MaterialCalendar): the year/day toggle.
package com.google.android.material.datepicker;

public interface CalendarPane {
    void onToggleClicked();
}
