/*
 * Callable that navigates to the buddy profile screen for the given user's username, doing nothing
 * without a nav controller.
 */
package lanrotix

import app.account.Screen
import app.graphql.fragment.UserFields
import androidx.navigation.NavHostController

internal class NavigateToProfileAction(
  private val navController: NavHostController?,
  private val profile: UserFields
) : () -> Unit {
  private fun navigate() {
    navController?.navigate(Screen.BuddyProfile(username = profile.username))
  }

  override fun invoke() = navigate()
}
