/*
 * Turns press interactions from a key's interaction source into keyboard-tap haptic feedback.
 */
package app.ui

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.flow.FlowCollector

class KeyPressCollector(
    private val haptic: HapticFeedback,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Only Press triggers feedback; Release and Cancel are ignored, so each press gives a
        // single tap.
        if (value is PressInteraction.Press) {
            haptic.performHapticFeedback(HapticFeedbackType.KeyboardTap)
        }
    }
}
