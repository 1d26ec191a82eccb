/*
 * Adapts the kit's composables to the names and argument names that screens call them by, mostly
 * by forwarding to another composable with arguments renamed or reordered. Where a wrapper accepts
 * several names for one argument, each later parameter defaults to the earlier one, and the last
 * in that chain is the one passed on. It also adds a few small pieces of its own: lazily built
 * placeholder glyphs, a digits-only input filter, modifiers that swallow touches or fade edges,
 * and a one-line text field drawn from palette colours.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Alignment
import androidx.compose.runtime.remember
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.then
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Flag
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.Res
import app.resources.healthConnect
import app.resources.painterResource

// The kit's pieces under the names and argument names the screens call them by.

@Composable
fun CtaButton(
    text: String = "",
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    title: String = text,
    isEnabled: Boolean = enabled,
    isLoading: Boolean = loading,
    onClick: () -> Unit
) = CTAButton(title, modifier, isEnabled, isLoading, onClick = onClick)

/**
 * The first four arguments go by position, so their order must match that of CTACompactButton;
 * only icon and onClick are passed by name.
 */
@Composable
fun CompactCtaButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: ImageVector? = null,
    onClick: () -> Unit
) = CTACompactButton(text, modifier, enabled, loading, icon = icon, onClick = onClick)

/**
 * text defaults to title and onSelected to onClick, so a caller may use either name; when both are
 * given, the later name wins.
 */
@Composable
fun OnboardingOptionItemText(
    title: String = "",
    text: String = title,
    isSelected: Boolean,
    isEnabled: Boolean = false,
    onClick: () -> Unit = {},
    onSelected: () -> Unit = onClick,
    modifier: Modifier = Modifier
) = OnboardingOptionItem(text, isSelected, isEnabled, onSelected, modifier)

/** A screen heading without a description. */
@Composable
fun headingContent(modifier: Modifier = Modifier, text: String) = Heading(modifier, text)

/** A screen heading over a styled description. */
@Composable
fun headingAnnotated(modifier: Modifier = Modifier, heading: String, text: AnnotatedString) =
    Heading(modifier, heading, text)

/** A screen heading over its subtitle. */
@Composable
fun heading(modifier: Modifier = Modifier, text: String, subtitle: String = "") =
    Heading(modifier, text, subtitle)

/**
 * loading goes to LoadingButton's loading, which in turn becomes its isLoading default, so the
 * spinner shows and clicks are ignored while loading is true.
 */
@Composable
fun loadingButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) = LoadingButton(onClick, modifier, enabled, loading, shape, colors, contentPadding, content = content)

/** A top app bar showing [title]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(title: String, modifier: Modifier = Modifier) =
    TopAppBar(title = { Text(title, fontSize = 17.sp) }, modifier = modifier)

/** [content] in a card of [cornerRadius] casting a shadow of [color]. */
@Composable
fun ShadowedContent(modifier: Modifier = Modifier, color: Color, cornerRadius: Dp = 0.dp, content: @Composable () -> Unit) =
    Shadowed(modifier, color, blurRadius = cornerRadius) {
        // The clip rounds the content to the same radius passed as the shadow's blur radius; at
        // the default of zero the corners stay square.
        Box(Modifier.clip(RoundedCornerShape(cornerRadius))) { content() }
    }

/**
 * The content description lets accessibility services announce the logo by name.
 */
@Composable
fun HealthConnectLogo(modifier: Modifier = Modifier) =
    Image(painterResource(Res.drawable.healthConnect), contentDescription = "Health Connect", modifier = modifier)

/** The goal flag. */
@Composable
fun GoalIcon(modifier: Modifier = Modifier, tint: Color = ColorPalette.goalArrow) =
    Icon(Icons.Rounded.Flag, contentDescription = null, modifier = modifier, tint = tint)

/** A settings row under the argument names the settings screens pass. */
@Composable
fun SettingsListItem(
    modifier: Modifier = Modifier,
    title: String? = null,
    leftText: String? = title,
    text: String? = leftText,
    label: String? = text,
    icon: ImageVector? = null,
    iconLayout: ImageVector? = icon,
    showChevron: Boolean = false,
    hasChevron: Boolean = showChevron,
    trailing: @Composable RowScope.() -> Unit = {},
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit = {},
) = SettingsListItem(iconLayout, hasChevron, trailing, modifier, onClick?.takeIf { enabled }) {
    // label resolves through text, leftText and title in turn, so any of those names sets it; when
    // all are null no label is drawn, and a disabled row passes null as its click handler.
    if (label != null) {
        // weight(1f) gives the label the row's remaining width, pushing the content after it to
        // the row's end.
        Text(text = label, modifier = Modifier.weight(1f), fontSize = 17.sp, color = ColorPalette.border)
    }
    // Drawn after the label, inside the same row scope.
    content()
}

/** A settings row with [content] after [iconLayout]. */
@Composable
fun SettingsListItemLayout(
    modifier: Modifier = Modifier,
    iconLayout: ImageVector? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) = SettingsListItem(iconLayout, false, {}, modifier, onClick, content)

/**
 * Builds a 64 by 64 vector whose viewport matches its size in dp, so the path coordinates read
 * directly as dp.
 */
