/*
 * Renders a selectable onboarding option as a rounded, full-width row that holds a radio button
 * and a title. Border and background colours animate over 100 ms between selected and unselected
 * values. Tapping the row or the radio button triggers the same click callback. A plain-string
 * overload wraps its title and forwards to the styled version.
 */
package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.LocalFontFamilyText

@Composable
fun OnboardingOptionItem(
    title: AnnotatedString,
    selected: Boolean,
    enabled: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val fontFamily = LocalFontFamilyText.current
    // When selected, the border is neutral and the fill is white. When unselected, both use the
    // success colour, so border and fill match.
    val borderColor = animateColorAsState(
        targetValue = if (selected) ColorPalette.neutral else ColorPalette.success,
        animationSpec = tween(100)
    )
    val backgroundColor = animateColorAsState(
        targetValue = if (selected) Color.White else ColorPalette.success,
        animationSpec = tween(100)
    )

    // Modifier order matters here. Clickable comes first, so the whole row, padding included,
    // reacts to taps. Padding comes after background, so the fill extends under it. The
    // shape-taking border call resolves to the foundation border, not the edge-based one. The
    // enabled flag only changes vertical padding: 16 dp when true, 24 dp otherwise.
    Row(
        modifier = modifier
            .fillMaxWidth()
            // Click without a ripple indication
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .border(
                width = 4.dp,
                color = borderColor.value,
                shape = RoundedCornerShape(12.dp)
            )
            .background(
                color = backgroundColor.value,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 16.dp)
            .padding(vertical = if (enabled) 16.dp else 24.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio button gets the row's own onClick, so tapping it has the same effect as
        // tapping the row.
        RadioButton(
            selected = selected,
            onClick = onClick
        )
        Text(
            text = title,
            color = ColorPalette.selection,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily,
            lineHeight = 22.sp
        )
    }
}

@Composable
fun OnboardingOptionItem(
    title: String,
    selected: Boolean,
    enabled: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The title becomes an AnnotatedString with no styling, and every other argument is passed
    // through unchanged.
    OnboardingOptionItem(
        title = AnnotatedString(title),
        selected = selected,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier
    )
}
