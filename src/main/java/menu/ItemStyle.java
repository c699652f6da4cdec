/*
 * The navigation view makes one instance per menu build and passes it to every row's bind, so all
 * rows share the same colour list.
 */
package menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

/**
 * The look shared by the navigation view's item views: the accent colour when checked, dark grey
 * otherwise, and the badge's text style.
 */
public class ItemStyle {

    public final Context context;
    public final int badgeStyleResId = R.style.SnvBadge;
    // Made from badgeStyleResId by the first badge item that is bound.
    public BadgeTextStyle badgeStyle;
    private final ColorStateList tintList;

    public ItemStyle(Context context) {
        this.context = context;
        // A ColorStateList uses the first entry whose state set matches, so checked rows get the
        // accent and the empty set catches every other state; with the two entries swapped, every
        // row would be grey.
        tintList = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{ContextCompat.getColor(context, R.color.colorAccent), Color.DKGRAY});
    }

    public ColorStateList getTintList() {
        return tintList;
    }
}
