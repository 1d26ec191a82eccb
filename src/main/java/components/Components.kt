package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.graphql.fragment.UserFields
import app.ui.Avatar
import app.ui.ArrowDiagonal
import app.ui.border as kitBorder
import app.ui.clickableNoIndication as kitClickableNoIndication
import app.ui.rotatedLayout
import app.ui.sideBorder as kitSideBorder
import app.ui.thenModifier
import app.ui.trySharedElement

// The design kit of app.ui under the names the buddy, profile and tutorial screens import.
typealias ArrowDirection = app.ui.ArrowDirection
typealias Edge = app.ui.Edge
typealias BorderSide = app.ui.Edge

fun Modifier.border(width: Dp, color: Color, edges: Set<Edge> = Edge.all()): Modifier =
    kitBorder(width, color, edges)

fun Modifier.sideBorder(width: Dp, color: Color, sides: Set<Edge> = Edge.all()): Modifier =
    kitSideBorder(width, color, sides)

/** Lays rotated content out with its width and height swapped. */
fun Modifier.vertical(): Modifier = rotatedLayout()

/** Chains [modifier] only when [condition] holds. */
fun Modifier.thenIf(condition: Boolean, modifier: Modifier): Modifier = thenModifier(condition, modifier)

fun Modifier.clickableNoIndication(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    kitClickableNoIndication(enabled, onClick)

/** Marks the element shared across screens under [key]. */
@Composable
fun Modifier.sharedTransition(key: String): Modifier = trySharedElement(key)

/** The user's avatar. */
@Composable
fun UserAvatar(user: UserFields?, modifier: Modifier = Modifier) = Avatar(user, modifier)

/** A trend arrow pointing down-right; callers rotate it for a rising trend. */
@Composable
fun TrendArrow(modifier: Modifier = Modifier, color: Color) = ArrowDiagonal(modifier, color)

private val streakVector: ImageVector by lazy {
    ImageVector.Builder(
        name = "Streak",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Placeholder art: one solid disc.
        path(fill = SolidColor(Color(0xFFFF8A00))) {
            moveTo(12f, 3f)
            arcTo(9f, 9f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 21f)
            arcTo(9f, 9f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 3f)
            close()
        }
    }.build()
}

/** The streak icon of the profile statistics. */
@Composable
fun streakIcon(): ImageVector = streakVector

/** The journey progress bar of a buddy's card, [width] wide. */
@Composable
fun WeightProgress(
    startingWeight: app.model.Weight,
    currentWeight: app.model.Weight,
    targetWeight: app.model.Weight,
    showLabels: Boolean = true,
    width: Dp? = null,
    modifier: Modifier = Modifier,
) = app.ui.JourneyProgressBar(startingWeight, currentWeight, targetWeight, showLabels, barWidth = width, modifier = modifier)
