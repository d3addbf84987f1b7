/*
 * Collects the content URIs of all images in the external MediaStore and emits them into a
 * LiveData scope, wrapped in a Result. It checks the read permission that fits the API level, then
 * queries only the _ID column and turns each id into a URI. Any exception inside runCatching
 * becomes a failure Result instead of propagating, and a null cursor gives a successful null list.
 */
package easy.launcher.data.gallery

import android.Manifest
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.lifecycle.LiveDataScope

import easy.launcher.LauncherApplication
import easy.launcher.PermissionChecker

suspend fun PhotoGalleryViewModel.externalImages(vi: LiveDataScope<Result<List<Uri>?>>) {
    val result = vi.runCatching {
        // API 33 and above use the image-specific media permission.
        val permission = if (Build.VERSION.SDK_INT >= 33) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (!PermissionChecker.hasPermission(application, permission)) {
            throw SecurityException("missing read external storage permission")
        }
        // If application is not a LauncherApplication this cast throws, which runCatching turns
        // into a failure.
        val currentApp = application as LauncherApplication
        val uri = currentApp
            .contentResolver
            .query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                null,
                null,
                null,
            )?.use { queryResult ->
                buildList {
                    // On an empty cursor moveToFirst returns false, so the list stays empty.
                    if (queryResult.moveToFirst() && !queryResult.isAfterLast) {
                        val columnIndex = queryResult.getColumnIndex(MediaStore.Images.Media._ID)
                        do {
                            add(queryResult.getLong(columnIndex))
                        } while (queryResult.moveToNext())
                    }
                }.map { id ->
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
                }
            }
        uri
    }
    // Success or failure is handed on to the scope as a Result
    vi.emit(result)
}
