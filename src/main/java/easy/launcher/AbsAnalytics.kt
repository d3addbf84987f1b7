package easy.launcher

/** Base of the analytics services. */
abstract class AbsAnalytics : AnalyticsService
