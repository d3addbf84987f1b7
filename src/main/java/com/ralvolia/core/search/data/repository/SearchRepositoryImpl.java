/*
 * Holds the context, a ClockSource and a fixed cache lifetime, and runs the raw targeted-article
 * load on the IO dispatcher.
 */
package com.ralvolia.core.search.data.repository;

import android.content.Context;

import easy.launcher.ClockSource;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class SearchRepositoryImpl implements SearchRepository {
    public final Context context;
    public final ClockSource remoteConfig;
    /**
     * Two hours expressed in milliseconds (7,200,000), set once in the constructor.
     */
    public final long cacheDuration;

    public SearchRepositoryImpl(Context context, ClockSource remoteConfig) {
        this.context = context;
        this.remoteConfig = remoteConfig;
        this.cacheDuration = TimeUnit.HOURS.toMillis(2L);
    }

    /**
     * This is a suspend function written out in Java. The work runs through withContext on the IO
     * dispatcher, and the result or the suspension marker is returned to the caller's
     * continuation.
     */
    public final Object getTargetedArticlesRaw(String contentType, String locale, int limit, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new SearchRepositoryImpl$getTargetedArticlesRaw$2(this, contentType, locale, limit, null), continuation);
    }
}
