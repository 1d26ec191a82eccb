package dimens

import androidx.compose.ui.unit.dp

/** Sizes shared by several screens. */
object Dimens {
    /** The least height of a weight picker wheel. */
    val weightPickerMinHeight = 200.dp
}
