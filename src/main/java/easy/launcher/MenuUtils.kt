package easy.launcher

import android.view.Menu
import android.view.View
import androidx.appcompat.widget.Toolbar

object MenuUtils {
    /** The view a toolbar shows for a menu item, or null when the item is not shown as an action. */
    fun findMenuItemView(toolbar: Toolbar, menu: Menu, itemId: Int): View? {
        if (menu.findItem(itemId)?.isVisible != true) return null
        return toolbar.findViewById(itemId)
    }
}
