/*
 * Builds the whole drawer once, in the constructor. A vertical LinearLayout, the ScrollView's only
 * child, receives the header and then one row per menu item, read by walking the menu XML with a
 * pull parser. Row click listeners update the item and report through send to the single listener
 * set with setNavigationMenuEventListener; while none is set, events are dropped.
 */
package com.appeaser.sublimenavigationviewlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

import menu.BaseMenuItemView;
import menu.ItemStyle;
import menu.NavigationMenuItem;
import menu.R;
import menu.TextWithBadgeMenuItem;

/**
 * A navigation drawer: its header layout (app:snvHeaderLayout) above the items of its menu
 * resource (app:snvMenu). An item with a nested menu heads a group that its click expands or
 * collapses (groups start collapsed); a checkable item shows a switch, an item with app:snvBadge
 * or app:snvProgress a badge or a progress bar.
 */
public class SublimeNavigationView extends ScrollView {

    public enum Event { CLICKED, CHECKED, UNCHECKED, GROUP_EXPANDED, GROUP_COLLAPSED }

    public interface OnNavigationMenuEventListener {
        boolean onNavigationMenuEvent(Event event, NavigationMenuItem menuItem);
    }

    private final View headerView;
    private OnNavigationMenuEventListener listener;

    public SublimeNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SublimeNavigationView);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // ScrollView accepts only one direct child, so the header and all rows go into this list.
        addView(list);
        // Inflated with list as parent for its layout params but not attached; it is then added as
        // the first child so it sits above every item.
        headerView = LayoutInflater.from(context).inflate(a.getResourceId(R.styleable.SublimeNavigationView_snvHeaderLayout, 0), list, false);
        list.addView(headerView);
        try {
            addItems(list, getResources().getXml(a.getResourceId(R.styleable.SublimeNavigationView_snvMenu, 0)));
        } catch (XmlPullParserException | IOException e) {
            // Parse failures surface from the constructor as IllegalArgumentException, so a broken
            // menu resource stops the view from being created.
            throw new IllegalArgumentException(e);
        }
        a.recycle();
    }

    private void addItems(LinearLayout list, XmlResourceParser parser) throws XmlPullParserException, IOException {
        ItemStyle style = new ItemStyle(getContext());
        ArrayList<View> group = null;
        NavigationMenuItem lastItem = null;
        View lastView = null;
        for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            // The end of any menu, nested or not, closes the current group, so grouping is one
            // level deep and items after a nested menu's end return to the top level.
            if (type == XmlPullParser.END_TAG && parser.getName().equals("menu")) {
                group = null;
            } else if (type == XmlPullParser.START_TAG && parser.getName().equals("menu") && lastItem != null) {
                // the item before a nested menu is the group's header
                ArrayList<View> children = group = new ArrayList<>();
                // children starts empty and fills as the nested items are parsed, so by the time
                // of a click it holds every row of the group.
                NavigationMenuItem header = lastItem;
                // This replaces the click listener the header row got as an item, so a group
                // header only toggles its group and never sends CLICKED, CHECKED or UNCHECKED.
                lastView.setOnClickListener(v -> {
                    // The first child's visibility stands for the whole group; group rows start
                    // GONE, so the first click expands.
                    boolean expand = children.get(0).getVisibility() != VISIBLE;
                    for (View child : children) {
                        child.setVisibility(expand ? VISIBLE : GONE);
                    }
                    send(expand ? Event.GROUP_EXPANDED : Event.GROUP_COLLAPSED, header);
                });
            } else if (type == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                TypedArray a = getContext().obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.SnvItem);
                String badge = a.getString(R.styleable.SnvItem_snvBadge);
                boolean progress = a.getBoolean(R.styleable.SnvItem_snvProgress, false);
                // A badge item's text may be null when only snvProgress is set.
                NavigationMenuItem item = badge != null || progress ? new TextWithBadgeMenuItem(badge) : new NavigationMenuItem();
                item.itemId = a.getResourceId(R.styleable.SnvItem_android_id, 0);
                item.title = a.getText(R.styleable.SnvItem_android_title);
                item.checkable = a.getBoolean(R.styleable.SnvItem_android_checkable, false);
                item.showProgress = progress;
                a.recycle();
                // A checkable item gets a switch row even if it also has a badge or progress.
                BaseMenuItemView view = item.checkable ? new SublimeSwitchItemView(getContext(), null)
                        : item instanceof TextWithBadgeMenuItem ? new SublimeTextWithBadgeItemView(getContext(), null)
                        : new SublimeTextItemView(getContext(), null);
                view.bind(item, style);
                view.setOnClickListener(v -> {
                    if (item.checkable) {
                        // The item's own checked field holds the state: each click flips it, and
                        // then the row and the listener follow.
                        item.checked = !item.checked;
                        view.setItemChecked(item.checked);
                        send(item.checked ? Event.CHECKED : Event.UNCHECKED, item);
                    } else {
                        send(Event.CLICKED, item);
                    }
                });
                if (group != null) {
                    group.add(view);
                    view.setVisibility(GONE);
                    // 24 dp of start padding scaled by density, so at density 2.0 a group row is
                    // indented 48 pixels.
                    view.setPaddingRelative((int) (24 * getResources().getDisplayMetrics().density), 0, 0, 0);
                }
                list.addView(view);
                // Remembered so that a nested menu starting next can make this row its group
                // header.
                lastItem = item;
                lastView = view;
            }
        }
    }

    private void send(Event event, NavigationMenuItem item) {
        if (listener != null) {
            listener.onNavigationMenuEvent(event, item);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setNavigationMenuEventListener(OnNavigationMenuEventListener listener) {
        this.listener = listener;
    }
}
