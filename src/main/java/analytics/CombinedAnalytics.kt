package analytics

import app.graphql.fragment.MeFields

/**
 * Forwards each call to every service in list order. An exception from one service stops the
 * services after it.
 */
class CombinedAnalytics(private val analyticsServices: List<Analytics>) : Analytics {

    override fun setUserProperty(property: String, value: String) {
        analyticsServices.forEach { service ->
            service.setUserProperty(property, value)
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        val logger: l4.a_2 = l4.j_2.c
        val message = "Log event: id=${event.id}, name=${event.name}, props=${event.props}"
        // Logged only when the configured minimum severity allows Info
        if (logger.a().b() <= l4.p_2.Info) {
            logger.c(l4.p_2.Info, "CombinedAnalytics", null, message)
        }

        // The event is logged before any service receives it.
        analyticsServices.forEach { service ->
            service.trackEvent(event)
        }
    }

    override fun identify(user: MeFields?) {
        analyticsServices.forEach { service ->
            service.identify(user)
        }
    }
}
