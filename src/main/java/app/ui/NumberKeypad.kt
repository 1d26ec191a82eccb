/*
 * Draws a four-column numeric keypad in Compose and forwards each key to caller callbacks.
 * NumberKeypad lays out three digit columns and a right column in which backspace and submit each
 * take half the height. Every key goes through the content overload of Key, which owns a
 * remembered interaction source and plays a keyboard-tap haptic on each press through
 * KeyPressCollector. Digit keys pass their own label to onKey, while backspace, dismiss and submit
 * wrap zero-argument callbacks and drop the label. The label-named NumberKeypad overload and
 * Keypad only rename parameters, and Keypad never supplies onDismiss, so its bottom-left key is
 * always blank.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardHide
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import paging.DurationFormatter
import org.koin.compose.koinInject

/**
 * Each column runs top to bottom (1 4 7, 2 5 8 0, 3 6 9), giving rows 1 2 3 / 4 5 6 / 7 8 9 /
 * dismiss-or-blank 0 decimal-or-blank. The label-named overload forwards its arguments
 * positionally, so they must stay in this parameter order or the two booleans swap silently.
 */
@Composable
fun NumberKeypad(
    modifier: Modifier = Modifier,
    submitLabel: String = "Save",
    submitEnabled: Boolean = true,
    showDecimal: Boolean = false,
    onKey: (String) -> Unit,
    onBackspace: () -> Unit,
    onSubmit: () -> Unit,
    onDismiss: (() -> Unit)? = null,
) {
    // The decimal label comes from DurationFormatter.decimalSeparator and is collected as state, so the
    // key relabels whenever that flow emits.
    val decimalSeparator by koinInject<DurationFormatter>().decimalSeparator.collectAsState()
    // The height fixes four 48dp rows with three 4dp gaps: 4 × 48 + 3 × 4 = 204dp, matching the
    // spacedBy(4.dp) used inside each column.
    Row(
        modifier
            .fillMaxWidth()
            .height(4 * 48.dp + 3 * 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each column has weight 1f, so the four columns share the width left after the 4dp gaps
        // equally.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Key(value = "1", onClick = onKey)
            Key(value = "4", onClick = onKey)
            Key(value = "7", onClick = onKey)
            when (onDismiss) {
                // cornerBottomLeft rounds the bottom-start corner to 18dp, so this slot forms the
                // keypad's outer corner; a null onDismiss leaves a disabled blank key there
                // instead.
                null -> EmptyKey(shape = cornerBottomLeft)
                else -> DismissKey(shape = cornerBottomLeft, onClick = onDismiss)
            }
        }
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Key(value = "2", onClick = onKey)
            Key(value = "5", onClick = onKey)
            Key(value = "8", onClick = onKey)
            Key(value = "0", onClick = onKey)
        }
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Key(value = "3", onClick = onKey)
            Key(value = "6", onClick = onKey)
            Key(value = "9", onClick = onKey)
            when {
                // The decimal key sends the formatter's current separator string rather than a
                // fixed character. Without showDecimal, the slot is a disabled blank key so the
                // grid stays aligned.
                showDecimal -> Key(value = decimalSeparator, onClick = onKey)
                else -> EmptyKey()
            }
        }
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // With only two weighted children, backspace and submit each take half of this
            // column's height, so each spans roughly two digit rows.
            BackspaceKey(Modifier.weight(1f), onClick = onBackspace)
            SubmitKey(
                modifier = Modifier.weight(1f),
                onClick = onSubmit,
                enabled = submitEnabled,
                label = submitLabel,
            )
        }
    }
}

/** The keypad under the names the plan editor passes: the submit [label], [enabled], [allowDecimal]. */
@Composable
fun NumberKeypad(
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    allowDecimal: Boolean = false,
    onKey: (String) -> Unit,
    onBackspace: () -> Unit,
    onSubmit: () -> Unit,
    onDismiss: (() -> Unit)? = null,
) = NumberKeypad(modifier, label, enabled, allowDecimal, onKey, onBackspace, onSubmit, onDismiss)

/**
 * Uses the content overload of Key, so a check icon replaces the text; label remains only as the
 * icon's content description. The default shape rounds bottomEnd to 18dp, mirroring
 * cornerBottomLeft on the opposite corner.
 */
@Composable
fun ColumnScope.SubmitKey(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String,
    shape: Shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomStart = 4.dp, bottomEnd = 18.dp),
    onClick: () -> Unit,
) {
    // Gives a primary-container fill with white content while enabled; when disabled, keyColors
    // switches to the neutral key background and dimmed content.
    val colors = ButtonDefaults.keyColors(
        containerColor = AppColors.primaryContainer,
        contentColor = Color.White,
    )
    Key(
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 2.dp, pressedElevation = 0.dp),
        shape = shape,
        value = label,
        onClick = { onClick() },
    ) {
        Icon(
            imageVector = Icons.Default.Check,
            modifier = Modifier.size(24.dp),
            contentDescription = label,
        )
    }
}

