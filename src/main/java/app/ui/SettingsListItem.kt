/*
 * Builds rounded, optionally clickable settings rows for Compose screens, plus switch rows built
 * on top of them. Every path ends in the slot-based SettingsListItem: the String overload wraps
 * its label as an AnnotatedString, and the AnnotatedString overload turns that into a Text placed
 * in the content slot. The switch overloads put a Switch in the trailing slot and send both a row
 * tap and a switch change to one onToggle callback. The caller owns the checked state.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.AppIcons
import app.icons.ChevronRightIcon

/**
 * Wraps the plain label as an AnnotatedString with no styling. Arguments go by name, so the
 * overloads can differ in parameter order.
 */
@Composable
fun SettingsListItem(
    icon: ImageVector? = null,
    label: String,
    showChevron: Boolean = false,
    trailing: @Composable RowScope.() -> Unit = {},
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    SettingsListItem(
        label = AnnotatedString(label),
        modifier = modifier,
        icon = icon,
        showChevron = showChevron,
        onClick = onClick,
        trailing = trailing
    )
}

/**
 * Puts the label in the content slot. weight(1f) gives the text all space left over after the
 * icon, trailing and chevron, which pushes those to the end edge.
 */
@Composable
fun SettingsListItem(
    icon: ImageVector? = null,
    label: AnnotatedString,
    showChevron: Boolean = false,
    trailing: @Composable RowScope.() -> Unit = {},
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    SettingsListItem(
        icon = icon,
        showChevron = showChevron,
        onClick = onClick,
        trailing = trailing,
        modifier = modifier
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            fontSize = 17.sp,
            color = ColorPalette.border
        )
    }
}

@Composable
fun SettingsListItem(
    icon: ImageVector? = null,
    showChevron: Boolean = false,
    trailing: @Composable RowScope.() -> Unit = {},
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit = {}
) {
    // A null onClick adds no clickable modifier, so the row has no ripple and no click semantics.
    val clickableModifier = if (onClick != null) {
        Modifier.clickable { onClick() }
    } else {
        Modifier
    }
    // Modifier order matters. Clipping before clickable keeps the ripple inside the 12dp corners.
    // The 64dp height is only a minimum, so taller content grows the row. Because padding comes
    // after clickable, the 16dp side insets still react to taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .defaultMinSize(minHeight = 64.dp)
            .then(clickableModifier)
            .background(ColorPalette.success)
            .padding(vertical = 0.dp, horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ColorPalette.info
            )
        }
        // Children sit in a fixed order (icon, content, trailing, chevron), 12dp apart. If content
        // has no weight, trailing follows it directly rather than sitting at the end.
        content()
        trailing()
        if (showChevron) {
            Icon(
                AppIcons.ChevronRightIcon, null,
                modifier = Modifier.size(24.dp),

                tint = ColorPalette.pressed
            )
        }
    }

}

/**
 * The row tap sends !checked, so with checked false a tap calls onToggle(true). Nothing changes on
 * screen until the caller passes the new checked value back.
 */
@Composable
fun SettingsSwitchListItem(
    label: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.info,
    onToggle: (Boolean) -> Unit
) {
    SettingsListItem(
        label = label,
        modifier = modifier,
        icon = null,
        showChevron = false,
        trailing = {
            Switch(
                checked = checked,
                onCheckedChange = onToggle,
                colors = LinaSwitchColors.copy(checkedTrackColor = color)
            )
        },
        onClick = {
            onToggle(!checked)
        }
    )
}

/**
 * The label is a RowScope slot, so callers can supply their own composable and give it a weight
 * themselves.
 */
@Composable
fun SettingsSwitchListItem(
    checked: Boolean,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.info,
    onToggle: (Boolean) -> Unit,
    label: @Composable (RowScope.() -> Unit) = {},
) {
    SettingsListItem(
        icon = null,
        showChevron = false,
        trailing = {
            Switch(checked, onToggle, colors = LinaSwitchColors.copy(checkedTrackColor = color))
        },
        modifier = modifier,
        onClick = {
            onToggle(!checked)
        },
        content = label
    )
}

/**
 * The getter is composable and builds new colors on each read. The switch overloads copy it and
 * replace only the checked track color. The unchecked track is the border color at 20% alpha.
 */
val LinaSwitchColors: SwitchColors
    @Composable get() {
        val colors = Color.Companion
        return SwitchDefaults.colors(
            checkedTrackColor = ColorPalette.info,
            uncheckedThumbColor = colors.White,
            uncheckedTrackColor = ColorPalette.border.copy(alpha = 0.2f),
            uncheckedBorderColor = colors.Transparent
        )
    }

/** A switch row under the argument names the health settings pass; [onTint] colours the switch when on. */
@Composable
fun SettingsSwitchListItem(
    text: String,
    checked: Boolean,
    onTint: Color = ColorPalette.info,
    onCheckedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) = SettingsSwitchListItem(text, checked, modifier, onTint, onCheckedChanged)
