package analytics

import android.content.Context
import app.graphql.fragment.MeFields
import paging.Casing
import app.sync.AppConfig
import app.sync.FeatureFlags

class PostHogAnalytics(
    private val context: Context,
    private val configuration: AppConfig,
    private val featureManager: FeatureFlags,
) : Analytics {

    companion object

    private var client: d9.b_2.a_2? = null

    init {
        configuration.posthogKey?.let {
            // The host is fixed here and does not come from AppConfig.
            val config = e9.b_2(it, "https://eu.i.posthog.com")
            config.X(false)
            // Session recording is enabled for the sampled share of users
            config.Q(featureManager.posthogSampling >= Ca.c_2.a.e(1, 101))
            config.W().g(false)
            config.W().h(false)
            config.W().i(true)
            e9.a_2.a.b(context, config)
            client = d9.b_2.x
        }
    }

    override fun setUserProperty(property: String, value: String) {}

    override fun trackEvent(event: AnalyticsEvent) {
        // Falls back to the event id when there is no name. Null-valued props are removed before
        // sending.
        client?.let { posthog ->
            d9.f_2.a_2.a(posthog, event.name ?: event.id, null, event.props.filterValues { it != null }, null, null, null, 58, null)
        }
    }

    override fun identify(user: MeFields?) {
        if (user?.id != null) {
            // The id is sent without uppercasing, unlike the other services. Attributes keep every
            // non-null key except id, in SNAKE casing.
            client?.let { posthog ->
                d9.f_2.a_2.b(posthog, user.id.toString(), user.toAttributes(idCasing = Casing.SNAKE, listOf("id")), null, 4, null)
            }
        } else {
            client?.d()
        }
    }
}
