/*
 * Carries snvBadge's text, which stays null for an item that only shows progress.
 */
package menu;

/**
 * A menu item that shows a badge text beside its title.
 */
public class TextWithBadgeMenuItem extends NavigationMenuItem {

    public String badgeText;

    public TextWithBadgeMenuItem(String badgeText) {
        this.badgeText = badgeText;
    }
}
