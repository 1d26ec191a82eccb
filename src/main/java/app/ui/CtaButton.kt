/*
 * Renders the large call-to-action button with a 64 dp minimum height, an 18 dp rounded shape and
 * a single centred 20 sp label, and plays a keyboard-tap haptic on each press. One interaction
 * source feeds both the haptic collector and LoadingButton, which receives the shape, colours,
 * content, enabled, loading and onClick. This variant does not force full width, so the caller's
 * modifier decides the width.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.FontDefaults

@Composable
fun CTAButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    val haptic = LocalHapticFeedback.current

    // Haptic feedback whenever the button is pressed
    LaunchedEffect(interactionSource) {
        // Runs until the button leaves composition. Passing a different interactionSource restarts
        // it, but a new haptic instance alone does not.
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Press) {
                haptic.performHapticFeedback(HapticFeedbackType.KeyboardTap)
            }
        }
    }
    val shape = RoundedCornerShape(18.dp)
    // The minimum height applies only when the incoming constraints leave it open. The width wraps
    // the content unless the caller's modifier sets it.
    val buttonModifier = modifier.defaultMinSize(minHeight = 64.dp)
    val colors = ButtonDefaults.buttonColors(
        containerColor = ColorPalette.info,
        contentColor = Color.White,
        disabledContainerColor = ColorPalette.success,
        disabledContentColor = ColorPalette.disabled
    )
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = text,
            color = when {
                // The label dims when the button is disabled or loading. enabled=true with
                // loading=true gives the pressed colour, and only enabled=true with loading=false
                // gives white.
                !enabled || loading -> ColorPalette.pressed
                else -> Color.White
            },
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontDefaults.localFontFamilyText.current,
            textAlign = TextAlign.Center
        )
    }

    LoadingButton(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        loading = loading,
        shape = shape,
        colors = colors,
        interactionSource = interactionSource,
        content = content
    )
}
