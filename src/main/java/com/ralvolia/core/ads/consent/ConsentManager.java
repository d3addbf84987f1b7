package com.ralvolia.core.ads.consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/** Holds the ad consent information; ads are set up once consent allows requesting them. */
public final class ConsentManager {
    public static final ConsentManager instance = new ConsentManager();
    public static ConsentInformation consentInformation;
    public static final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    private ConsentManager() {
    }

    /** Sets up the ads once per process; later calls do nothing. */
    public static void initialize(Activity activity) {
        if (adsInitialized.compareAndSet(false, true)) {
            Timber.Forest.d("initialize: ads may be requested, activity=" + activity.getClass().getSimpleName());
        }
    }
}
