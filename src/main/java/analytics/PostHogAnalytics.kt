/*
 * Sends analytics to PostHog. When a project key is configured, the constructor sets up the SDK
 * against the EU host and keeps the shared PostHog client. Without a key, the client stays null
 * and every call does nothing. Events are captured under their name or id, and identify links the
 * user id to its attributes or resets.
 */
package analytics

import android.content.Context
import app.graphql.fragment.MeFields
import com.posthog.PostHog
import com.posthog.PostHogInterface
import com.posthog.android.PostHogAndroid
import com.posthog.android.PostHogAndroidConfig
import paging.Casing
import app.sync.AppConfig
import app.sync.FeatureFlags
import kotlin.random.Random

class PostHogAnalytics(
    private val context: Context,
    private val configuration: AppConfig,
    private val featureManager: FeatureFlags,
) : Analytics {

    companion object

    /**
     * Null until init runs setup with a configured key.
     */
    private var client: PostHogInterface? = null

    init {
        configuration.posthogKey?.let {
            val config = PostHogAndroidConfig(it, "https://eu.i.posthog.com")
            config.captureScreenViews = false
            // Session recording is enabled for the sampled share of users
            config.sessionReplay = featureManager.posthogSampling >= Random.nextInt(1, 101)
            // Replay screenshots hide all text inputs and images.
            config.sessionReplayConfig.maskAllTextInputs = true
            config.sessionReplayConfig.maskAllImages = true
            config.sessionReplayConfig.screenshot = true
            PostHogAndroid.setup(context, config)
            client = PostHog
        }
    }

    override fun setUserProperty(property: String, value: String) {}

    override fun trackEvent(event: AnalyticsEvent) {
        // Props with null values are filtered out before the cast to a non-null map. A null name
        // falls back to the id.
        client?.let { posthog ->
            posthog.capture(event = event.name ?: event.id, properties = event.props.filterValues { it != null } as Map<String, Any>)
        }
    }

    override fun identify(user: MeFields?) {
        if (user?.id != null) {
            client?.let { posthog ->
                posthog.identify(user.id.toString(), user.toAttributes(idCasing = Casing.SNAKE, listOf("id")))
            }
        } else {
            client?.reset()
        }
    }
}
