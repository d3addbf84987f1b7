package easy.launcher.data.gallery

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

/** The images on the device's shared storage, read once when first observed. */
class PhotoGalleryViewModel(val application: Application) : ViewModel() {
    /** The images' content URIs, or the failure (such as a missing read permission). */
    val images: LiveData<Result<List<Uri>?>> = liveData { externalImages(this) }
}
