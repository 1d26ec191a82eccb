/*
 * Fans every analytics call out to a list of services, in list order, so callers deal with a
 * single Analytics object. Event tracking also writes an Info log line before forwarding.
 */
package analytics

import app.graphql.fragment.MeFields
import co.touchlab.kermit.BaseLogger
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

class CombinedAnalytics(private val analyticsServices: List<Analytics>) : Analytics {

    override fun setUserProperty(property: String, value: String) {
        analyticsServices.forEach { service ->
            service.setUserProperty(property, value)
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // Logger is Kermit's global logger, typed as BaseLogger to reach its config and
        // processLog.
        val logger: BaseLogger = Logger
        val message = "Log event: id=${event.id}, name=${event.name}, props=${event.props}"
        // Logged only when the configured minimum severity allows Info
        if (logger.config.minSeverity <= Severity.Info) {
            logger.processLog(Severity.Info, "CombinedAnalytics", null, message)
        }

        // An exception from one service ends the loop, so the services after it miss the event.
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
