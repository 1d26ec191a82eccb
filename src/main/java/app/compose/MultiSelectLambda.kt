package app.compose

import androidx.compose.runtime.Composable
import app.account.EditProfileViewModel.ProfileAction
import app.account.EditProfileViewModel.ProfileEditState
import app.core.HeightUnit
import app.core.Weight
import app.screens.HeightScreen
import api.graphql.Sex
import kotlin.Unit

/**
 * MultiSelect - Multiple selection (height with unit, sex defaults to male)
 */
private val MultiSelectLambda: @Composable (ProfileEditState, (ProfileAction) -> Unit) -> Unit =
    { state, onAction ->
        fun onFirstSelected(it: HeightUnit) {
            // A unit change is saved on its own; the screen reads the current unit back from
            // state.unitHeight.
            onAction(SaveHeightUnit(it))
        }

        fun onSecondSelected(it: Weight) {
            // Height values arrive as Weight and are saved through SaveHeight; sex falls back to
            // MALE when unset.
            onAction(SaveHeight(it))
        }

        HeightScreen(
            isLoading = false,
            selectedFirst = state.height,
            onFirstSelected = ::onFirstSelected,
            selectedThird = state.sex ?: Sex.MALE,
            selectedFirstUnit = state.unitHeight,
            onSecondSelected = ::onSecondSelected,
        )
    }
