/*
 * A plain text row in the navigation menu: the constructor inflates the text-only content layout
 * into the view and runs the base init, and bind adds nothing beyond the base class.
 */
package com.appeaser.sublimenavigationviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import menu.BaseMenuItemView;
import menu.ItemStyle;
import menu.NavigationMenuItem;
import menu.R;

public class SublimeTextItemView extends BaseMenuItemView {
    public SublimeTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.sublime_menu_text_item_content, this, true);
        super.init();
    }

    @Override
    public void bind(NavigationMenuItem item, ItemStyle itemStyle) {
        super.bind(item, itemStyle);
    }
}
