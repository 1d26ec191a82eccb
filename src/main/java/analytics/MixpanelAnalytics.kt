package analytics

import android.content.Context
import app.graphql.fragment.MeFields
import paging.Casing
import paging.convertCase
import app.sync.AppConfig

class MixpanelAnalytics(context: Context, config: AppConfig) : MixpanelService {

    private val mixpanel = config.mixpanelToken?.let {
        a9.f_2.m(context, it, true)
    }

    override fun setUserProperty(property: String, value: String) {
        mixpanel?.o()?.a(property.convertCase(Casing.SPACED), value)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        mixpanel?.I(event.name, event.props)
    }

    override fun identify(user: MeFields?) {
        // With no user id, E() runs instead of t(); otherwise t() gets the uppercased id.
        if (user?.id == null) mixpanel?.E()
        else mixpanel?.t(user.id.toString().uppercase())

        // This still runs when user is null, passing null for each $-prefixed key.
        mixpanel?.o()?.let { people ->
            people.a("\$email", user?.email)
            people.a("\$name", user?.displayName)
            people.a("\$username", user?.username)
            people.a("\$avatar", user?.avatarUrl)
            people.a("\$created", user?.createdAt)

            // These excluded keys are already sent above under $-prefixed names, so they are not
            // sent twice. The remaining keys use SPACED casing.
            user?.toAttributes(
                idCasing = Casing.SPACED,
                exclude = listOf("id", "email", "displayName", "username", "avatarUrl", "createdAt")
            )?.forEach { (param, value) ->
                people.a(param, value)
            }
        }
    }
}
