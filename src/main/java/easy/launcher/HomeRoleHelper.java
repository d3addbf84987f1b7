package easy.launcher;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Asks the system for the home role (default launcher) and remembers, before each request,
 * whether the app held it ("sad.last_state"), so the first change to default can be logged.
 */
public final class HomeRoleHelper {

    private final Context context;

    public HomeRoleHelper(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The role service, from Android 10 on; null before. */
    private RoleManager roleManager() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? context.getSystemService(RoleManager.class) : null;
    }

    /** True when the home role can be requested on this device. */
    public boolean isHomeRoleAvailable() {
        RoleManager roleManager = roleManager();
        return roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_HOME);
    }

    /** True when this app is the default home app. */
    public boolean isDefaultHome() {
        RoleManager roleManager = roleManager();
        if (roleManager != null) {
            return roleManager.isRoleHeld(RoleManager.ROLE_HOME);
        }
        return DefaultLauncherChecker.isDefault(context);
    }

    public void saveLastState() {
        ContextExtensionsKt.workspacePreferences(context).put("sad.last_state", String.valueOf(isDefaultHome()), false);
    }

    /** The role request dialog, or with settings = true the system's home app settings. */
    public Intent createHomeIntent(boolean settings) {
        RoleManager roleManager = roleManager();
        if (settings || roleManager == null) {
            return new Intent(Settings.ACTION_HOME_SETTINGS);
        }
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME);
    }
}
