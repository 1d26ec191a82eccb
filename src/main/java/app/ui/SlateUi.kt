/*
 * Renders a Slate rich-text document as Compose UI. SlateContent passes the document's children to
 * SlateChildren, which walks them in order and skips blank block nodes. For each kind of node it
 * emits one composable, and it recurses into block children so that styles pushed through
 * LocalTextStyle reach nested text. Adjacent text nodes are merged into one Text, with each run
 * styled by toTextStyle from its marks. Outer padding depends on whether a node is the first or
 * last of its rendered siblings.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.apollo.ImageSize
import slate.BlockNode
import slate.BlockQuote
import slate.BulletedList
import slate.Document
import slate.HeadingOne
import slate.HeadingTwo
import slate.Image
import slate.ListItem
import slate.Node
import slate.NumberedList
import slate.Paragraph
import slate.TextNode
import app.ui.theme.LocalFontFamilyCondensed
import coil3.compose.AsyncImage

/**
 * Highlight background, applied by toTextStyle to marked text runs.
 */
private val backgroundColor = Color(0xFFFFF1B9)

@Composable
private fun SlateChildren(children: List<Node>) {
	// Condensed family, read here and used only by the two heading styles.
	val font = LocalFontFamilyCondensed.current
	// Size and line height are set on whatever style the caller currently provides, so fields such
	// as colour, weight and family from an enclosing heading carry through.
	val style =
		LocalTextStyle.current.copy(
			fontSize = 17.sp,
			lineHeight = 23.sp,
		)

	CompositionLocalProvider(LocalTextStyle provides style) {
		// Blank blocks are removed before indexing, so isFirst and isLast refer to rendered
		// neighbours. A trailing blank paragraph therefore doesn't stop the last real block from
		// dropping its bottom padding.
		val renderableChildren =
			children
				.filterNot { child -> child is BlockNode && child.isBlank() }

		// A manual index is needed because the TextNode branch moves i past a merged run.
		var i = 0
		while (i < renderableChildren.size) {
			val child = renderableChildren[i]
			val isFirst = i == 0
			val isLast = i + 1 == renderableChildren.size

			when (child) {
				is TextNode -> {
					// render consecutive TextNodes together
					Text(
						buildAnnotatedString {
							// The builder lambda runs at once during composition, so the update to
							// i below takes effect before the increment at the end of the loop.
							var j = i
							while (j < renderableChildren.size) {
								val next = renderableChildren[j]
								if (next is TextNode) {
									withStyle(next.toTextStyle()) {
										append(next.text)
									}
									j++
								} else {
									break
								}
							}
							// Example: for [Text a, Text b, Paragraph] at i = 0, the loop appends
							// a and b and stops with j = 2. Setting i to 1 lets the later i++ land
							// on the Paragraph.
							i = j - 1
						},
						modifier = Modifier.fillMaxWidth(),
					)
				}

				is Paragraph -> {
					// Outer padding is removed at the edges so the content sits flush with its
					// container.
					Box(
						modifier =
							Modifier
								.fillMaxWidth()
								.padding(
									top = if (isFirst) 0.dp else 8.dp,
									bottom = if (isLast) 0.dp else 12.dp,
								),
					) {
						SlateChildren(children = child.children)
					}
				}

				is HeadingOne -> {
					val headingStyle =
						LocalTextStyle.current.copy(
							color = ColorUtils.disabled,
							fontSize = 24.sp,
							fontWeight = FontWeight.Black,
							fontFamily = font,
							textAlign = TextAlign.Start,
						)
					// Headings get top spacing only, and only when something precedes them.
					Box(
						modifier =
							Modifier
								.fillMaxWidth()
								.padding(
									top = if (isFirst) 0.dp else 24.dp,
								),
					) {
						CompositionLocalProvider(LocalTextStyle provides headingStyle) {
							SlateChildren(children = child.children)
						}
					}
				}

				is HeadingTwo -> {
					val headingStyle =
						LocalTextStyle.current.copy(
							fontSize = 22.sp,
							fontWeight = FontWeight.ExtraBold,
							fontFamily = font,
							textAlign = TextAlign.Start,
							lineHeight = 22.sp,
						)
					Box(
						modifier =
							Modifier
								.fillMaxWidth()
								.padding(
									top = if (isFirst) 0.dp else 20.dp,
								),
					) {
						CompositionLocalProvider(LocalTextStyle provides headingStyle) {
							SlateChildren(children = child.children)
						}
					}
				}

				is BulletedList ->
					Column(
						modifier =
							Modifier
								.fillMaxWidth()
								.padding(
									top = if (isFirst) 0.dp else 8.dp,
									bottom = if (isLast) 0.dp else 12.dp,
								),
						verticalArrangement = Arrangement.spacedBy(8.dp),
					) {
						// Children that aren't ListItem are skipped without output.
						child.children.forEach { item ->
							if (item is ListItem) {
								Row(
									horizontalArrangement = Arrangement.spacedBy(4.dp),
								) {
									// The marker sits in a fixed 16 dp right-aligned column so the
									// item texts line up.
									Text(
										"• ",
										Modifier.width(16.dp),
										fontWeight = FontWeight.Black,
										textAlign = TextAlign.End,
									)
									Column {
										SlateChildren(item.children)
									}
								}
							}
						}
					}

				is NumberedList ->
					Column(
						modifier =
							Modifier
								.fillMaxWidth()
								.padding(vertical = 8.dp),
						verticalArrangement = Arrangement.spacedBy(8.dp),
					) {
						// index counts every child, so a non-ListItem child still uses up a
						// number.
						child.children.forEachIndexed { index, item ->
							if (item is ListItem) {
								Row(
									horizontalArrangement = Arrangement.spacedBy(4.dp),
								) {
									Text(
										"${index + 1}.",
										Modifier.width(16.dp),
										textAlign = TextAlign.End,
									)
									Column {
										SlateChildren(item.children)
									}
								}
							}
						}
					}

				is BlockQuote ->
					Column(
						modifier =
							Modifier
								.fillMaxWidth()
								.padding(vertical = 8.dp)
								// a line along the left edge only
								.borderSides(4.dp, ColorUtils.border, setOf(Side.left))
								.padding(start = 20.dp)
								.padding(vertical = 8.dp),
					) {
						SlateChildren(children = child.children)
					}

				is Image -> {
					val imageModifier = Modifier.fillMaxWidth()
					// The ratio is width over height, for example 1200 by 800 gives 1.5. Without
					// both sizes the box keeps the image's own measured height.
					val ratioModifier =
						if (child.width != null && child.height != null) {
							Modifier.aspectRatio(child.width!!.toFloat() / child.height!!)
						} else {
							Modifier
						}
					Box(
						modifier =
							imageModifier
								.then(ratioModifier)
								.padding(
									top = if (isFirst) 0.dp else 8.dp,
									bottom = if (isLast) 0.dp else 12.dp,
								),
					) {
						// Crop fills the sized box and trims whatever overflows the ratio.
						AsyncImage(
							child.getSizedUrl(ImageSize.LARGE_INSIDE),
							contentDescription = null,
							modifier = Modifier.fillMaxSize(),
							contentScale = ContentScale.Crop,
						)
					}
				}

				else -> Unit
			}

			// Moves to the next unconsumed child; after a text run this is the node that ended the
			// run.
			i++
		}
	}
}

