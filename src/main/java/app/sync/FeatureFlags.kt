/*
 * Resolves feature switches from a string map that is fetched once, at construction. The fetch
 * sends the build's platform, environment and version and the device's OS version and model as
 * context. Every getter reads the current map on each call, so values change as soon as the fetch
 * lands. Parsing is lenient and falls back to each getter's own default.
 */
package app.sync

import analytics.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import remote.RemoteSource

/**
 * Feature switches and sampling rates. Each flag has a built-in default; the values [remoteSource]
 * holds replace them once they have been fetched (in [scope], at construction), so a flag read
 * before that, or when the fetch fails, answers its default.
 */
class FeatureFlags(
    scope: CoroutineScope,
    private val remoteSource: RemoteSource,
    private val appConfig: AppConfig,
    private val deviceInfo: DeviceInfo,
) {
    /**
     * Replaced as a whole by the fetched map and never merged with it.
     */
    private val remoteValues = MutableStateFlow<Map<String, String>>(emptyMap())

    init {
        scope.launch {
            runCatching {
                remoteSource.fetchValues(
                    keys = KEYS,
                    context = mapOf(
                        "platform" to appConfig.platform.name.lowercase(),
                        "environment" to appConfig.environment.name.lowercase(),
                        "appVersion" to appConfig.versionName,
                        "osVersion" to deviceInfo.osVersion,
                        "deviceModel" to deviceInfo.deviceModel,
                    ),
                )
            }.onSuccess { remoteValues.value = it }
        }
    }

    /** Percent of users (0-100) whose PostHog session is recorded. */
    val posthogSampling: Int
        get() = int(POSTHOG_SAMPLING, 0)

    /** Percent of users (0-100) whose Smartlook session is recorded. */
    val smartlookSampling: Int
        get() = int(SMARTLOOK_SAMPLING, 0)

    val isTodosEnabled: Boolean
        get() = boolean(TODOS_ENABLED, false)

    val isRecordSummaryDisabled: Boolean
        get() = boolean(RECORD_SUMMARY_DISABLED, false)

    val isMembershipGiftEnabled: Boolean
        get() = boolean(MEMBERSHIP_GIFT_ENABLED, false)

    val isChatEnabled: Boolean
        get() = boolean(CHAT_ENABLED, true)

    fun isHomeDashboardEnabled(): Boolean = boolean(HOME_DASHBOARD_ENABLED, false)

    fun isChartTutorialEnabled(): Boolean = boolean(CHART_TUTORIAL_ENABLED, true)

    fun isHomeChartOptionsEnabled(): Boolean = boolean(HOME_CHART_OPTIONS_ENABLED, true)

    fun isWithingsEnabled(): Boolean = boolean(WITHINGS_ENABLED, true)

    /**
     * The value is trimmed before parsing, so " 25 " gives 25, while "25%" is not an integer and
     * gives the default.
     */
    private fun int(key: String, default: Int): Int = remoteValues.value[key]?.trim()?.toIntOrNull() ?: default

    /**
     * Matching ignores case and surrounding spaces, so " TRUE " gives true. Any other text, such
     * as "yes", gives the default, and so does a missing key.
     */
    private fun boolean(key: String, default: Boolean): Boolean =
        when (remoteValues.value[key]?.trim()?.lowercase()) {
            "true", "1" -> true
            "false", "0" -> false
            else -> default
        }

    private companion object {
        const val POSTHOG_SAMPLING = "posthog_sampling"
        const val SMARTLOOK_SAMPLING = "smartlook_sampling"
        const val TODOS_ENABLED = "todos_enabled"
        const val RECORD_SUMMARY_DISABLED = "record_summary_disabled"
        const val MEMBERSHIP_GIFT_ENABLED = "membership_gift_enabled"
        const val CHAT_ENABLED = "chat_enabled"
        const val HOME_DASHBOARD_ENABLED = "home_dashboard_enabled"
        const val CHART_TUTORIAL_ENABLED = "chart_tutorial_enabled"
        const val HOME_CHART_OPTIONS_ENABLED = "home_chart_options_enabled"
        const val WITHINGS_ENABLED = "withings_enabled"

        /**
         * These are the keys passed to fetchValues, so a new flag's constant is added here as well
         * for its value to be requested.
         */
        val KEYS = listOf(
            POSTHOG_SAMPLING, SMARTLOOK_SAMPLING, TODOS_ENABLED, RECORD_SUMMARY_DISABLED, MEMBERSHIP_GIFT_ENABLED,
            CHAT_ENABLED, HOME_DASHBOARD_ENABLED, CHART_TUTORIAL_ENABLED, HOME_CHART_OPTIONS_ENABLED, WITHINGS_ENABLED,
        )
    }
}
