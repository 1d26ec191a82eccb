/*
 * Shows the age screen outside onboarding with the stored age and sends each submitted value to
 * the handler as a SaveAge action.
 */
package app.compose

import androidx.compose.runtime.Composable
import app.account.EditProfileViewModel.ProfileAction
import app.account.EditProfileViewModel.ProfileEditState
import app.screens.AgeScreen
import kotlin.Unit

/**
 * IntSelect - Age selection
 */
internal val IntSelectLambda: @Composable (ProfileEditState, (ProfileAction) -> Unit) -> Unit =
    { state, onAction ->
        fun onIntSelected(value: Int) {
            // Passed by reference as onSubmit, so it runs once per submit.
            onAction(ProfileAction.SaveAge(value))
        }
        AgeScreen(
            isOnboarding = false,
            age = state.age,
            onSubmit = ::onIntSelected,
        )
    }
