/*
 * Reads three attributes from a style resource once, at construction, and keeps the results;
 * ItemStyle holds one instance for badge rows.
 */
package menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;

/**
 * The text colour, style and font of a badge, read from a text appearance style.
 */
public class BadgeTextStyle {

    // In ascending order, as obtainStyledAttributes requires.
    private static final int[] ATTRS = {android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.fontFamily};

    public final int textStyle;
    public final Typeface typeface;
    private final ColorStateList textColor;

    public BadgeTextStyle(Context context, int styleResId) {
        TypedArray a = context.obtainStyledAttributes(styleResId, ATTRS);
        // Indices 0, 1 and 2 follow ATTRS order, and a style without textStyle gives
        // Typeface.NORMAL.
        textStyle = a.getInt(0, Typeface.NORMAL);
        textColor = a.getColorStateList(1);
        String family = a.getString(2);
        // With no fontFamily the typeface stays null, leaving textStyle for the caller to apply.
        typeface = family == null ? null : Typeface.create(family, textStyle);
        a.recycle();
    }

    public ColorStateList getTextColor() {
        return textColor;
    }
}
