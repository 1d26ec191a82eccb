/*
 * Sends analytics to the Smartlook singleton. The constructor sets the project key and starts
 * recording only for a sampled share of users. Events, user properties and identity are written to
 * the same instance whether or not recording was started or a key was configured.
 */
package analytics

import com.smartlook.android.core.api.Smartlook
import com.smartlook.android.core.api.model.Properties
import app.graphql.fragment.MeFields
import paging.Casing
import paging.convertCase
import app.sync.AppConfig
import app.sync.FeatureFlags
import kotlin.random.Random

class SmartlookAnalytics(
    configuration: AppConfig,
    featureManager: FeatureFlags,
) : Analytics {

    init {
        configuration.smartlookKey?.let {
            Smartlook.getInstance().apply {
                preferences.projectKey = it
                // Recording starts only for the sampled share of users
                if (featureManager.smartlookSampling >= Random.nextInt(1, 101)) {
                    start()
                }
            }
        }
    }

    override fun setUserProperty(property: String, value: String) {
        Smartlook.getInstance().user.properties.putString(property.convertCase(Casing.CAMEL), value)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // Colons in the event name become dashes, as "a:b" becomes "a-b". Each prop value is
        // stored as its string, or null.
        Smartlook.getInstance().trackEvent(
            event.name.replace(":", "-"),
            event.props.let { m ->
                Properties().apply {
                    m.forEach { (k, v) -> putString(k, v?.toString())}
                }
            }
        )
    }

    override fun identify(user: MeFields?) {
        // A null user writes null into every field, clearing the identifier, name, email and
        // properties.
        Smartlook.getInstance().user.let { u ->
            u.identifier = user?.id?.toString()?.uppercase()
            u.name = user?.displayName
            u.email = user?.email
            u.properties.putString("username", user?.username)
            u.properties.putString("age", user?.age?.toString())
            u.properties.putString("gender", user?.sex?.toString())
        }
    }
}
