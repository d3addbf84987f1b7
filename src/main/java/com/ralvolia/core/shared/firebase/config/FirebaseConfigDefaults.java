/*
 * Declares an empty final class with no fields or methods.
 */
package com.ralvolia.core.shared.firebase.config;

public final class FirebaseConfigDefaults {}
