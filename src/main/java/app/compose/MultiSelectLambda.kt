package app.compose

import androidx.compose.runtime.Composable
import app.account.EditProfileViewModel.ProfileAction
import app.account.EditProfileViewModel.ProfileEditState
import app.core.HeightUnit
import app.core.Height
import app.screens.HeightScreen
import api.graphql.Sex
import kotlin.Unit

/**
 * MultiSelect - Multiple selection (height with unit, sex defaults to male)
 */
internal val MultiSelectLambda: @Composable (ProfileEditState, (ProfileAction) -> Unit) -> Unit =
    { state, onAction ->
        fun onFirstSelected(it: HeightUnit) {
            // A unit change is saved on its own; the screen reads the current unit back from
            // state.unitHeight.
            onAction(ProfileAction.SaveHeightUnit(it))
        }

        fun onSecondSelected(it: Height) {
            // Height values are saved through SaveHeight; sex falls back to MALE when unset.
            onAction(ProfileAction.SaveHeight(it))
        }

        HeightScreen(
            isOnboarding = false,
            height = state.height,
            onUnitChange = ::onFirstSelected,
            sex = state.sex ?: Sex.MALE,
            unit = state.unitHeight,
            onSubmit = ::onSecondSelected,
        )
    }
