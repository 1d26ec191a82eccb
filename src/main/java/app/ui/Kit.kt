package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sides of a box a border can be drawn on. */
enum class Edge {
    top, bottom, left, right;

    companion object {
        fun all(): Set<Edge> = entries.toSet()
        val all: Set<Edge> get() = entries.toSet()
    }
}

/** The edges under the names the callers use. */
typealias BorderEdge = Edge
typealias BorderSide = Edge
typealias Side = Edge

/** Where a border line sits against the edge. */
enum class Position { Inside, Middle, Outside }

typealias BorderPlacement = Position

/** A border along the given sides. */
fun Modifier.sideBorder(width: Dp, color: Color, sides: Set<Edge> = Edge.all(), placement: Position = Position.Inside): Modifier =
    border(width, color, sides, placement)

fun Modifier.borderSides(width: Dp, color: Color, sides: Set<Edge> = Edge.all()): Modifier =
    border(width, color, sides)

fun Modifier.edgeBorder(width: Dp, color: Color, edges: Set<Edge> = Edge.all()): Modifier =
    border(width, color, edges)

fun Modifier.sidesBorder(width: Dp, color: Color, sides: Set<Edge> = Edge.all()): Modifier =
    border(width, color, sides)

/** Clickable without the press ripple. */
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickableNoIndication(enabled = enabled, onClick = onClick)

/**
 * A Material button that shows a progress indicator instead of its content while loading, and
 * takes no clicks meanwhile.
 */
@Composable
fun LoadingButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    isLoading: Boolean = loading,
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = LocalContentColor.current,
                strokeWidth = 2.dp
            )
        } else {
            content()
        }
    }
}

/** The loading placeholder under the name the list screens use. */
@Composable
fun ShowLoadingScreen(modifier: Modifier = Modifier) = LoadingScreen(modifier)

/** The secondary button under the name the settings screens use. */
@Composable
fun secondaryButton(
    text: String,
    color: Color = AppColors.primary,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit
) = SecondaryButton(text, color, modifier, enabled, loading, onClick)

/** A screen heading: a title over a description; the screens name the two parts either way. */
@Composable
fun headingText(
    title: String? = null,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    heading: String? = null,
    subheading: String? = null,
    text: String? = null
) = Heading(modifier, title ?: heading.orEmpty(), subtitle ?: subheading ?: text.orEmpty())

/** A screen heading: [text] over [subtitle]. */
@Composable
fun Heading(text: String, subtitle: String, modifier: Modifier = Modifier) = Heading(modifier, text, subtitle)

/**
 * Dots for the pages of a pager, the current one highlighted; a tap on a dot reports its page.
 * The screens name the count, the current page and the tap action in several ways.
 */
@Composable
fun PageIndicator(
    pageCount: Int = 0,
    currentPage: Int = 0,
    modifier: Modifier = Modifier,
    onPageClick: (Int) -> Unit = {},
    pagerCount: Int = pageCount,
    size: Int = pagerCount,
    currentIndex: Int = currentPage,
    onPageClicked: (Int) -> Unit = onPageClick,
    activeColor: Color = AppColors.indicatorActive,
    inactiveColor: Color = AppColors.indicatorInactive
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        repeat(size) { page ->
            Box(
                Modifier
                    .size(8.dp)
                    .background(
                        if (page == currentIndex) activeColor else inactiveColor,
                        CircleShape
                    )
                    .clickable { onPageClicked(page) }
            )
        }
    }
}

/** The direction an arrow points. */
enum class ArrowDirection { Up, Down, Left, Right }

/** An index of a looping list brought into 0 until count (-1 in a list of 5 is 4). */
fun wrapIndex(index: Int, count: Int): Int = ((index % count) + count) % count
