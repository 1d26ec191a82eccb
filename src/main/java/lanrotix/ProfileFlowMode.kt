package lanrotix

import kotlinx.serialization.Serializable

/** Where the username / profile-visibility flow was started from; it decides where the flow ends. */
@Serializable
enum class ProfileFlowMode {
    onboarding,
    settings,
    buddyProfile,
    inviteFriends,
    reaction,
}
