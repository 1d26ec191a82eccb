package analytics

import app.graphql.fragment.MeFields

/**
 * One analytics service (Firebase, Sentry, Mixpanel, AppsFlyer, Smartlook, PostHog) or all of them
 * at once (CombinedAnalytics, the instance the app injects).
 */
interface Analytics {

    fun setUserProperty(property: String, value: String)

    fun trackEvent(event: AnalyticsEvent)

    /** A null user is the signed-out state. */
    fun identify(user: MeFields?)

    fun track(event: AnalyticsEvent) = trackEvent(event)

    fun log(event: AnalyticsEvent) = trackEvent(event)

    fun logEvent(event: AnalyticsEvent) = trackEvent(event)
}
