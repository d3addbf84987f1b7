/*
 * Checks that the photo gallery view model reports a SecurityException while image reading is not
 * granted, and lists the media store's images once it is. A content provider registered under the
 * media store authority answers the view model's queries with two image IDs. Each call to load
 * builds a fresh view model, observes its images and drains the main looper so that the result has
 * arrived before it is read. The permission is granted between the two loads, so the same provider
 * serves both.
 */
package easy.launcher.data.gallery

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The gallery lists the device's images once it may read them, and reports the missing permission before. */
@RunWith(RobolectricTestRunner::class)
class PhotoGalleryViewModelTest {
    /** The media store with two images. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers every URI, projection and selection alike with a cursor of one _ID column
         * holding 7 and 9, so the test can match the listed URIs by their last segment.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply { addRow(arrayOf(7L)); addRow(arrayOf(9L)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    /**
     * Returns the first value the images LiveData delivered; the !! throws if nothing had been
     * posted by the time the looper was idle.
     */
    private fun load(): Result<List<Uri>?> {
        var result: Result<List<Uri>?>? = null
        PhotoGalleryViewModel(RuntimeEnvironment.getApplication()).images.observeForever { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    @Test
    fun loadsTheImagesOnceReadingIsGranted() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        assertTrue(load().exceptionOrNull() is SecurityException)

        // Granting only READ_MEDIA_IMAGES must be enough for the second load to succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val images = load().getOrThrow()!!
        assertEquals(listOf("7", "9"), images.map { it.lastPathSegment })
    }
}
