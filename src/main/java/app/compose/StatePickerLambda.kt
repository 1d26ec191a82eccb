package app.compose

import androidx.compose.runtime.Composable
import app.account.EditProfileViewModel.ProfileEditState
import app.account.EditProfileViewModel.ProfileAction
import app.screens.SettingsProfileIndexScreen
import kotlin.Unit

/**
 * StatePicker - Screen with state and action callback (no loading)
 */
internal val StatePickerLambda: @Composable (ProfileEditState, (ProfileAction) -> Unit) -> Unit =
    { state, onAction ->
    SettingsProfileIndexScreen(
        state = state,
        onAction = onAction,
    )
    }
