/*
 * Shows the body fat screen outside onboarding, seeded with the stored fraction and with the
 * state's sex, which falls back to MALE when null.
 */
package app.compose

import androidx.compose.runtime.Composable
import app.account.EditProfileViewModel.ProfileAction
import app.account.EditProfileViewModel.ProfileEditState
import app.screens.BodyFatScreen
import api.graphql.Sex
import kotlin.Unit

/**
 * DoubleInput - Body fat percentage input (sex defaults to male)
 */
internal val DoubleInputLambda: @Composable (ProfileEditState, (ProfileAction) -> Unit) -> Unit =
    { state, onAction ->
        fun onValueChanged(value: Double) {
            // Each submit goes straight to the caller's action handler, and this lambda keeps no
            // state of its own.
            onAction(ProfileAction.SaveBodyFat(value))
        }
        BodyFatScreen(
            isOnboarding = false,
            sex = state.sex ?: Sex.MALE,
            initialFraction = state.bodyFat,
            onSubmit = ::onValueChanged,
        )
    }
