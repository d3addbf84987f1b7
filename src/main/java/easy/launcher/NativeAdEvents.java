/*
 * Builds analytics event names for native ads by appending an optional suffix to fixed base names.
 * It also provides static helpers that add or remove a menu item. The Function0 constructor fills
 * the fields differently: it stores the function as loadedEvent and a zero Rect as failedEvent,
 * and leaves the rest null. Field types therefore depend on which constructor was used.
 */
package easy.launcher;

import android.view.Menu;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.actionmodecallback.MenuItemOption;

import kotlin.jvm.functions.Function0;

public final class NativeAdEvents {

    public Object clickedEvent;

    public Object displayHiddenEvent;

    public Object displayedEvent;

    public Object failedEvent;

    public Object impressionEvent;

    public final Object loadedEvent;

    public Object requestedEvent;

    public NativeAdEvents(Function0 loadedEvent) {
        // Only loadedEvent and failedEvent get values here; every other event stays null.
        Rect failedEvent = Rect.Companion.getZero();
        this.loadedEvent = loadedEvent;
        this.failedEvent = failedEvent;
        this.clickedEvent = null;
        this.impressionEvent = null;
        this.requestedEvent = null;
        this.displayedEvent = null;
        this.displayHiddenEvent = null;
    }

    public NativeAdEvents(String suffix) {
        // A null suffix counts as empty. For example, "_home" gives "ad_native_loaded_home", and
        // null gives "ad_native_loaded".
        this.loadedEvent = "ad_native_loaded".concat(suffix == null ? "" : suffix);
        this.failedEvent = "ad_native_failed".concat(suffix == null ? "" : suffix);
        this.clickedEvent = "ad_native_clicked".concat(suffix == null ? "" : suffix);
        this.impressionEvent = "ad_native_impression".concat(suffix == null ? "" : suffix);
        this.requestedEvent = "ad_native_requested".concat(suffix == null ? "" : suffix);
        this.displayedEvent = "ad_native_displayed".concat(suffix == null ? "" : suffix);
        this.displayHiddenEvent = "ad_native_display_hidden".concat(suffix == null ? "" : suffix);
    }

    public static void addMenuItem(Menu menu, MenuItemOption menuItemOption) {
        // The item goes in group 0, and show-as-action 1 puts it in the action bar when there is
        // room.
        menu.add(0, menuItemOption.getId(), menuItemOption.getOrder(), menuItemOption.getTitleResource()).setShowAsAction(1);
    }

    public static void addOrRemoveMenuItem(Menu menu, MenuItemOption menuItemOption, Function0 function0) {
        // A non-null callback with the item missing adds the item. A null callback with the item
        // present removes it. Every other case leaves the menu as is, so repeated calls never add
        // duplicates.
        if (function0 == null || menu.findItem(menuItemOption.getId()) != null) {
            if (function0 == null && menu.findItem(menuItemOption.getId()) != null) {
                menu.removeItem(menuItemOption.getId());
                return;
            }
            return;
        }
        addMenuItem(menu, menuItemOption);
    }
}
