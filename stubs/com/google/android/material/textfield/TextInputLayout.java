// Stand-in for Material's TextInputLayout (com.google.android.material.textfield.TextInputLayout): a framework LinearLayout with the
// fields the code reads: t start row, u end row, v the EditText, B indicators, C counter on, K placeholder on, L0 min height,
// M0 hint expanded, S0 restoring; u/n/v/q are the label, counter, placeholder and prefix updates.
package com.google.android.material.textfield;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

import textinput.StartIconLayout;

public class TextInputLayout extends android.widget.LinearLayout {
    public StartIconLayout t;
    public EndCompoundLayout u = new EndCompoundLayout();
    public EditText v;
    public IndicatorViewController B = new IndicatorViewController();
    public boolean C;
    public boolean K;
    public int L0 = -1;
    public boolean M0;
    public boolean S0;
    public CharSequence hint;
    public CharSequence error;
    public CharSequence placeholderText;
    public int counterMaxLength = -1;

    public TextInputLayout(Context context) {
        super(context);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText getEditText() {
        return v;
    }

    public CharSequence getHint() {
        return hint;
    }

    public CharSequence getError() {
        return error;
    }

    public CharSequence getPlaceholderText() {
        return placeholderText;
    }

    public int getCounterMaxLength() {
        return counterMaxLength;
    }

    public CharSequence getCounterOverflowDescription() {
        return null;
    }

    public void u(boolean animate, boolean force) {
    }

    public void n(Editable text) {
    }

    public void v(Editable text) {
    }

    public void q() {
    }
}
