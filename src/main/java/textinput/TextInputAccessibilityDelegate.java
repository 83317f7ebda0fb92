/*
 * Accessibility delegate for a TextInputLayout that builds the node info of its edit field from
 * the layout's state: input text, hint, placeholder, error, counter and prefix. The node info
 * starts from the platform delegate, then text, hint, max length, error and label links are added,
 * and the result is finally passed to u.b().n. Events likewise go to the base class first and then
 * to u.b().o.
 */
package textinput;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import compat.AccessibilityApi22;
import nodeinfo.NodeInfoWrapper;
import viewsupport.AccessibilityDelegateBase;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeNodeInfo(View host, NodeInfoWrapper nodeInfo) {
        platformDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo.info);
        EditText editText = textInputLayout.getEditText();
        CharSequence inputText = editText != null ? editText.getText() : null;
        CharSequence hintText = textInputLayout.getHint();
        CharSequence errorText = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int maxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDesc = textInputLayout.getCounterOverflowDescription();
        boolean showingText = !TextUtils.isEmpty(inputText);
        boolean hasHint = !TextUtils.isEmpty(hintText);
        boolean hintExpanded = textInputLayout.M0;
        boolean showingError = !TextUtils.isEmpty(errorText);
        boolean contentInvalid = showingError || !TextUtils.isEmpty(counterOverflowDesc);
        String hintDescription = hasHint ? hintText.toString() : "";
        StartIconLayout startIconLayout = textInputLayout.t;
        AppCompatTextView startIconLabel = startIconLayout.prefixView;
        // A visible prefix becomes the node's label target and, from API 22, is linked to it;
        // otherwise the start icon button is linked instead.
        if (startIconLabel.getVisibility() == View.VISIBLE) {
            nodeInfo.info.setLabelFor(startIconLabel);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                AccessibilityApi22.linkView(startIconLabel, nodeInfo.info);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            AccessibilityApi22.linkView(startIconLayout.iconView, nodeInfo.info);
        }
        // Text priority is typed text, then hint, then placeholder. With hint "City", no input,
        // placeholder "Paris" and M0 false, the text is "City, Paris"; with M0 true it is just
        // "City".
        if (showingText) {
            nodeInfo.setText(inputText);
        } else if (!TextUtils.isEmpty(hintDescription)) {
            nodeInfo.setText(hintDescription);
            if (!hintExpanded && placeholderText != null) {
                nodeInfo.setText(hintDescription + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            nodeInfo.setText(placeholderText);
        }

        // Before API 26 there is no hint field, so the hint is folded into the text: input "Lyon"
        // with hint "City" gives "Lyon, City".
        if (!TextUtils.isEmpty(hintDescription)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nodeInfo.setHintText(hintDescription);
            } else {
                CharSequence combinedHintText = showingText ? inputText + ", " + hintDescription : hintDescription;
                nodeInfo.setText(combinedHintText);
            }
            // The hint counts as showing whenever there is no typed text; older versions store
            // this as a boolean property.
            boolean showingHint = !showingText;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nodeInfo.info.setShowingHintText(showingHint);
            } else {
                nodeInfo.setBooleanProperty(4, showingHint);
            }
        }
        // The counter limit is reported only when the text length equals it exactly; with a limit
        // of 10, ten characters give 10 and nine give -1.
        if (inputText == null || inputText.length() != maxLength) {
            maxLength = -1;
        }
        nodeInfo.info.setMaxTextLength(maxLength);
        if (contentInvalid) {
            // The error text takes priority over the counter overflow description when both exist.
            nodeInfo.info.setError(showingError ? errorText : counterOverflowDesc);
        }
        AppCompatTextView counterView = textInputLayout.B.y;
        if (counterView != null) {
            nodeInfo.info.setLabelFor(counterView);
        }
        textInputLayout.u.b().n(nodeInfo);
    }

    @Override
    public final void onAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onAccessibilityEvent(host, event);
        textInputLayout.u.b().o(event);
    }
}
