/*
 * Turns incoming URLs into a list of screens to show and holds it in a state flow until cleared.
 * resolveDestinations matches the encoded path, or the host "log", and returns null for anything
 * it does not know. handleUrl publishes only non-null results, so an unknown link leaves any
 * pending list in place, while openDirectMessage always overwrites the state.
 */
package paging

import analytics.Analytics
import analytics.AnalyticsEvent
import app.account.Screen
import app.account.Screen2 as HomeTab
import kotlinx.coroutines.flow.MutableStateFlow
import io.ktor.http.Url
import kotlinx.datetime.LocalDate

class DeepLinkViewModel(
    private val analytics: Analytics,
) {
    /**
     * Holds the most recently resolved or opened screen list, or null when nothing is pending or
     * after clearState.
     */
    val state: MutableStateFlow<List<Screen>?> = MutableStateFlow(null)

    fun clearState() { state.value = null }

    fun handleUrl(url: Url) {
        val resolvedScreens = resolveDestinations(url)
        if (resolvedScreens != null) {
            state.value = resolvedScreens
        }
    }

    fun resolveDestinations(url: Url): List<Screen>? {
        // Branches are tried in order, so exact path matches win over the host check and the
        // invite prefix; for example host "log" with path "/" resolves to Home alone.
        when {
            url.encodedPath == "/auth/sign-in" -> {
                return listOf(
                    Screen.Welcome,
                    Screen.Login,
                )
            }
            url.encodedPath == "/auth/magic-link" -> {
                // Both query parameters are required; if either is missing the link resolves to
                // null.
                val action = url.parameters.get("action") ?: return null
                val code = url.parameters.get("code") ?: return null
                // Only the action "sign_in" is accepted, and that same value is passed on to the
                // MagicLink screen.
                return when (action) {
                    "sign_in" -> {
                        listOf(
                            Screen.Welcome,
                            Screen.Login,
                            Screen.MagicLink(
                                code = code,
                                action = action,
                            ),
                        )
                    }
                    else -> {
                        null
                    }
                }
            }
            url.encodedPath == "/auth/withings/connected" -> {
                return listOf(
                    Screen.Home(initialTab = HomeTab.Profile),
                    Screen.Settings,
                    Screen.SettingsWithings(connected = true),
                )
            }
            url.encodedPath == "/settings/withings" -> {
                return listOf(
                    Screen.Home(initialTab = HomeTab.Profile),
                    Screen.Settings,
                    Screen.SettingsWithings()
                )
            }
            url.encodedPath == "/settings/account" -> {
                return listOf(
                    Screen.Home(initialTab = HomeTab.Profile),
                    Screen.Settings,
                    Screen.SettingsAccount,
                )
            }
            url.encodedPath == "/" -> {
                return listOf(Screen.Home())
            }
            url.host == "log" -> {
                // String.toBoolean accepts "true" in any letter case; the event is tracked during
                // resolution, so it fires whenever this method runs, even if the result is never
                // published.
                if (url.parameters.get("isWidget")?.toBoolean() == true) {
                    analytics.track(AnalyticsEvent.Widget.Opened)
                }
                return listOf(
                    Screen.Home(),
                    Screen.WeightLogSheet(
                        date = LocalDate.today(),
                    ),
                )
            }
            url.encodedPath.startsWith("/invite/") -> {
                // Everything after the prefix becomes the username, still percent-encoded and
                // including any further slashes; for example "/invite/a%20b" gives "a%20b".
                val ownerSlug = url.encodedPath.removePrefix("/invite/")
                return listOf(
                    Screen.Home(initialTab = HomeTab.Home),
                    Screen.BuddyProfile(username = ownerSlug),
                )
            }
            else -> return null
        }
    }

    /**
     * Replaces the navigation state with the direct messages tab and the chat [chatId] on top of it,
     * passing [messageContent] as the pending message.
     */
    fun openDirectMessage(
        chatId: String,
        messageContent: String,
    ) {
        // Overwrites any pending list without checking it.
        state.value = listOf(
            Screen.Home(initialTab = HomeTab.DirectMessages),
            Screen.Chat(
                chatId = chatId,
                prefilledMessage = messageContent,
            ),
        )
    }
}
