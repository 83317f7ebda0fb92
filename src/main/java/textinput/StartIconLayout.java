/*
 * Horizontal strip at the start of a TextInputLayout that holds a checkable icon button followed
 * by a prefix text view. The constructor reads styled attributes from the TypedArray in the
 * logger's second field to set the icon, tint, size, scale type and prefix text. setIcon,
 * setIconVisible and updateVisibility keep the visibility of the strip, icon and prefix consistent
 * and then call q() on the layout; updatePrefixPadding aligns the prefix with the edit text and
 * also runs after each measure.
 */
package textinput;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.media.EventLogger;
import com.ralronia.aegis.R;
import graphics.PorterDuffParser;
import resources.ResourceUtils;
import telemetry.Futures;
import ui.ripple.RippleFactory;
import util.Formatter;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class StartIconLayout extends LinearLayout {
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public ImageView.ScaleType iconScaleType;
    public View.OnLongClickListener longClickListener;
    public final CheckableImageButton iconView;
    public final AppCompatTextView prefixView;
    public int iconSize;
    public CharSequence prefixText;
    public final TextInputLayout textInputLayout;
    public boolean suppressText;

    public StartIconLayout(TextInputLayout textInputLayout, EventLogger logger) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts hidden; updateVisibility shows the strip once the icon or the prefix has
        // something to show.
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        iconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(2131558451, this, false);
        // On API 22 and lower the icon gets a background from RippleFactory, sized with 4dp
        // converted to pixels for the current display.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            int ptx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, iconView.getContext().getResources().getDisplayMetrics());
            iconView.setBackground(RippleFactory.createRipple(iconView.getContext(), ptx));
        }
        prefixView = new AppCompatTextView(getContext(), null);
        // With a large font scale the icon's end margin drops to 0, which also takes it out of
        // getTotalWidth.
        if (ResourceUtils.isLargeFontScale(getContext())) {
            MarginLayoutParams lp = (MarginLayoutParams) iconView.getLayoutParams();
            lp.setMarginEnd(0);
        }
        // longClickListener is still null at this point, so both listener steps leave the icon
        // with no click or long-click handler.
        View.OnLongClickListener listener = longClickListener;
        iconView.setOnClickListener(null);
        Futures.updateClickable(iconView, listener);
        longClickListener = null;
        iconView.setOnLongClickListener(null);
        Futures.updateClickable(iconView, null);
        TypedArray a = (TypedArray) logger.second;
        if (a.hasValue(69)) {
            iconTintList = ResourceUtils.getColorStateList(getContext(), logger, 69);
        }
        if (a.hasValue(70)) {
            iconTintMode = PorterDuffParser.parseTintMode(a.getInt(70, -1), null);
        }
        if (a.hasValue(66)) {
            Drawable d = logger.getDrawable(66);
            setIcon(d);
            CharSequence contentDescription;
            if (a.hasValue(65)) {
                contentDescription = a.getText(65);
                // Reference comparison: the description is set unless that same object is already
                // on the icon.
                if (iconView.getContentDescription() != contentDescription)
                    iconView.setContentDescription(contentDescription);
            }
            iconView.setCheckable(a.getBoolean(64, true));
        }
        // The size falls back to a dimension resource, and a negative value is rejected before it
        // reaches the button.
        int iconSize = a.getDimensionPixelSize(67, getResources().getDimensionPixelSize(2131165983));
        if (iconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        if (iconSize != this.iconSize) {
            this.iconSize = iconSize;
            CheckableImageButton button = iconView;
            button.setMinimumWidth(iconSize);
            button.setMinimumHeight(iconSize);
        }
        if (a.hasValue(68)) {
            ImageView.ScaleType st = Futures.toScaleType(a.getInt(68, -1));
            iconScaleType = st;
            iconView.setScaleType(st);
        }
        prefixView.setVisibility(GONE);
        prefixView.setId(R.id.textinput_prefix_text);
        prefixView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A polite live region lets accessibility services announce prefix changes without
        // interrupting what they are already saying.
        prefixView.setAccessibilityLiveRegion(ACCESSIBILITY_LIVE_REGION_POLITE);
        int res = a.getResourceId(60, 0);
        Formatter.setTextAppearance(prefixView, res);
        if (a.hasValue(61)) {
            prefixView.setTextColor(logger.getColorAttribute(61));
        }
        CharSequence prefixText = a.getText(59);
        // Empty prefix text is stored as null, which updateVisibility treats as no prefix, hiding
        // the view.
        this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixView.setText(prefixText);
        updateVisibility();
        addView(iconView);
        addView(prefixView);
    }

    /**
     * Width from this strip's start to where the prefix text begins: padding 8, a visible icon 48
     * wide with end margin 4, and prefix start padding 16 give 76; a hidden icon adds nothing.
     */
    public final int getTotalWidth() {
        int totalWidth = 0;
        if (iconView.getVisibility() == VISIBLE)
            totalWidth += iconView.getMeasuredWidth() + ((MarginLayoutParams)
                    iconView.getLayoutParams()).getMarginEnd();
        return getPaddingStart() + totalWidth + prefixView.getPaddingStart();
    }

    public final void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
        // A non-null icon gets the stored tint and is made visible; null hides the icon and
        // removes its click handler, long-click handler and content description.
        if (icon != null) {
            Futures.applyIconTint(textInputLayout, iconView, iconTintList, iconTintMode);
            setIconVisible(true);
            Futures.refreshIconTint(textInputLayout, iconView, iconTintList);
        } else {
            setIconVisible(false);
            CheckableImageButton button = iconView;
            View.OnLongClickListener oclListener = longClickListener;
            button.setOnClickListener(null);
            Futures.updateClickable(button, oclListener);
            longClickListener = null;
            button.setOnLongClickListener(null);
            Futures.updateClickable(button, null);
            if (iconView.getContentDescription() != null) iconView.setContentDescription(null);
        }
    }


    public final void setIconVisible(boolean visible) {
        // Acts only on a real change, so repeated calls with the same value skip the padding and
        // visibility refresh.
        if ((iconView.getVisibility() == VISIBLE) != visible) {
            iconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        EditText editText = textInputLayout.v;
        if (editText == null) return;
        int leftPadPx;
        // With a visible icon the prefix needs no start padding; otherwise it copies the edit
        // text's start padding, so the prefix and the text start at the same inset.
        if (iconView.getVisibility() == VISIBLE)
            leftPadPx = 0;
        else {
            leftPadPx = editText.getPaddingStart();
        }
        // Top and bottom use the edit text's compound padding, so the prefix sits at the same
        // vertical offsets as the typed text.
        prefixView.setPaddingRelative(leftPadPx, editText.getCompoundPaddingTop(),
                getContext().getResources().getDimensionPixelSize(2131165833),
                editText.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        // The prefix shows only when its text is non-null and suppressText is false; the strip is
        // GONE only when both the prefix and the icon are hidden, so an icon with no prefix keeps
        // it VISIBLE.
        int prefixViewVisibility = prefixText == null || suppressText ? GONE : VISIBLE;
        int selfVisibility = prefixViewVisibility != VISIBLE && iconView.getVisibility() != VISIBLE ? GONE : VISIBLE;
        setVisibility(selfVisibility);
        prefixView.setVisibility(prefixViewVisibility);
        textInputLayout.q();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs again after each measure so the prefix padding follows any change in the edit
        // text's paddings.
        updatePrefixPadding();
    }
}
