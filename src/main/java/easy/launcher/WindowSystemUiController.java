/*
 * Controls bar appearance for one window, mostly through the decor view's system UI visibility
 * flags plus a few window flags. Type 8 in hide and showKeyboard is routed to the wrapped
 * TaggedHolder instead. addSystemUiFlags ORs bits into the current visibility and
 * clearSystemUiFlags masks them out, so other visibility bits are kept.
 */
package easy.launcher;

import android.view.View;
import android.view.Window;

public final class WindowSystemUiController extends InsetsControllerImpl {
    public final ObjectWrapper statusBarDrawableFactory;
    public final Window window;

    public WindowSystemUiController(Window window, ObjectWrapper statusBarDrawableFactory) {
        this.window = window;
        this.statusBarDrawableFactory = statusBarDrawableFactory;
    }

    public final void addSystemUiFlags(int flags) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(flags | decorView.getSystemUiVisibility());
    }

    public final void clearSystemUiFlags(int flags) {
        View decorView = this.window.getDecorView();
        // flags ^ -1 is the bitwise complement, so only the given bits are cleared.
        decorView.setSystemUiVisibility((flags ^ (-1)) & decorView.getSystemUiVisibility());
    }

    @Override // easy.launcher.InsetsControllerImpl
    public void hide(int types) {
        // Walks each single-bit type from 1 to 512; only bits 1, 2 and 8 have an effect. Example:
        // types 3 adds both fullscreen (4) and hide-navigation (2).
        for (int type = 1; type <= 512; type <<= 1) {
            if ((types & type) != 0) {
                if (type == 1) {
                    addSystemUiFlags(4);
                } else if (type == 2) {
                    addSystemUiFlags(2);
                } else if (type == 8) {
                    ((TaggedHolder) this.statusBarDrawableFactory.wrapped).hide();
                }
            }
        }
    }

    @Override // easy.launcher.InsetsControllerImpl
    public boolean isLightNavigationBars() {
        // Tests View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR (16).
        return (this.window.getDecorView().getSystemUiVisibility() & 16) != 0;
    }

    @Override // easy.launcher.InsetsControllerImpl
    public boolean isLightStatusBars() {
        return (this.window.getDecorView().getSystemUiVisibility() & 8192) != 0;
    }

    @Override // easy.launcher.InsetsControllerImpl
    public void setLightNavigationBars(boolean z) {
        if (!z) {
            clearSystemUiFlags(16);
            return;
        }
        Window window = this.window;
        // Turns off translucent navigation and turns on window-drawn system bar backgrounds
        // (Integer.MIN_VALUE) before setting the light flag.
        window.clearFlags(134217728);
        window.addFlags(Integer.MIN_VALUE);
        addSystemUiFlags(16);
    }

    @Override // easy.launcher.InsetsControllerImpl
    public void setLightStatusBars(boolean z) {
        if (!z) {
            clearSystemUiFlags(8192);
            return;
        }
        Window window = this.window;
        // Same order as for the navigation bar, but clearing translucent status (67108864) and
        // then setting light status (8192).
        window.clearFlags(67108864);
        window.addFlags(Integer.MIN_VALUE);
        addSystemUiFlags(8192);
    }

    @Override // easy.launcher.InsetsControllerImpl
    public void setShowTransientBarsBySwipe() {
        this.window.getDecorView().setTag(R.id.system_ui_controller_saved_window_insets, 2);
        // Drop the immersive flag (2048) in favour of immersive sticky (4096).
        clearSystemUiFlags(2048);
        addSystemUiFlags(4096);
    }

    @Override // easy.launcher.InsetsControllerImpl
    public void showKeyboard() {
        // The mask is fixed at 8, so each call only reaches show on the wrapped holder.
        for (int type = 1; type <= 512; type <<= 1) {
            if ((8 & type) != 0) {
                if (type == 1) {
                    clearSystemUiFlags(4);
                    this.window.clearFlags(1024);
                } else if (type == 2) {
                    clearSystemUiFlags(2);
                } else if (type == 8) {
                    ((TaggedHolder) this.statusBarDrawableFactory.wrapped).show();
                }
            }
        }
    }
}
