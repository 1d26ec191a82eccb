/*
 * Mirrors user identity and events into Sentry. identify builds or clears a cached User.
 * setUserProperty adds to that user's extra data and resends it. Events become Info breadcrumbs.
 * Properties set before identify, or after a null user, are dropped because no cached user exists
 * then.
 */
package analytics

import app.graphql.fragment.MeFields
import io.sentry.kotlin.multiplatform.Sentry
import io.sentry.kotlin.multiplatform.SentryLevel
import io.sentry.kotlin.multiplatform.protocol.Breadcrumb
import io.sentry.kotlin.multiplatform.protocol.User
import paging.Casing
import paging.convertCase

class SentryAnalytics : Analytics {

    /**
     * The last User sent to Sentry, or null when there is no user id.
     */
    private var scope: User? = null

    override fun setUserProperty(property: String, value: String) {
        scope?.apply {
            val properties = mapOf(property.convertCase(Casing.CAMEL) to value)
            // The extra-data map is created on first use, so later properties add to it.
            if (other == null) {
                other = LinkedHashMap()
            }
            other?.putAll(properties)
            Sentry.setUser(this)
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        Sentry.addBreadcrumb(
            Breadcrumb().apply {
                level = SentryLevel.INFO
                type = "user"
                category = "event"
                message = event.name
                data = buildMap {
                    // Props with null values are left out of the breadcrumb data.
                    event.props.forEach { (key, value) -> if (value != null) put(key, value) }
                }.toMutableMap()
            }
        )
    }

    override fun identify(user: MeFields?) {
        if (user?.id == null) {
            scope = null
        } else {
            // The existing User object is reused, but other is replaced as a whole, so properties
            // added through setUserProperty are lost on each identify.
            scope = (scope ?: User()).apply {
                id = user.id.toString().uppercase()
                email = user.email
                username = user.username
                other = user.toAttributes(idCasing = Casing.CAMEL, exclude = listOf("id", "email", "username")).toMutableMap()
            }
        }
        // Runs in both branches, so a null user also clears the Sentry user.
        Sentry.setUser(scope)
    }
}
