/*
 * Renders a compact call-to-action button with an optional leading icon and a bold label, and
 * plays a keyboard-tap haptic on each press. The interaction source is shared by the haptic
 * collector and LoadingButton, so the presses that button reports are the ones that vibrate.
 * Shape, colours, sizing and row content are built here and passed to LoadingButton along with
 * enabled, loading and onClick.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.FontDefaults

@Composable
fun CTACompactButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    icon: ImageVector? = null,
    onClick: () -> Unit
) {
    // Captured by the effect when it starts; a new haptic instance alone does not restart the
    // collector, because the effect is keyed only on interactionSource.
    val haptic = LocalHapticFeedback.current

    // Haptic feedback whenever the button is pressed
    LaunchedEffect(interactionSource) {
        // Collection lasts while the button stays in composition and restarts only when a
        // different interactionSource is passed. It fires on Press, which is emitted at
        // touch-down, so a press later cancelled by dragging away still vibrates.
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Press) {
                haptic.performHapticFeedback(HapticFeedbackType.KeyboardTap)
            }
        }
    }
    val shape = RoundedCornerShape(12.dp)
    // The caller's modifier comes first. The 44 dp floor applies only when the incoming
    // constraints leave the minimum height open. fillMaxWidth then stretches the button to the
    // available width, so this variant spans its parent unless the caller's modifier narrows it
    // first.
    val buttonModifier = modifier.defaultMinSize(minHeight = 44.dp).fillMaxWidth()
    val colors = ButtonDefaults.buttonColors(
        containerColor = ColorPalette.info,
        contentColor = Color.White,
        disabledContainerColor = ColorPalette.success,
        disabledContentColor = ColorPalette.disabled
    )
    // Typed as a RowScope extension to match LoadingButton's content slot. The inner Row adds its
    // own 4 dp spacing and vertical centring between the icon and the label.
    val content: @Composable RowScope.() -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            if (icon != null) {
                // The icon is decorative, so contentDescription is null and the label next to it
                // carries the meaning for accessibility.
                androidx.compose.material3.Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
            Text(
                text = text,
                color = when {
                    // Only enabled decides the label colour here, and loading has no effect on it.
                    // For example, enabled=true with loading=true still gives white text.
                    !enabled -> ColorPalette.pressed
                    else -> Color.White
                },
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontDefaults.localFontFamilyText.current
            )
        }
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
