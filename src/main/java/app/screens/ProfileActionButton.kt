/*
 * Renders a "Profile" button inside a row when the chat feature flag is on. Clicking it opens a
 * chat screen keyed by the current user's id, or the username picker when no username is set. The
 * composable keeps its dependencies as constructor fields and hands the click to a companion
 * function that takes state, navigation and analytics as arguments, so the click logic can run
 * without an instance.
 */
package app.screens

import app.account.BuddyViewModel
import app.account.Screen
import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import lanrotix.ProfileFlowMode
import app.sync.FeatureFlags
import app.ui.ColorPalette
import app.ui.LoadingButton

internal class ProfileActionButton(

    // -------------------------------------------------------------
    // Data + dependencies
    // -------------------------------------------------------------
    private val featureFlags: FeatureFlags,
    private val viewState: BuddyViewModel.State,
    private val navController: NavHostController?,
    private val analytics: Analytics,
    private val buttonScope: RowScope,
    private val modifier: Modifier
) {

    // ----------------------------------------------------------------
    // PUBLIC: Composables
    // ----------------------------------------------------------------

    @Composable
    fun drawButton() {
        // When the flag is off nothing is emitted, so other weighted children of the row take the
        // space this button would have used.
        if (featureFlags.isChatEnabled) {
            // weight(1f) exists only in RowScope, hence the with(buttonScope) wrapper; it makes
            // the button share the row's leftover width with other weighted siblings.
            LoadingButton(
                onClick = {
                    onProfileClick(
                        viewState, navController, analytics
                    )
                },
                modifier = with(buttonScope) { modifier.weight(1f) }
                    .defaultMinSize(minHeight = 44.dp)
                    .padding(start = 12.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ColorPalette.info,
                    contentColor = Color.White,
                ),
            ) {
                Text(
                    text = "Profile",
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
            }
        }
    }

    // -------------------------------------------------------------
    // Handlers
    // -------------------------------------------------------------

    companion object {

        /**
         * A null navController turns every navigate call below into a no-op, while the analytics
         * event on the chat path is still tracked.
         */
        fun onProfileClick(
            viewState: BuddyViewModel.State,
            navController: NavHostController?,
            analytics: Analytics
        ) {
            val username = viewState.username
            // Null, empty and whitespace-only usernames all take the picker branch.
            if (!username.isNullOrBlank()) {
                // If the username is set but the user or its id is null, nothing happens: no event
                // and no navigation.
                viewState.user?.id?.let { userId ->
                    analytics.track(
                        AnalyticsEvent.ProfileClicked(
                            screen = AnalyticsEvent.Screen.PROFILE,
                        )
                    )
                    // Joining a one-element list gives just the id string, so id 42 becomes "42".
                    // That string is passed to Screen.Chat as userIds.
                    val roomKey = listOf(userId.toString()).joinToString(",")
                    navController?.navigate(
                        Screen.Chat(userIds = roomKey)
                    )
                }
            } else {
                // Without a username the user has to pick one first
                navController?.navigate(Screen.PickUsername(ProfileFlowMode.buddyProfile))
            }
        }
    }
}
