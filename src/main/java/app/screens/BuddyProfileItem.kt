/*
 * Renders the header of another user's profile as a single lazy-list item. It draws a grey card
 * behind the name, username, avatar, tags, bio, follow controls and stats. All data is read from
 * the user fragment and the view-model state snapshot passed in at construction, and nothing is
 * stored or changed here. Input leaves the class in only three ways: follow-related clicks are
 * logged through analytics and then sent to onAction as BuddyViewModel actions, while follower and
 * following counts open a list screen through navController. A null navController simply disables
 * that navigation.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.account.BuddyViewModel
import app.account.FollowersTab as Tab
import app.account.Screen
import app.apollo.displayName
import app.graphql.fragment.UserFields
import app.icons.AppIcons
import app.icons.vectors.Verified
import app.sync.FeatureFlags
import app.ui.AvatarWithCreatorBadge
import app.ui.BorderSide
import app.ui.BuddyRelationActions
import app.ui.ColorPalette
import app.ui.UserStats
import app.ui.UserTags
import app.ui.sharedTransitionElement
import app.ui.sideBorder
import analytics.Analytics
import analytics.AnalyticsEvent

/**
 * Header item of a buddy's profile
 * Shows user info, stats, and action options
 */
internal class BuddyProfileItem(
        private val user: UserFields,
        private val viewState: BuddyViewModel.State,
        private val navController: NavHostController?,
        private val analytics: Analytics,
        private val onAction: (BuddyViewModel.Action) -> Unit,
        private val featureFlags: FeatureFlags,
        private val modifier: Modifier
) {
    /**
     * Because Content is declared on LazyItemScope, it can only be called from inside an item
     * block of a lazy list. It emits the header Column followed by a Spacer that sits outside the
     * Column, so the card fill and bottom divider end before that extra space.
     */
    @Composable
    fun LazyItemScope.Content() {
        Column(
                modifier =
                        Modifier.fillMaxWidth()
                                // Rounded card behind the header, open at the bottom
                                .drawWithCache {
                                    // The fill shape is rebuilt on every draw pass from the
                                    // current size. Its top edge sits 64dp below the item top and
                                    // its bottom edge 65dp above the item bottom. For a header
                                    // 400dp tall, the grey area spans 64dp to 335dp. The first row
                                    // has no top padding and holds the 128dp avatar, so the upper
                                    // half of the avatar rises above the card's rounded top edge.
                                    onDrawBehind {
                                        val path = Path()
                                        val top = 64.dp.toPx()
                                        val bottom = size.height - 65.dp.toPx()
                                        // Only the two top corners get the 24dp radius. The bottom
                                        // corners stay square.
                                        path.addRoundRect(
                                                RoundRect(
                                                        rect = Rect(Offset(0f, top), Offset(size.width, bottom)),
                                                        topLeft = CornerRadius(24.dp.toPx()),
                                                        topRight = CornerRadius(24.dp.toPx())
                                                )
                                        )
                                        drawPath(path, Color.LightGray)
                                    }
                                }
                                // Bottom divider
                                .sideBorder(1.dp, ColorPalette.outline, setOf(BorderSide.bottom))
                                .padding(horizontal = 20.dp)
                                .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // SpaceBetween pushes the name block to the left edge and the avatar to the right
            // edge. Bottom alignment lines the username row up with the avatar's lower edge
            // instead of its top.
            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom
            ) {
                // Name, username and verified badge
                Column {
                    Text(
                            text = user.displayName(),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 32.sp
                    )

                    Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The username is shown with an "@" prefix. It shares the 32sp line height
                        // of the name above so that both lines have the same vertical rhythm.
                        Text(text = "@${user.username}", fontSize = 17.sp, lineHeight = 32.sp)

                        // The verified icon appears only for creators. Its contentDescription is
                        // null, so accessibility services skip it and announce only the username.
                        if (user.isCreator) {
                            Icon(
                                    imageVector = AppIcons.Verified,
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = ColorPalette.primaryContainer
                            )
                        }
                    }
                }

                // Profile image
                AvatarWithCreatorBadge(
                        user = user,
                        modifier = Modifier.sharedTransitionElement("avatar-${user.id}").size(128.dp),
                        borderWidth = 4.dp
                )
            }

            // User tags
            UserTags(
                    gender = user.sex,
                    age = user.age,
                    height = viewState.heightCm,
                    startWeight = viewState.weightLb,
                    goalWeight = viewState.weightKg,
                    bmi = viewState.bmi
            )

            // Bio
            user.bio?.let {
                // A bio that is empty or only whitespace renders nothing, which avoids an empty
                // block with 12dp of padding above and below plus the column's 12dp spacing.
                if (it.isNotBlank()) {
                    Text(
                            text = it,
                            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                            color = ColorPalette.onSurfaceVariant,
                            fontSize = 15.sp,
                            lineHeight = 21.sp
                    )
                }
            }

            // Action buttons
            if (viewState.fetchMeLoadingState.isSuccess) {
                // The current user is read only after the fetch of "me" has succeeded. While that
                // fetch is loading or has failed, no relation buttons are shown at all.
                val userProfile = viewState.me

                // Only show if viewing another user's profile
                if (userProfile?.id != user.id) {
                    // Buttons are hidden only when both ids match. If me is null, the comparison
                    // is null against the viewed id, so the buttons still appear.
                    Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top
                    ) {
                        // Every click handler follows the same order: it first records an
                        // analytics event tagged with location "buddy_profile" and the target user
                        // id, and then dispatches the matching action with the followStatusId
                        // supplied by the button. Each loading state is mapped with an empty
                        // lambda, so the buttons receive Unit as the value and react only to the
                        // state's progress.
                        BuddyRelationActions(
                                user = user,
                                followStatus = viewState.iAmFollowing,
                                followStatusFields = viewState.iAmFollowed,
                                modifier = Modifier.weight(1f),
                                followResult = viewState.followLoadingState.map { },
                                onFollowClick = { followStatusId ->
                                    analytics.track(
                                            AnalyticsEvent.Follow(
                                                    targetUserId = user.id,
                                                    location = "buddy_profile"
                                            )
                                    )
                                    onAction(BuddyViewModel.Action.Follow(followStatusId))
                                },
                                removeFollowerResult = viewState.removeFollowerLoadingState.map { },
                                onRemoveFollowerClick = { followStatusId ->
                                    analytics.track(
                                            AnalyticsEvent.RemoveFollower(
                                                    targetUserId = user.id,
                                                    followStatusId = followStatusId,
                                                    location = "buddy_profile"
                                            )
                                    )
                                    onAction(BuddyViewModel.Action.RemoveFollower(followStatusId))
                                },
                                unfollowResult = viewState.unfollowLoadingState.map { },
                                onUnfollowClick = { followStatusId ->
                                    analytics.track(
                                            AnalyticsEvent.Unfollow(
                                                    targetUserId = user.id,
                                                    followStatusId = followStatusId,
                                                    location = "buddy_profile"
                                            )
                                    )
                                    onAction(BuddyViewModel.Action.Unfollow(followStatusId))
                                },
                                acceptFollowingResult = viewState.acceptFollowingLoadingState.map { },
                                onAcceptFollowingClick = { followStatusId ->
                                    analytics.track(
                                            AnalyticsEvent.AcceptFollow(
                                                    targetUserId = user.id,
                                                    followStatusId = followStatusId,
                                                    location = "buddy_profile"
                                            )
                                    )
                                    onAction(BuddyViewModel.Action.AcceptFollow(followStatusId))
                                }
                        ) {
                            // The extra profile action is passed as the trailing content of the
                            // relation actions. It receives the same state, navigation and
                            // analytics objects as the rest of the header, together with this
                            // item's outer modifier.
                            ProfileActionButton(
                                    featureFlags = featureFlags,
                                    viewState = viewState,
                                    navController = navController,
                                    analytics = analytics,
                                    weightModifier = Modifier.weight(1f),
                                    modifier = modifier
                            )
                        }
                    }
                }
            }

            // The first three stats are named arguments. The remaining ones are positional and
            // must stay in UserStats' parameter order. planStartDate is parsed as an ISO
            // year-month-day string by kotlinx-datetime, and a null value stays null.
            UserStats(
                    weighIns = viewState.recordsCount,
                    followerCount = viewState.followersCount,
                    followingCount = viewState.followingCount,
                    viewState.weightLb,
                    viewState.weightValue,
                    viewState.targetWeight,
                    user.planStartDate?.let { kotlinx.datetime.LocalDate.parse(it) },
                    viewState.cursor,
                    onFollowersClick = { showFollowers(viewState, navController) },
                    onFollowingClick = { showFollowing(viewState, navController) }
            )
        }

        // Add extra space at the bottom
        Spacer(modifier = Modifier.height(16.dp))
    }



    /**
     * Navigates to the followers/following screen with the Followers tab selected. The id is taken
     * from viewState.user rather than from the user field, and it is converted to a string for the
     * route.
     */
    private fun showFollowers(
        viewState: BuddyViewModel.State,
        navController: NavHostController?
    ) {
        val userId = viewState.user?.id
        // If either the state's user or the nav controller is missing, the click is silently
        // ignored.
        if (userId != null && navController != null) {
            navController.navigate(
                Screen.FollowersFollowing(
                    userId.toString(),
                    Tab.Followers
                )
            )
        }
    }

    /**
     * Mirrors showFollowers and differs only in opening the Following tab. Any change to how the
     * route is built needs to be made in both places.
     */
    private fun showFollowing(
        viewState: BuddyViewModel.State,
        navController: NavHostController?
    ) {
        val userId = viewState.user?.id
        if (userId != null && navController != null) {
            navController.navigate(
                Screen.FollowersFollowing(
                    userId.toString(),
                    Tab.Following
                )
            )
        }
    }

    /**
     * Extra action shown next to the relation buttons
     */
    @Composable
    private fun RowScope.ProfileActionButton(
            featureFlags: FeatureFlags,
            viewState: BuddyViewModel.State,
            navController: NavHostController?,
            analytics: Analytics,
            weightModifier: Modifier,
            modifier: Modifier
    ) {
        // Delegates to the app.screens.ProfileActionButton class by passing this RowScope as the
        // row receiver and then calling drawButton. The fully qualified name is needed because
        // this private method shares the class's name.
        app.screens.ProfileActionButton(featureFlags, viewState, navController, analytics, this, modifier).drawButton()
    }
}
