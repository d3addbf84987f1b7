// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry
// here serves: keeps the reported exceptions in memory and logs them; nothing is sent.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    val recordedExceptions: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

    fun recordException(throwable: Throwable) {
        Log.i("FirebaseCrashlytics", "recordException (stand-in, not sent): $throwable")
        recordedExceptions += throwable
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
