/*
 * Requests runtime permissions and answers whether to show a rationale, and both skip
 * POST_NOTIFICATIONS below Android 13. A request first rejects null or empty entries and drops the
 * notification permission where it cannot apply. It then lets an activity that implements
 * RequestCodeValidator check the request code, and calls Activity.requestPermissions. The
 * rationale check chooses its route by SDK level and uses a reflective PackageManager call on API
 * level 31.
 */
package easy.launcher;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Helper for accessing features in {@link android.app.Activity}.
 */
public abstract class PermissionUtils extends BaseActivityHelper {

    public static void requestPermissionsCompat(Activity activity,
            int requestCode, String[] permissions) {

        // Indices are collected, not names, so that each duplicate entry is removed by its
        // position.
        Set<Integer> permissionsToRemove = new HashSet<>();
        for (int i = 0; i < permissions.length; i++) {
            // Any null or empty entry fails the whole call before anything is requested, because
            // TextUtils.isEmpty is true for both.
            if (TextUtils.isEmpty(permissions[i])) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions)
                        + " must not contain null or empty values");
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (TextUtils.equals(permissions[i], Manifest.permission.POST_NOTIFICATIONS)) {
                    // POST_NOTIFICATIONS is not requested below Android 13.
                    permissionsToRemove.add(i);
                }
            }
        }
        String[] filteredPermissions;
        if (permissionsToRemove.size() > 0) {
            // If every entry was removed, no request is made, so the activity gets no result
            // callback from this call.
            if (permissionsToRemove.size() == permissions.length) {
                return;
            }
            // For example, CAMERA and POST_NOTIFICATIONS on Android 12 give a one-element array
            // that holds CAMERA; kept entries stay in their original order.
            filteredPermissions = new String[permissions.length - permissionsToRemove.size()];
            int index = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (!permissionsToRemove.contains(i)) {
                    filteredPermissions[index++] = permissions[i];
                }
            }
        } else {
            // When nothing is removed, the caller's own array is passed on.
            filteredPermissions = permissions;
        }

        // The validator runs before the request, so any exception it throws stops the request.
        if (activity instanceof RequestCodeValidator) {
            ((RequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
        }
        activity.requestPermissions(filteredPermissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationaleCompat(Activity activity,
            String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
                // POST_NOTIFICATIONS is not requested below Android 13.
                return false;
            }
        }
        // Android 12L and later, and versions below 12, ask the activity directly; only API level
        // 31 takes the reflective path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            return activity.shouldShowRequestPermissionRationale(permission);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
            try {
                PackageManager packageManager = activity.getApplication().getPackageManager();
                // Looks up a public shouldShowRequestPermissionRationale(String) on PackageManager
                // at run time. A missing method, or an inaccessible or failing call, falls back to
                // the activity's own answer.
                Method method = PackageManager.class.getMethod(
                        "shouldShowRequestPermissionRationale", String.class);
                return (boolean) method.invoke(packageManager, permission);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                return activity.shouldShowRequestPermissionRationale(permission);
            }
        } else {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }

}
