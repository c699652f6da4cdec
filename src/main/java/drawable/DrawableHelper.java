/*
 * Static pass-throughs to DrawableCompat. wrapDrawable returns the wrapped drawable that
 * setTintList should then be given, so tinting also works on API levels without native tint
 * support.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableHelper {

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        DrawableCompat.setTintList(drawable, tint);
    }

    public static Drawable wrapDrawable(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
