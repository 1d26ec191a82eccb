package app.sync

import androidx.compose.ui.graphics.Color
import app.core.WeightUnit

/** Build and environment settings: where the backend is, what this build is, and the service keys. */
interface AppConfig {
    /** The backend's address, ending with "/" (GraphQL at baseUrl + "graphql"). */
    val baseUrl: String
    val environment: Environment
    val platform: Platform
    val versionName: String
    val versionCode: Int
    val buildNumber: Int
    val isDebugLog: Boolean

    /** Service keys; a null key leaves that service off. */
    val mixpanelToken: String?
    val posthogKey: String?
    val appsFlyerKey: String?
    val smartlookKey: String?

    /** Answers for the "How did you hear about us" step, in display order. */
    val attributionOptions: List<String>

    /** The units configured for this user on this phone: the height unit's code, and the weight unit. */
    val units: String
    val unitWeight: WeightUnit

    /** The system font scale (1.0 = default size). */
    val fontScale: Float

    /** The accent that marks the environment, e.g. on notifications. */
    fun envColor(): Color
}