private fun placeholderGlyph(name: String, color: Color): ImageVector =
    ImageVector.Builder(name, 64.dp, 64.dp, 64f, 64f).apply {
        // Placeholder art: one solid rounded block.
        path(fill = SolidColor(color)) {
            // A six-sided block pointed at the middle of its left and right sides, inset 8 units
            // from every edge.
            moveTo(12f, 8f)
            lineTo(52f, 8f)
            lineTo(56f, 32f)
            lineTo(52f, 56f)
            lineTo(12f, 56f)
            lineTo(8f, 32f)
            close()
        }
    }.build()

/**
 * lazy builds each glyph once on first use and shares it afterwards, so recomposition never
 * rebuilds the vector.
 */
private val flameBorderGlyph: ImageVector by lazy { placeholderGlyph("FlameBorder", Color(0xFFFF8A00)) }
private val swimWearGlyph: ImageVector by lazy { placeholderGlyph("SwimWear", Color(0xFF01BAF1)) }
private val toiletRollGlyph: ImageVector by lazy { placeholderGlyph("ToiletRoll", Color(0xFFB0BEC5)) }

/**
 * Only the flame comes back as a remembered painter; the other two return the vector itself for
 * the caller to draw.
 */
@Composable
fun rememberFlameBorder(): Painter = rememberVectorPainter(flameBorderGlyph)

@Composable
fun rememberSwimWear(): ImageVector = swimWearGlyph

@Composable
fun rememberToiletRoll(): ImageVector = toiletRollGlyph

/** Takes every tap, whatever the layout's own state. */
fun Modifier.alwaysClick(onClick: () -> Unit): Modifier = clickableNoIndication(onClick = onClick)

/** The height of a plan chart. */
fun Modifier.chartHeight(): Modifier = height(200.dp)

/** Keeps only changes that leave nothing but digits. */
fun InputTransformation.digitsOnly(): InputTransformation = then(DigitsOnlyTransformation)

/**
 * Runs after the user's edit has been applied to the buffer.
 */
private object DigitsOnlyTransformation : InputTransformation {
    override fun TextFieldBuffer.transformInput() {
        // If the resulting text holds any non-digit, the whole edit is reverted, so typing "a"
        // after "5" leaves "5"; an empty result passes, since all is true on an empty sequence.
        if (!asCharSequence().all { it.isDigit() }) revertAllChanges()
    }
}

/** Lets no touch through to the content. */
fun Modifier.disableInteraction(): Modifier = pointerInput(Unit) {
    // Listens in the Initial pass, which reaches this modifier before its children, and consumes
    // every change, so gesture detectors below see each event as already consumed.
    awaitPointerEventScope {
        // The loop has no exit; it ends only when the pointer-input coroutine is cancelled as the
        // modifier leaves the composition.
        while (true) {
            awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
        }
    }
}

/** Fades the content out towards its left and right edges. */
fun Modifier.fadingEdges(edge: Float = 0.08f): Modifier =
    graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            // Offscreen compositing makes DstIn mask only this layer's pixels: content stays where
            // the gradient is opaque black and fades to nothing where it is transparent, so at
            // 0.08 the outer 8% on each side fades out.
            drawContent()
            drawRect(
                Brush.horizontalGradient(
                    0f to Color.Transparent,
                    edge to Color.Black,
                    1f - edge to Color.Black,
                    1f to Color.Transparent
                ),
                blendMode = BlendMode.DstIn
            )
        }

/** Marks the element shared across screens under [key]. */
@Composable
fun Modifier.sharedTransitionElement(key: String): Modifier = trySharedElement(key)

/** The switch colours of the settings rows. */
@Composable
fun getLinaSwitchColors(): SwitchColors = LinaSwitchColors

/** The colours screens read by role. */
object Theme {
    /**
     * Returns the ThemeColors object itself, so Theme.colors.destructive reads straight through to
     * the palette.
     */
    val colors: ThemeColors get() = ThemeColors
}

/**
 * Holds only the destructive role, which maps to the palette's selection colour.
 */
object ThemeColors {
    /** The colour of a destructive choice, as the dialogs draw it. */
    val destructive: Color get() = ColorPalette.selection
}

/**
 * A one-line text field: [label] over a filled box holding [prefix] and the text, or [placeholder]
 * while the text is empty.
 */
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    placeholder: String = "",
    fontSize: TextUnit = 17.sp,
    focusRequester: FocusRequester = remember { FocusRequester() },
    prefix: @Composable () -> Unit = {},
    onValueChange: (String) -> Unit,
) {
    // Shared by the field and the placeholder, so the placeholder sits at the same size and
    // baseline as typed text.
    val textStyle = TextStyle(fontSize = fontSize, color = ColorPalette.text)
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The label sits above the field, separated by the Column's 8 dp spacing.
        Text(label, fontSize = 15.sp, color = ColorPalette.textSecondary)
        // Padding comes after the background, so the fill covers the padding and the text sits
        // inset within the rounded box; the focus requester lets callers move focus into the
        // field.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .background(ColorPalette.fieldBackground, RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            textStyle = textStyle,
            singleLine = true,
            cursorBrush = SolidColor(ColorPalette.primary),
            decorationBox = { innerTextField ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // prefix is drawn before the text, on the same row and centred vertically with
                    // it.
                    prefix()
                    Box {
                        // The placeholder and the inner field share one Box and overlap; the
                        // placeholder is drawn only while value is empty.
                        if (value.isEmpty()) {
                            Text(placeholder, style = textStyle.copy(color = ColorPalette.placeholder))
                        }
                        innerTextField()
                    }
                }
            },
        )
    }
}
