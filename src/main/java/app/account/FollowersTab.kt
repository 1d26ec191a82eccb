package app.account

import kotlinx.serialization.Serializable

/** The two lists of the followers/following screen; Screen.FollowersFollowing opens on one. */
@Serializable
enum class FollowersTab {
    Followers,
    Following,
}