/**
 * Disabled keys keep the same scrolledContainer fill as default enabled keys and only dim their
 * content, so a disabled SubmitKey loses its primary fill entirely.
 */
@Composable
fun ButtonDefaults.keyColors(
    containerColor: Color = AppColors.scrolledContainer,
    contentColor: Color = AppColors.onSurfaceVariant,
) = ButtonDefaults.buttonColors(
    containerColor = containerColor,
    contentColor = contentColor,
    disabledContainerColor = AppColors.scrolledContainer,
    disabledContentColor = AppColors.disabledContent,
)

@Composable
fun ColumnScope.BackspaceKey(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // BACKSPACE is passed as value but never shown, because the icon is the content and the
    // wrapper calls onClick without the string.
    Key(
        modifier.fillMaxWidth(),
        value = BACKSPACE,
        onClick = { onClick() },
        content = backspaceIcon,
    )
}

@Composable
fun ColumnScope.DismissKey(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(4.dp),
    onClick: () -> Unit,
) {
    // Reuses BACKSPACE as its value for the same reason: the icon replaces the text and the click
    // wrapper discards the value.
    Key(
        modifier.fillMaxWidth(),
        shape = shape,
        value = BACKSPACE,
        onClick = { onClick() },
        content = keyboardHideIcon,
    )
}

@Composable
fun ColumnScope.EmptyKey(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(4.dp),
) {
    // A disabled key with an empty label and a no-op click; it only fills a grid cell so
    // neighbouring keys keep their positions.
    Key(
        modifier,
        enabled = false,
        shape = shape,
        value = "",
        onClick = {},
    )
}

/**
 * Text overload that renders value in bold 17sp. It picks the colour from enabled explicitly, so
 * disabled keys use disabledContentColor.
 */
@Composable
fun ColumnScope.Key(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.keyColors(),
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    shape: Shape = RoundedCornerShape(4.dp),
    value: String,
    onClick: (String) -> Unit,
): Unit = Key(
    modifier = modifier.fillMaxWidth().weight(1f),
    enabled = enabled,
    colors = colors,
    elevation = elevation,
    shape = shape,
    value = value,
    onClick = onClick,
    content = {
        Text(
            text = value,
            fontSize = 17.sp,
            color = if (enabled) colors.contentColor else colors.disabledContentColor,
            fontWeight = FontWeight.Bold,
        )
    },
)

@Composable
fun ColumnScope.Key(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.keyColors(),
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
    shape: Shape = RoundedCornerShape(4.dp),
    value: String,
    onClick: (String) -> Unit,
    content: @Composable () -> Unit,
) {
    // Remembered so the same source survives recomposition; a new source on each pass would
    // restart the LaunchedEffect keyed on it.
    val source = remember { MutableInteractionSource() }
    val haptic = LocalHapticFeedback.current
    // Haptic feedback whenever the key is pressed
    LaunchedEffect(source) {
        // Collects for as long as the key stays in the composition. The effect is keyed only on
        // source, so it keeps the haptic instance read when it launched.
        source.interactions.collect(KeyPressCollector(haptic))
    }
    Button(
        modifier = modifier.fillMaxWidth().weight(1f),
        onClick = { onClick(value) },
        enabled = enabled,
        colors = colors,
        elevation = elevation,
        shape = shape,
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
        interactionSource = source,
    ) {
        content()
    }
}

/**
 * The positional RoundedCornerShape arguments are topStart, topEnd, bottomEnd and bottomStart, so
 * only the bottom-start corner gets 18dp.
 */
private val cornerBottomLeft = RoundedCornerShape(4.dp, 4.dp, 4.dp, 18.dp)

/**
 * Held as file-level composable lambdas, so every call site shares one instance instead of
 * creating a new lambda on each composition.
 */
private val backspaceIcon = @Composable {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.Backspace,
        contentDescription = "Backspace",
        modifier = Modifier.size(20.dp),
    )
}

private val keyboardHideIcon = @Composable {
    Icon(
        imageVector = Icons.Filled.KeyboardHide,
        contentDescription = "Hide keyboard",
        modifier = Modifier.size(20.dp),
    )
}

/**
 * Serves only as the value of the backspace and dismiss keys; it is never displayed and never
 * delivered to a callback.
 */
private const val BACKSPACE = "⌫"

/**
 * The keypad under a keypad field: digits, the decimal key when [allowLeadingDot] is set,
 * backspace and submit (enabled by [enabled]).
 */
@Composable
fun Keypad(
    modifier: Modifier = Modifier,
    submitLabel: String,
    enabled: Boolean = true,
    allowLeadingDot: Boolean = false,
    onKeyPressed: (String) -> Unit,
    onBackspace: () -> Unit,
    onSubmit: () -> Unit,
) = NumberKeypad(
    modifier = modifier,
    submitLabel = submitLabel,
    submitEnabled = enabled,
    showDecimal = allowLeadingDot,
    onKey = onKeyPressed,
    onBackspace = onBackspace,
    onSubmit = onSubmit,
)
