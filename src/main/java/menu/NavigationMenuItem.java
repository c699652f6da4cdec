/*
 * A plain mutable holder filled while the menu is parsed; checked starts false and is flipped only
 * by the row's clicks.
 */
package menu;

/**
 * One item of the navigation view's menu, as read from its menu resource.
 */
public class NavigationMenuItem {

    public int itemId;
    public CharSequence title;
    public boolean checkable;
    public boolean checked;
    // A badge item shows a progress bar instead of its badge.
    public boolean showProgress;

    public int getItemId() {
        return itemId;
    }
}
