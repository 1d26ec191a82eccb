/*
 * Compose stat tiles. renderStatsFrame draws a small optional label above a large centered value
 * inside a clipped, colored, padded column. It fades the label when the tile is hidden, fades the
 * value when it is hidden or loading, and ignores clicks in both states. The other tile functions
 * only build the label or value text and pass it to that frame: a text source, a ready annotated
 * string, an uppercased string label, or a Weight formatted with the decimal separator from an
 * injected DurationFormatter. statsBoxMulti is a separate tile that cycles through pages on
 * horizontal drag or tap and animates between them.
 */
package stats

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.formatMeasure
import app.ui.ColorPalette
import app.ui.alwaysClick
import model.Weight
import org.koin.compose.koinInject
import paging.DurationFormatter

/**
 * Shows the source's text, or "-" when source is null, so an absent value still fills the value
 * line.
 */
@Composable
fun renderStatsBox(source: TextSource?,
                                              label: AnnotatedString? = null,
                                              fontWeight: FontWeight = FontWeight.Medium, color: Color = ColorPalette.error,
                                              background: Color = ColorPalette.border, shape: Shape = RoundedCornerShape(12.dp),
                                              isHidden: Boolean = false, isLoading: Boolean = false, onClick: (() -> Unit)? = null, modifier: Modifier = Modifier) {
    renderStatsFrame(label, fontWeight, color, background, modifier, shape, isHidden, isLoading, onClick) {
        Text(source?.text ?: AnnotatedString("-"), fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    }
}

/**
 * Same frame as renderStatsBox, but with a non-null value. Because value sits between background
 * and shape, it has to be passed by name unless every earlier argument is given.
 */
@Composable
fun renderValueBox(label: AnnotatedString? = null, fontWeight: FontWeight = FontWeight.Medium, color: Color = ColorPalette.error,
                                              background: Color = ColorPalette.border, value: AnnotatedString,
                                              shape: Shape = RoundedCornerShape(12.dp), isHidden: Boolean = false, isLoading: Boolean = false,
                                              onClick: (() -> Unit)? = null, modifier: Modifier = Modifier) = renderStatsFrame(label, fontWeight, color, background, modifier, shape,
    isHidden, isLoading, onClick) {
    Text(value, fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
}

@Composable
fun renderStatsFrame(label: AnnotatedString? = null, fontWeight: FontWeight = FontWeight.Medium, color: Color = ColorPalette.error,
                           background: Color = ColorPalette.border, modifier: Modifier = Modifier,
                           shape: Shape = RoundedCornerShape(12.dp), isHidden: Boolean = false, isLoading: Boolean = false,
                           onClick: (() -> Unit)? = null, content: @Composable () -> Unit) {
    // The provided style always uses Medium weight. The fontWeight parameter reaches only the
    // label, and every value text sets Bold itself.
    val textStyle = LocalTextStyle.current.copy(color = color, fontWeight = FontWeight.Medium)
    // Clipping comes before clickable, so the ripple stays inside the shape. The click is attached
    // only when onClick exists and the tile is neither hidden nor loading, so a faded tile cannot
    // be tapped.
    Column(modifier.clip(shape)
        .then(if (onClick != null && !isHidden && !isLoading) Modifier.clickable(onClick = onClick) else Modifier)
        .background(background)
        .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The label fades only on isHidden, so it stays readable while the value is loading.
        val labelAlpha = animateFloatAsState(if (isHidden) 0f else 1f).value
        // The value is fully opaque only when the tile is neither hidden nor loading.
        // StatsBoxAnimation.fade is given the same target value as the alpha itself.
        val contentAlpha = animateFloatAsState(if (!isHidden && !isLoading) 1f else 0f,
            StatsBoxAnimation.fade(if (isHidden || isLoading) 0f else 1f)).value
        CompositionLocalProvider(LocalTextStyle provides textStyle) {
            if (label != null) Text(label, Modifier.alpha(labelAlpha), fontSize = 11.sp, fontWeight = fontWeight, textAlign = TextAlign.Center)
            Box(Modifier.alpha(contentAlpha), contentAlignment = Alignment.Center) {
                // Invisible placeholder keeps the value line at full height
                Text("-", Modifier.alpha(0f), fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                // The content is stacked over the invisible placeholder in the same Box, so the
                // box is as tall as the larger of the two.
                content()
            }
        }
    }
}


/**
 * Uppercases the label, so "Total" becomes "TOTAL", and passes content through unchanged.
 */
@Composable
fun renderLabeledBox(label: String, fontWeight: FontWeight = FontWeight.Medium, color: Color = ColorPalette.error,
                       background: Color = ColorPalette.border, modifier: Modifier = Modifier,
                       shape: Shape = RoundedCornerShape(12.dp), isHidden: Boolean = false, isLoading: Boolean = false,
                       onClick: (() -> Unit)? = null, content: @Composable () -> Unit) = renderStatsFrame(AnnotatedString(label.uppercase()), fontWeight, color, background, modifier, shape,
    isHidden, isLoading, onClick, content)

/**
 * A null text produces no label row at all, not an empty one.
 */
@Composable
fun renderOptionalLabelBox(text: String? = null, fontWeight: FontWeight = FontWeight.Medium, color: Color = ColorPalette.error,
                             background: Color = ColorPalette.border, value: Weight?, showSign: Boolean = false, shape: Shape = RoundedCornerShape(12.dp),
                             isHidden: Boolean = false, isLoading: Boolean = false, onClick: (() -> Unit)? = null, modifier: Modifier = Modifier)
= statsBoxTextWithValue(text?.uppercase()?.let { AnnotatedString(it) }, fontWeight, color, background, value, showSign = showSign, shape = shape,
    isHidden = isHidden, isLoading = isLoading, onClick = onClick, modifier = modifier)

@Composable
fun statsBoxTextWithValue(label: AnnotatedString? = null,
                               fontWeight: FontWeight = FontWeight.Medium, color: Color = ColorPalette.error,
                               background: Color = ColorPalette.border,
    value: Weight?, suffix: String = "", showSign: Boolean = false, shape: Shape = RoundedCornerShape(12.dp),
    isHidden: Boolean = false, isLoading: Boolean = false, onClick: (() -> Unit)? = null, modifier: Modifier = Modifier) {
    // The separator is collected as state, so the tile recomposes when the formatter's
    // decimalSeparator changes.
    val instance = koinInject<DurationFormatter>()
    val decimalSeparator by instance.decimalSeparator.collectAsState()
    renderStatsFrame(label, fontWeight, color, background, modifier, shape, isHidden, isLoading, onClick) {
        Text(buildAnnotatedString {
                // The plus sign needs showSign and an amount of at least 0.05. For example, 0.04
                // gets no sign and 0.05 gets "+". A null value counts as 0.0 and never gets a
                // sign.
                if (showSign && (value?.amount ?: 0.0) >= 0.05) append("+")
                append(value?.formatMeasure(true, decimalSeparator = decimalSeparator, fontSize = 15.sp) ?: AnnotatedString("-"))
                // The suffix is added at 15sp only when there is a value, so a null value shows
                // just "-".
                if (value != null) withStyle(SpanStyle(fontSize = 15.sp)) {
                    append(suffix)
                }}, fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    }
}

/**
 * Pages run from 0 to size - 1. size must be at least 1, because coerceIn(0, -1) throws
 * IllegalArgumentException when min exceeds max.
 */
@Composable
fun statsBoxMulti(page : Int, size: Int, background: Color, shape: Shape = RoundedCornerShape(12.dp), onPage: (Int)->Unit, modifier: Modifier = Modifier, content: @Composable (Int)->Unit) {
    val haptic = LocalHapticFeedback.current
    // An out-of-range page is clamped before use. For example, page 5 with size 3 shows page 2.
    val page_ = page.coerceIn(0, size - 1)
    // Keying on page_ and size restarts the gesture handler with current values. Without the keys,
    // the handler would keep computing from the page it first captured.
    Box(modifier = modifier.clip(shape).background(background)
        .pointerInput(page_, size) {
            // Dragging right goes to the previous page, dragging left to the next one
            detectHorizontalDragGestures { change, dragAmount ->
                change.consume()
                // Wraps around: from page 0 with size 3, dragging right gives (0 - 1 + 3) % 3 = 2.
                // onPage runs for every drag event that moves, not once per gesture.
                if (dragAmount > 0f) onPage((page_ - 1 + size) % size)
                else if (dragAmount < 0f) onPage((page_ + 1) % size)
                // The haptic fires for every drag event, including events with zero movement.
                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            }
        }
        .alwaysClick {
            // A tap always advances, and the last page wraps to the first. For example, page 2 of
            // 3 goes to 0.
            onPage((page_ + 1) % size)
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }) {
        // Animates whenever page_ changes, and passes the target page index to content.
        AnimatedContent(page_, Modifier) {
            content(it)
        }
    }
}