@Composable
fun SlateContent(slate: Document) {
	SlateChildren(slate.children)
}

/**
 * Builds the span for one text run. Null and Unspecified values leave the inherited style in
 * place, so only marks that are set override anything.
 */
internal fun TextNode.toTextStyle(): SpanStyle {
	val fontWeight =
		when {
			isBold -> FontWeight.SemiBold
			else -> null
		}
	val fontStyle =
		when {
			isItalic -> FontStyle.Italic
			else -> null
		}
	val textDecoration =
		when {
			isUnderline -> TextDecoration.Underline
			else -> null
		}

	return SpanStyle(
		color =
			when {
				// Bold text is also forced to black, which overrides any colour inherited from a
				// heading.
				isBold -> Color.Black
				else -> Color.Unspecified
			},
		fontWeight = fontWeight,
		fontStyle = fontStyle,
		background =
			when {
				isHighlight -> backgroundColor
				else -> Color.Unspecified
			},
		textDecoration = textDecoration,
	)
}

// The text node's marks under the names the styling reads.
private val TextNode.isBold: Boolean get() = bold
private val TextNode.isItalic: Boolean get() = italic
private val TextNode.isUnderline: Boolean get() = underline
private val TextNode.isHighlight: Boolean get() = highlight

/** Rich text of a lesson or an answer. */
object SlateUi {
    /**
     * Same output as calling SlateContent directly.
     */
    @Composable
    fun renderSlate(slateContent: slate.Document) = SlateContent(slateContent)
}
