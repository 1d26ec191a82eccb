package app.account

import kotlinx.serialization.Serializable

/**
 * The tabs of the home screen, in the order the bottom bar shows them. Screen.Home carries the tab
 * it opens on.
 */
@Serializable
enum class Screen2 {
    Home,
    Education,
    Buddies,
    Profile,
    DirectMessages,
}
