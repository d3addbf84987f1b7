package com.ralvolia.core.google.vm

import androidx.lifecycle.ViewModel

/** Base of the view models over Google's search services. */
open class GoogleViewModel : ViewModel()
