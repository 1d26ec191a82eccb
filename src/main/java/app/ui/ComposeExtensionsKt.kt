/*
 * Collects small Compose helpers: conditional modifier chaining, custom layout and clip modifiers,
 * animation support for PaddingValues, and a few geometry conversions. Each helper is independent
 * and keeps no shared state. The PaddingValues converter, the spring spec and
 * animatePaddingValuesAsState work together: target paddings become four-component vectors, are
 * animated, and are turned back into paddings. All start and end values are resolved as
 * left-to-right, so in right-to-left layouts the start and end sides keep their logical meaning
 * rather than their screen side.
 */
package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * The lambda runs with the non-null value as its argument. For a null value the chain comes back
 * unchanged.
 */
fun <T : Any> Modifier.ifNotNull(value: T?, modifier: (T) -> Modifier): Modifier =
    if (value != null) then(modifier(value)) else this

/**
 * Appends the given modifier only when the condition holds; otherwise it appends the empty
 * Modifier, which leaves the chain as it was.
 */
fun Modifier.thenModifier(condition: Boolean, modifier: Modifier): Modifier =
    then(if (condition) modifier else Modifier)

/** Lays the content out with width and height swapped, centred on the original bounds. */
fun Modifier.rotatedLayout() = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // The reported size swaps the measured width and height, so a parent reserves the rotated
    // footprint.
    layout(placeable.height, placeable.width) {
        // The offset centres the unrotated content on the swapped box: for content 100 by 40, the
        // layout is 40 by 100 and placement is (-30, 30), which puts the content centre at (20,
        // 50).
        placeable.placeRelative(
            x = -(placeable.width / 2 - placeable.height / 2),
            y = -(placeable.height / 2 - placeable.width / 2)
        )
    }
}

/** Returns the modifier unchanged. */
@Composable
fun Modifier.trySharedElement(key: String): Modifier = this

/**
 * Measures the child within the incoming bounds and reports exactly the child's measured size.
 */
fun Modifier.paddedLayout() = layout { measurable, constraints ->
    val minHeight = constraints.minHeight
    // The height limit is kept at or above minHeight, since a Constraints with a maximum below its
    // minimum is rejected.
    val placeable = measurable.measure(
        Constraints(
            minWidth = constraints.minWidth,
            minHeight = minHeight,
            maxWidth = constraints.maxWidth,
            maxHeight = constraints.maxHeight.coerceAtLeast(minHeight)
        )
    )
    layout(placeable.width, placeable.height) {
        // Placed at the top-left corner with no offset and no right-to-left mirroring.
        placeable.place(0, 0)
    }
}

/** Clips the drawn content at each edge for which the flag is set; other edges stay unbounded. */
fun Modifier.drawWithEdges(
    drawLeft: Boolean = false,
    drawTop: Boolean = false,
    drawRight: Boolean = false,
    drawBottom: Boolean = false
) = drawWithContent {
    // An unset edge uses an extreme value, so content may draw past that side of the bounds.
    val adjustLeft = if (drawLeft) 0f else -Float.MAX_VALUE
    val adjustTop = if (drawTop) 0f else -Float.MAX_VALUE
    val adjustRight = if (drawRight) size.width else Float.MAX_VALUE
    val adjustBottom = if (drawBottom) size.height else Float.MAX_VALUE

    // With only drawTop set, the clip is (-MAX, 0, MAX, MAX): content above y = 0 is cut and the
    // other three sides stay open.
    clipRect(
        left = adjustLeft,
        top = adjustTop,
        right = adjustRight,
        bottom = adjustBottom
    ) {
        this@drawWithContent.drawContent()
    }
}

/** Visibility threshold for padding animations. */
val hairlinePadding = PaddingValues(0.1.dp)

/**
 * A spring that settles once every side is within 0.1 dp of the target.
 */
val paddingSpec: SpringSpec<PaddingValues> = spring(visibilityThreshold = hairlinePadding)

/**
 * Start and end are read with a left-to-right direction, so v1 is start, v2 top, v3 end and v4
 * bottom, in dp.
 */
val paddingConverter: TwoWayConverter<PaddingValues, AnimationVector4D> = TwoWayConverter(
    convertToVector = {
        val layoutDirection = LayoutDirection.Ltr
        AnimationVector4D(
            it.calculateStartPadding(layoutDirection).value,
            it.calculateTopPadding().value,
            it.calculateEndPadding(layoutDirection).value,
            it.calculateBottomPadding().value
        )
    },
    convertFromVector = {
        PaddingValues(
            it.v1.coerceAtLeast(0f).dp,
            it.v2.coerceAtLeast(0f).dp,
            it.v3.coerceAtLeast(0f).dp,
            it.v4.coerceAtLeast(0f).dp
        )
    }
)

/**
 * Animates between paddings using paddingConverter; each change of targetValue starts a new
 * animation from the current value, and interpolated values below zero come back as zero because
 * PaddingValues does not accept negative padding.
 */
@Composable
fun animatePaddingValuesAsState(
    targetValue: PaddingValues,
    animationSpec: AnimationSpec<PaddingValues> = paddingSpec,
    label: String = "PaddingValuesAnimation",
    finishedListener: ((PaddingValues) -> Unit)? = null
): State<PaddingValues> =
    animateValueAsState(
        targetValue, paddingConverter, animationSpec,
        label = label, finishedListener = finishedListener
    )

/**
 * Adds the two paddings side by side: PaddingValues(8.dp) plus PaddingValues(horizontal = 4.dp)
 * gives start 12, top 8, end 12, bottom 8.
 */
infix fun PaddingValues.addPaddingValues(other: PaddingValues): PaddingValues {
    val layoutDirection = LayoutDirection.Ltr
    return PaddingValues(
        start = calculateStartPadding(layoutDirection) + other.calculateStartPadding(layoutDirection),
        top = calculateTopPadding() + other.calculateTopPadding(),
        end = calculateEndPadding(layoutDirection) + other.calculateEndPadding(layoutDirection),
        bottom = calculateBottomPadding() + other.calculateBottomPadding()
    )
}

/**
 * Uses composed so that each element using the modifier gets its own remembered interaction
 * source.
 */
internal fun Modifier.clickableNoIndication(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // A null indication means a press shows no ripple or highlight; the source is remembered so it
    // survives recomposition.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null, enabled = enabled, onClick = { onClick() }
    )
}

/**
 * Clamps each axis separately: (-5, 50) in a rect from (0, 0) to (100, 40) becomes (0, 40);
 * coerceIn throws if left exceeds right or top exceeds bottom.
 */
fun coerceOffsetInRect(offset: Offset, rect: Rect): Offset =
    Offset(
        offset.x.coerceIn(rect.left, rect.right),
        offset.y.coerceIn(rect.top, rect.bottom)
    )

/**
 * Rounds each dimension to the nearest whole pixel, 10.5 becoming 11; a NaN dimension makes
 * roundToInt throw.
 */
fun Size.roundSizeToInt(): IntSize = IntSize(width.roundToInt(), height.roundToInt())
