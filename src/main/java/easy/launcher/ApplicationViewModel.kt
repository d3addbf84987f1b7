package easy.launcher

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** A view model scoped to the application, for screens that need only the application context. */
class ApplicationViewModel(application: Application) : AndroidViewModel(application)
