package easy.launcher;

/**
 * A view that displays a {@link MenuItemData}.
 */
public interface MenuItemView {

    /**
     * Initialize the view with {@link MenuItemData}.
     *
     * @param itemData The data for a particular menu item.
     * @param menuType The type of the menu.
     */
    void initialize(MenuItemData itemData, int menuType);

    /**
     * Return the menu item data that this view is displaying.
     */
    MenuItemData getItemData();

}
