/*
 * Text watcher that, after each edit, calls back into the TextInputLayout and keeps the edit
 * text's minimum height in step with its line count. lastLineCount starts at the line count at
 * construction and is updated whenever the count changes.
 */
package textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextWatcher implements TextWatcher {
    public int lastLineCount;
    public final TextInputLayout textInputLayout;
    public final EditText editText;

    public EditTextWatcher(TextInputLayout textInputLayout, EditText editText) {
        this.textInputLayout = textInputLayout;
        this.editText = editText;
        lastLineCount = editText.getLineCount();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = this.textInputLayout;
        EditText editText = this.editText;
        textInputLayout.u(!textInputLayout.S0, false);
        // n and v run only while the layout's C and K flags are set, and each receives the new
        // text.
        if (textInputLayout.C) {
            textInputLayout.n(editable);
        }
        if (textInputLayout.K) {
            textInputLayout.v(editable);
        }
        int editTextLineCount = editText.getLineCount();
        if (editTextLineCount != lastLineCount) {
            // Only a drop in lines resets the minimum height to L0, and only when it differs;
            // going from 3 lines to 2 resets it, while going from 2 to 3 leaves it alone.
            if (editTextLineCount < lastLineCount) {
                int minHeight = editText.getMinimumHeight();
                int minLines = textInputLayout.L0;
                if (minHeight != minLines)
                    editText.setMinimumHeight(minLines);
            }
            lastLineCount = editTextLineCount;
        }
    }
}
