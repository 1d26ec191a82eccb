/*
 * Sends analytics to Mixpanel through one MixpanelAPI instance built from the configured token.
 * With no token, every call does nothing. Events are tracked by name, and properties use spaced
 * key casing. identify fills both the tracked id and the people profile.
 */
package analytics

import android.content.Context
import app.graphql.fragment.MeFields
import com.mixpanel.android.mpmetrics.MixpanelAPI
import paging.Casing
import paging.convertCase
import app.sync.AppConfig

class MixpanelAnalytics(context: Context, config: AppConfig) : MixpanelService {

    /**
     * Null when no token is configured, which turns every method into a no-op.
     */
    private val mixpanel = config.mixpanelToken?.let {
        MixpanelAPI.getInstance(context, it, true)
    }

    override fun setUserProperty(property: String, value: String) {
        mixpanel?.people?.set(property.convertCase(Casing.SPACED), value)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        mixpanel?.trackMap(event.name, event.props)
    }

    override fun identify(user: MeFields?) {
        // With no user id, reset() runs instead of identify(); otherwise identify() gets the uppercased id.
        if (user?.id == null) mixpanel?.reset()
        else mixpanel?.identify(user.id.toString().uppercase())

        // Profile fields are written even for a null user, so each reserved $ key is set to null.
        mixpanel?.people?.let { people ->
            people.set("\$email", user?.email)
            people.set("\$name", user?.displayName)
            people.set("\$username", user?.username)
            people.set("\$avatar", user?.avatarUrl)
            people.set("\$created", user?.createdAt)

            // The remaining attributes follow in spaced casing. The six keys already set above are
            // excluded so they are not sent twice.
            user?.toAttributes(
                idCasing = Casing.SPACED,
                exclude = listOf("id", "email", "displayName", "username", "avatarUrl", "createdAt")
            )?.forEach { (param, value) ->
                people.set(param, value)
            }
        }
    }
}
