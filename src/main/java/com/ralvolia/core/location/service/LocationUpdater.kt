package com.ralvolia.core.location.service

import android.content.Context
import easy.launcher.LocationObserver

/** Follows the device's position for the features that use it. */
class LocationUpdater(val context: Context) : LocationObserver
