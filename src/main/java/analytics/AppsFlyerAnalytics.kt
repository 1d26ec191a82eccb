/*
 * Sends analytics to AppsFlyer through its shared SDK instance. The constructor initialises and
 * starts it only when a key is configured. Events pass their id and props, and identify sets the
 * customer user id.
 */
package analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import app.graphql.fragment.MeFields
import app.sync.AppConfig

class AppsFlyerAnalytics(
    private val context: Context,
    private val config: AppConfig,
) : Analytics {

    init {
        config.appsFlyerKey?.let {
            AppsFlyerLib.getInstance().apply {
                setDebugLog(config.isDebugLog)
                init(it, null, context)
                start(context)
            }
        }
    }

    /**
     * User properties are ignored by this service.
     */
    override fun setUserProperty(property: String, value: String) {}

    override fun trackEvent(event: AnalyticsEvent) {
        AppsFlyerLib.getInstance().logEvent(context, event.id, event.props)
    }

    override fun identify(user: MeFields?) {
        // A null user or id passes null. Otherwise the id is uppercased.
        AppsFlyerLib.getInstance().setCustomerUserId(user?.id?.toString()?.uppercase())
    }
}
