/*
 * A navigation menu row that pairs its text with a trailing badge or, while the item reports
 * progress, with a progress bar in the same place. Binding applies the base item state first. It
 * then styles the badge from a BadgeTextStyle kept on the shared ItemStyle, and finally chooses
 * which of the two views is visible. The enabled and checked overrides pass state down to the
 * badge, so it changes its look along with the row.
 */
package com.appeaser.sublimenavigationviewlibrary;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import menu.BadgeTextStyle;
import menu.BaseMenuItemView;
import menu.ItemStyle;
import menu.NavigationMenuItem;
import menu.R;
import menu.TextWithBadgeMenuItem;

public class SublimeTextWithBadgeItemView extends BaseMenuItemView {

    public StateAwareTextView badgeView;
    public ProgressBar progressBar;

    public SublimeTextWithBadgeItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.sublime_menu_text_with_badge_item_content, this, true);
        super.init();
        badgeView = findViewById(R.id.badge);
        progressBar = findViewById(R.id.progress);
    }

    @Override
    public void bind(NavigationMenuItem item, ItemStyle itemStyle) {
        super.bind(item, itemStyle);
        // The badge style is created on first use
        if (itemStyle.badgeStyle == null) {
            itemStyle.badgeStyle = new BadgeTextStyle(itemStyle.context, itemStyle.badgeStyleResId);
        }
        BadgeTextStyle badgeStyle = itemStyle.badgeStyle;

        setBadgeTextColor(badgeStyle.getTextColor());

        // When the style has a typeface, it is applied together with the text style; without one,
        // only the text style is applied, to whatever typeface the badge view already has.
        final Typeface typeface = badgeStyle.typeface;
        if (typeface != null) {
            final int style = badgeStyle.textStyle;
            badgeView.setTypeface(typeface, style);
        } else {
            setBadgeTypefaceStyle(badgeStyle.textStyle);
        }

        // Exactly one of the badge and the progress bar is visible after each bind. The cast in
        // the else branch requires any item bound here without showProgress to be a
        // TextWithBadgeMenuItem.
        if (item.showProgress) {
            badgeView.setVisibility(GONE);
            progressBar.setVisibility(VISIBLE);
        } else {
            progressBar.setVisibility(GONE);
            badgeView.setVisibility(VISIBLE);
            badgeView.setText(((TextWithBadgeMenuItem) item).badgeText);
        }
    }

    public void setBadgeTextColor(ColorStateList tint) {
        badgeView.setTextColor(tint);
    }

    public void setBadgeTypefaceStyle(int style) {
        badgeView.setTypeface(badgeView.getTypeface(), style);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        badgeView.setEnabled(enabled);
        progressBar.setEnabled(enabled);
    }

    @Override
    public void setItemChecked(boolean newCheckedState) {
        super.setItemChecked(newCheckedState);
        badgeView.setItemChecked(newCheckedState);
    }
}
