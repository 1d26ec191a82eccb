/*
 * Shows the biological sex screen outside onboarding with the stored sex, which may be null, and
 * turns each submitted choice into a SaveSex action.
 */
package app.compose

import androidx.compose.runtime.Composable
import app.account.EditProfileViewModel.ProfileAction
import app.account.EditProfileViewModel.ProfileEditState
import app.screens.BiologicalSexScreen
import api.graphql.Sex
import kotlin.Unit

/**
 * GenderSelect - Gender selection
 */
internal val GenderSelectLambda: @Composable (ProfileEditState, (ProfileAction) -> Unit) -> Unit =
    { state, onAction ->
        fun onGenderSelected(it: Sex) {
            // A local function, so it can be passed by reference as onSubmit.
            onAction(ProfileAction.SaveSex(it))
        }
        BiologicalSexScreen(
            isOnboarding = false,
            sex = state.sex,
            onSubmit = ::onGenderSelected,
        )
    }
