// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase), which no registry
// here serves; the Firebase stand-ins hang their extensions on it.
package com.google.firebase.ktx

object Firebase
