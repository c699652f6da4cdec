/*
 * Base of the navigation row views. A subclass inflates its layout into this vertically centred
 * row and calls init; bind then sets the title from the item, applies ItemStyle's colour list and
 * sets the checked state.
 */
package menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.appeaser.sublimenavigationviewlibrary.StateAwareTextView;

/**
 * A row of the navigation view: the item's title, and whatever the subclass inflates beside it.
 */
public class BaseMenuItemView extends LinearLayout {

    public StateAwareTextView textView;

    public BaseMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    // Called by the subclass once it has inflated its content.
    public void init() {
        // The subclass layout must contain a StateAwareTextView with id title; until init runs,
        // textView is null and bind would fail.
        textView = findViewById(R.id.title);
    }

    public void bind(NavigationMenuItem item, ItemStyle itemStyle) {
        textView.setText(item.title);
        setItemTextColor(itemStyle.getTintList());
        setItemChecked(item.checked);
    }

    public void setItemChecked(boolean newCheckedState) {
        textView.setItemChecked(newCheckedState);
    }

    public void setItemTextColor(ColorStateList itemTextColor) {
        textView.setTextColor(itemTextColor);
    }
}
