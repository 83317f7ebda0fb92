package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrapper.ResultHolder;

public abstract class ThemeContextWrapper {
    public static final int[] themeAttrs = {android.R.attr.theme, com.ralronia.aegis.R.attr.theme};
    public static final int[] styleAttrs = {com.ralronia.aegis.R.attr.materialThemeOverlay};

    /**
     * Create the {@linkplain ResultHolder themed ResultHolder} for a given styled attributes
     *
     * @param defStyleAttr attribute in the current theme that provides the style resource. Set 0 to skip.
     * @param defStyleRes  resource id of style resource. Set 0 if style resource specified via {@code defStyleAttr}.
     */
    public static Context resolveThemedContext(Context baseContext, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Only index 0 of styleAttrs is read; a result of 0 means neither the attribute set nor
        // the default style supplies a style, and the base context is returned unchanged.
        final TypedArray styledAttributes = baseContext.obtainStyledAttributes(attributeSet, styleAttrs, defStyleAttr, defStyleRes);
        final int resId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();

        // the context already wraps the same style
        boolean chained = (baseContext instanceof ResultHolder) && ((ResultHolder) baseContext).themeId == resId;
        // Skipping when the base already is a ResultHolder with the same themeId keeps nested
        // views from stacking identical wrappers.
        if (resId == 0 || chained)
            return baseContext;

        ResultHolder contextWrapper = new ResultHolder(baseContext, resId);
        final TypedArray themeAttributes = baseContext.obtainStyledAttributes(attributeSet, themeAttrs);
        int themeId = themeAttributes.getResourceId(0, 0);
        // The android theme attribute (index 0) wins; the second entry of themeAttrs is only a
        // fallback when the first resolves to 0.
        if (themeId == 0)
            themeId = themeAttributes.getResourceId(1, 0);
        themeAttributes.recycle();

        // The theme style is applied after the wrapper is built from resId, and with force=true,
        // so its values override those from resId.
        if (themeId != 0)
            contextWrapper.getTheme().applyStyle(themeId, true);

        return contextWrapper;
    }
}
