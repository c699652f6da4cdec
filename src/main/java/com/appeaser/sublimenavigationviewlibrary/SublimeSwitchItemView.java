/*
 * A navigation menu row that shows a switch control on top of BaseMenuItemView. The constructor
 * inflates the switch layout into this view, runs the base init and then finds the switch. On each
 * bind, the switch's track and thumb are rebuilt and tinted from the item style before the base
 * bind runs. The enabled, checked and text-color overrides pass each change on to the switch, so
 * the row and its switch stay in step.
 */
package com.appeaser.sublimenavigationviewlibrary;

import drawable.DrawableHelper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.SwitchCompat;

import menu.BaseMenuItemView;
import menu.ItemStyle;
import menu.NavigationMenuItem;
import menu.R;

import resources.ResourceHelper;

public class SublimeSwitchItemView extends BaseMenuItemView {

    public SwitchCompat switchView;

    public SublimeSwitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The layout must be attached to this view before the findViewById call below, or the
        // switch child cannot be found.
        LayoutInflater.from(context).inflate(R.layout.sublime_menu_switch_item_content, this, true);
        super.init();
        switchView = findViewById(R.id.switch_ctrl);
    }

    @Override
    public void bind(NavigationMenuItem item, ItemStyle itemStyle) {
        setCheckableItemTintList(itemStyle.getTintList());
        super.bind(item, itemStyle);
    }

    /**
     * Loads switch drawables that suit the running API level and tints them with the given list.
     * On API 21 and later, the material track and the animated thumb are loaded with the current
     * theme and tinted directly. Older versions wrap the legacy drawables with DrawableHelper
     * before tinting them. If either drawable fails to load, the method returns early and the
     * switch keeps the drawables it already had.
     */
    public void setCheckableItemTintList(ColorStateList colorStateList) {
        Drawable track = null;
        Drawable thumb = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            track = getResources().getDrawable(R.drawable.snv_switch_track_material, getContext().getTheme());
            thumb = getResources().getDrawable(R.drawable.snv_switch_thumb_material_anim, getContext().getTheme());

            if (track == null || thumb == null)
                return;

            DrawableHelper.setTintList(track, colorStateList);
        } else {
            Drawable trackDrawable = ResourceHelper.getDrawable(getContext(), R.drawable.snv_switch_track);
            Drawable thumbDrawable = ResourceHelper.getDrawable(getContext(), R.drawable.switch_thumb_pre_lollipop);

            if (trackDrawable == null || thumbDrawable == null)
                return;

            track = DrawableHelper.wrapDrawable(trackDrawable);
            DrawableHelper.setTintList(track, colorStateList);
            // setAlpha takes values from 0 to 255, so 85 draws the tinted track at about one third
            // opacity behind the fully opaque thumb.
            track.setAlpha(85);

            thumb = DrawableHelper.wrapDrawable(thumbDrawable);
        }

        // Both branches reach this point, so the thumb is tinted here; each branch has already
        // tinted its own track.
        DrawableHelper.setTintList(thumb, colorStateList);
        switchView.setTrackDrawable(track);
        switchView.setThumbDrawable(thumb);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        switchView.setEnabled(enabled);
    }

    @Override
    public void setItemChecked(boolean newCheckedState) {
        super.setItemChecked(newCheckedState);
        switchView.setChecked(newCheckedState);
    }

    @Override
    public void setItemTextColor(ColorStateList itemTextColor) {
        super.setItemTextColor(itemTextColor);
        switchView.setTextColor(itemTextColor);
    }
}
