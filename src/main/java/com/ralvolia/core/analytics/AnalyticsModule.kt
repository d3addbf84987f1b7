package com.ralvolia.core.analytics

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ralvolia.core.analytics.service.firebase.FirebaseAnalyticsService
import easy.launcher.AnalyticsService
import easy.launcher.DebugAnalyticsService
import easy.launcher.FacebookAnalytics
import easy.launcher.PermissionChecker
import easy.launcher.StubAnalyticsService
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

/**
 * The analytics definitions of the app's Koin modules (DefinitionLambda 5 with LauncherModuleBlock
 * 1 and 2), while those selector classes do not compile yet: the Facebook, Firebase and debug
 * services, their list, and the Analytics facade over it, created at start.
 */
val analyticsModule = module {
    single<AnalyticsService>(named("facebookAnalyticsService")) { FacebookAnalytics(get()) }
    single<AnalyticsService>(named("firebaseAnalyticsService")) {
        // On test devices nothing reaches Firebase; otherwise a session ends after 15 minutes.
        if (PermissionChecker.isTestEnvironment(get())) {
            StubAnalyticsService("firebase")
        } else {
            FirebaseAnalyticsService().also { Firebase.analytics.setSessionTimeoutDuration(TimeUnit.MINUTES.toMillis(15)) }
        }
    }
    single<AnalyticsService>(named("debugAnalyticsService")) {
        if (PermissionChecker.isTestEnvironment(get())) DebugAnalyticsService().getService() else StubAnalyticsService("debug")
    }
    single<List<AnalyticsService>>(named("analytics_services")) {
        listOf(
            get(named("facebookAnalyticsService")),
            get(named("firebaseAnalyticsService")),
            get(named("debugAnalyticsService")),
        )
    }
    single(createdAtStart = true) { Analytics(get(), get(named("analytics_services"))) }
}
