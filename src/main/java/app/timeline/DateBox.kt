/*
 * Draws small rounded label boxes that show a date with weights or a plan message, and formats the
 * date or range labels they show. Each composable formats its date as unpadded day, abbreviated
 * English month and year, reads the decimal separator from an injected LocaleProvider's state
 * flow, and shows text in white or coloured spans. Three of the four boxes position themselves
 * with dateBoxOffset, which clamps a requested horizontal center so the box stays inside the
 * parent's width. DateBoxMinMaxWeight instead shifts itself vertically and draws a triangular
 * pointer with the two private triangle helpers. DateBoxHome builds its title through
 * formatDateRangeLabel, which tests a range for a whole week, month, quarter or year in that order
 * and labels it either absolutely or counted from one relative to a pinned anchor.
 */
package app.timeline

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import calendar.LocaleProvider
import calendar.plusDays
import calendar.plusMonths
import calendar.weekOfYear
import calendar.weekRange
import calendar.withDayOfMonth
import kotlin.math.ceil
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlinx.datetime.format
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import locals.LocalWeightUnit
import org.koin.compose.koinInject
import period.DateRange
import relative.relativeDateFormatter
import relative.relativeRangeEndFormatter
import app.ui.ColorPalette
import app.ui.TargetCircle
import weight.Weight
import weightformat.toDisplayText

/**
 * Shared month-and-year pattern, an abbreviated English month name, a space, then the year;
 * formatDateRangeLabel uses it only for whole-month ranges with no pinned anchor.
 */
val monthYearFormat = LocalDate.Format {
    monthName(MonthNames.ENGLISH_ABBREVIATED)
    char(' ')
    year()
}

/**
 * Shows a date over a bold weight (or "-" when weight is null) in a primary-container box with an
 * 8dp right-angled pointer at its left edge; keepAsContainer puts the pointer below the box and
 * lifts the whole box above its anchor, otherwise the pointer sits on top and the box hangs below.
 */
@Composable
fun DateBoxMinMaxWeight(
    date: LocalDate,
    weight: Weight?,
    keepAsContainer: Boolean,
    modifier: Modifier = Modifier,
) {
    // collectAsState on the provider's state flow makes the box recompose whenever the decimal
    // separator changes.
    val decimalSeparator by koinInject<LocaleProvider>().decimalSeparator.collectAsState()
    val triangleSize = 8.dp
    // IntrinsicSize.Max makes the column as wide as its widest child, so the triangle canvases and
    // the filled box, which use fillMaxWidth, all match the text width.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Below the anchor the box is lifted by its own height.
                val offsetY = if (keepAsContainer) -placeable.height else 0

                // The reported size stays the measured size, so only drawing moves: with
                // keepAsContainer a 60px-tall box is placed at y = -60 and appears entirely above
                // the point where the parent put it.
                layout(placeable.width, placeable.height) {
                    placeable.place(x = 0, y = offsetY)
                }
            }
            .padding(
                top = if (!keepAsContainer) 4.dp else 0.dp,
                bottom = if (!keepAsContainer) 0.dp else 4.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Pointer on top when the box hangs below its anchor; the 4dp top padding from the
        // modifier above sits above it.
        if (!keepAsContainer) {
            Canvas(modifier = Modifier.fillMaxWidth().height(triangleSize)) {
                drawLowerTriangle(triangleSize)
            }
        }

        // The corner touching the pointer is left square (topStart when the pointer is on top,
        // bottomStart when it is below) so the triangle's vertical left edge runs straight into
        // the box's left side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = if (keepAsContainer) 8.dp else 0.dp,
                        topEnd = 8.dp,
                        bottomEnd = 8.dp,
                        bottomStart = if (!keepAsContainer) 8.dp else 0.dp,
                    )
                )
                .background(ColorPalette.primaryContainer)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // remember with no key builds the format object once per composition of this box
            // instead of on every recomposition.
            val dateFormat = remember {
                LocalDate.Format {
                    dayOfMonth(Padding.NONE)
                    char(' ')
                    monthName(MonthNames.ENGLISH_ABBREVIATED)
                    char(' ')
                    year()
                }
            }
            // Keyed on date, so the formatted and uppercased text is recomputed only when the date
            // changes; day 5 of the third month renders as "5 MAR" followed by the year.
            val formattedDate = remember(date) { date.format(dateFormat).uppercase() }
            Text(
                text = buildAnnotatedString {
                    append(formattedDate)
                    append("\n")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        // The weight goes on its own line in bold; a null weight shows a single
                        // "-".
                        append(weight?.toDisplayText(decimalSeparator = decimalSeparator) ?: "-")
                    }
                },
                modifier = Modifier,
                color = Color.White,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp,
            )
        }

        // Pointer below the box when it is lifted above its anchor, matching the 4dp bottom
        // padding.
        if (keepAsContainer) {
            Canvas(modifier = Modifier.fillMaxWidth().height(triangleSize)) {
                drawUpperTriangle(triangleSize)
            }
        }
    }
}

/**
 * Right triangle with corners (0, w), (0, 0) and (w, w), where w is the size in pixels: its flat
 * side lies along the bottom, touching the box beneath, and its vertical side is at x = 0, so it
 * tapers upward at the left edge.
 */
private fun DrawScope.drawLowerTriangle(width: Dp) {
    val path = Path().apply {
        moveTo(0f, width.toPx())
        lineTo(0f, 0f)
        lineTo(width.toPx() + 0f, width.toPx())
        close()
    }
    drawPath(path = path, color = ColorPalette.primaryContainer)
}

/**
 * Mirror of drawLowerTriangle with corners (0, 0), (0, w) and (w, 0): the flat side lies along the
 * top, touching the box above, and the point hangs down at the left edge.
 */
private fun DrawScope.drawUpperTriangle(width: Dp) {
    val path = Path().apply {
        moveTo(0f, 0f)
        lineTo(0f, width.toPx())
        lineTo(width.toPx() + 0f, 0f)
        close()
    }
    drawPath(path = path, color = ColorPalette.primaryContainer)
}

/**
 * Green box with "Keep <pace>" or "Reach <pace> by" on the first line and the bold date on the
 * second; barLength is used as the horizontal center in pixels passed to dateBoxOffset.
 */
@Composable
fun DateBoxPace(
    barLength: Float,
    date: LocalDate,
    pace: Weight?,
    keepAtTop: Boolean,
    modifier: Modifier = Modifier,
) {
    val decimalSeparator by koinInject<LocaleProvider>().decimalSeparator.collectAsState()
    // dateBoxOffset comes first so it measures and shifts the already clipped, filled and padded
    // box as one unit.
    Column(
        modifier = modifier
            .dateBoxOffset(barLength)
            .width(IntrinsicSize.Max)
            .clip(RoundedCornerShape(8.dp))
            .background(ColorPalette.success)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val dateFormat = remember {
            LocalDate.Format {
                dayOfMonth(Padding.NONE)
                char(' ')
                monthName(MonthNames.ENGLISH_ABBREVIATED)
                char(' ')
                year()
            }
        }
        val formattedDate = remember(date) { date.format(dateFormat).uppercase() }
        Text(
            text = buildAnnotatedString {
                // keepAtTop picks both the verb and whether " by" is appended, e.g. "Reach <pace>
                // by" versus "Keep <pace>"; a null pace shows "-".
                append(
                    "${if (keepAtTop) "Keep" else "Reach"} " +
                        "${pace?.toDisplayText(decimalSeparator = decimalSeparator) ?: "-"}${if (keepAtTop) "" else " by"}"
                )
                append("\n")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(formattedDate)
                }
            },
            modifier = Modifier,
            color = Color.White,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 21.sp,
        )
    }
}

/**
 * Three concentric circles centered in the draw area with diameters 13dp, 9dp and 5dp (white,
 * muted, white); in DateBoxHome the canvas is only 9dp, so the outer white circle extends past the
 * canvas bounds.
 */
private fun DrawScope.drawLayeredBars() {
    // Outer ring
    drawCircle(color = Color.White, radius = 13.dp.toPx() / 2)
    // Muted middle ring
    drawCircle(color = ColorPalette.muted, radius = 9.dp.toPx() / 2)
    // Center
    drawCircle(color = Color.White, radius = 5.dp.toPx() / 2)
}

/**
 * Green box reading "Pause the plan until" above the bold, uppercased selectedDate, centered
 * horizontally on topAnchorRatio in pixels through dateBoxOffset.
 */
@Composable
fun DateBoxPause(
    topAnchorRatio: Float,
    selectedDate: LocalDate,
    modifier: Modifier = Modifier,
) {
    val dateFormat = remember {
        LocalDate.Format {
            dayOfMonth(Padding.NONE)
            char(' ')
            monthName(MonthNames.ENGLISH_ABBREVIATED)
            char(' ')
            year()
        }
    }
    // Keyed on selectedDate, so the annotated text is rebuilt only when the date changes;
    // dateFormat itself is remembered once.
    val pauseDateText = remember(selectedDate) {
        buildAnnotatedString {
            append("Pause the plan until")
            append("\n")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(selectedDate.format(dateFormat).uppercase())
            }
        }
    }

    Text(
        text = pauseDateText,
        modifier = modifier
            .dateBoxOffset(topAnchorRatio)
            .clip(RoundedCornerShape(8.dp))
            .background(ColorPalette.success)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = Color.White,
        fontSize = 15.sp,
        textAlign = TextAlign.Center,
        lineHeight = 21.sp,
    )
}

/**
 * White, shadowed card with a bold title row and a row of coloured values: average (optionally
 * flanked by MIN and MAX), recommended, planned and last entry, each shown only under its own
 * condition; isLastDot turns on decimals for every value and onCenterClick, when given, makes the
 * card clickable.
 */
@Composable
fun DateBoxHome(
    topAnchorRatio: Float,
    date: LocalDate,
    weeklyRange: DateRange? = null,
    average: Weight?,
    recommended: Weight?,
    min: Weight? = null,
    max: Weight? = null,
    planned: Weight?,
    lastWeightEntry: Weight?,
    isLastDot: Boolean = false,
    paceReceiverCenter: LocalDate? = null,
    isCenterDot: Boolean = false,
    modifier: Modifier = Modifier,
    onCenterClick: (() -> Unit)? = null,
) {
    val weightUnit = LocalWeightUnit.current
    val locale = koinInject<LocaleProvider>()
    val decimalSeparator by locale.decimalSeparator.collectAsState()
    // hasValues is false only when average, planned and lastWeightEntry are all null; in that case
    // the average slot still appears so the card shows "-" with the unit instead of an empty row.
    val hasValues = average != null || planned != null || lastWeightEntry != null
    val hasMinMax = min != null || max != null
    val shape = RoundedCornerShape(8.dp)

    // The outer Box takes the offset so the shadowed column inside is shifted together with its
    // shadow.
    Box(modifier = modifier.dateBoxOffset(topAnchorRatio)) {
        // The shadow is applied before the white background so it is drawn underneath the fill;
        // clickable is disabled when onCenterClick is null, so a plain card has no click ripple.
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .shadow(
                    elevation = 3.dp,
                    shape = RoundedCornerShape(8.dp),
                    spotColor = ColorPalette.success.copy(alpha = 0.5f),
                )
                .background(Color.White, shape)
                .clickable(enabled = onCenterClick != null) { onCenterClick?.invoke() },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp)
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title depends only on these three keys; precedence is weeklyRange first,
                // then a label relative to paceReceiverCenter, then the locale's short date
                // uppercased.
                val title = remember(date, paceReceiverCenter, weeklyRange) {
                    when {
                        weeklyRange != null -> weeklyRange.formatDateRangeLabel(
                            pinnedAnchor = paceReceiverCenter,
                            locale = locale,
                        )

                        paceReceiverCenter != null -> relativeDateFormatter(paceReceiverCenter)(date)
                        else -> locale.formatShortDate(date).uppercase()
                    }
                }
                Text(
                    text = title,
                    modifier = Modifier,
                    color = ColorPalette.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp)
                    .padding(bottom = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shown when an average exists or when there is nothing else to display, so the
                // "-" placeholder fills an otherwise empty row.
                if (average != null || !hasValues) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(
                            if (max == null && min == null) 4.dp else 10.dp,
                            Alignment.CenterHorizontally,
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The solid dot marks the average only when no MIN or MAX flanks it; with
                        // min or max present the value gets an "AVG " prefix instead.
                        if (average != null && !hasMinMax) {
                            Canvas(modifier = Modifier.size(9.dp)) {
                                drawCircle(color = ColorPalette.primaryContainer)
                            }
                        }
                        if (min != null) {
                            Text(
                                text = buildAnnotatedString {
                                    withStyle(SpanStyle(fontSize = 10.sp)) {
                                        append("MIN ")
                                    }
                                    append(
                                        min.toDisplayText(
                                            highlight = false,
                                            decimalSeparator = decimalSeparator,
                                            showDecimals = isLastDot,
                                            abbreviate = true,
                                        )
                                    )
                                },
                                modifier = Modifier,
                                color = Color(0xFF80C9FF),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                        // highlight is on only without min and max, so the average stands out when
                        // it is alone and matches the MIN and MAX styling otherwise.
                        Text(
                            text = average?.toDisplayText(
                                highlight = !hasMinMax,
                                decimalSeparator = decimalSeparator,
                                unitFontSize = 9.sp,
                                showDecimals = isLastDot,
                                abbreviate = true,
                            )?.let { formatted ->
                                buildAnnotatedString {
                                    if (hasMinMax) {
                                        withStyle(SpanStyle(fontSize = 10.sp)) {
                                            append("AVG ")
                                        }
                                    }
                                    append(formatted)
                                }
                            } ?: buildAnnotatedString {
                                // Placeholder for a missing average: a dash, a no-break space so
                                // the unit cannot wrap onto its own line, then the unit symbol at
                                // the 9sp unit size.
                                append("-")
                                withStyle(SpanStyle(fontSize = 9.sp)) {
                                    append("\u00a0 ${weightUnit.symbol}")
                                }
                            },
                            modifier = Modifier,
                            color = ColorPalette.primaryContainer,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        if (max != null) {
                            Text(
                                text = buildAnnotatedString {
                                    withStyle(SpanStyle(fontSize = 10.sp)) {
                                        append("MAX ")
                                    }
                                    append(
                                        max.toDisplayText(
                                            highlight = false,
                                            decimalSeparator = decimalSeparator,
                                            showDecimals = isLastDot,
                                            abbreviate = true,
                                        )
                                    )
                                },
                                modifier = Modifier,
                                color = Color(0xFF80C9FF),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                }

                // Recommended value uses the ring icon from drawLayeredBars and the muted colour.
                if (recommended != null) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Canvas(modifier = Modifier.size(9.dp)) {
                            drawLayeredBars()
                        }
                        Text(
                            text = recommended.toDisplayText(
                                decimalSeparator = decimalSeparator,
                                unitFontSize = 9.sp,
                                showDecimals = isLastDot,
                                abbreviate = true,
                            ),
                            modifier = Modifier,
                            color = ColorPalette.muted,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }

                // On the center dot the planned value is hidden whenever an average is shown;
                // elsewhere, or when the average is null, it appears whenever planned is non-null.
                if ((!isCenterDot || average == null) && planned != null) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TargetCircle(Modifier.size(17.dp), ColorPalette.target)
                        Text(
                            text = planned.toDisplayText(
                                decimalSeparator = decimalSeparator,
                                unitFontSize = 9.sp,
                                showDecimals = isLastDot,
                                abbreviate = true,
                            ),
                            modifier = Modifier,
                            color = ColorPalette.target,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }

                // Last entry is marked by a 9dp square in the same blue as its text.
                if (lastWeightEntry != null) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            modifier = Modifier
                                .background(Color(0xFF0094FF))
                                .size(width = 9.dp, height = 9.dp)
                        )
                        Text(
                            text = lastWeightEntry.toDisplayText(
                                decimalSeparator = decimalSeparator,
                                unitFontSize = 9.sp,
                                showDecimals = isLastDot,
                                abbreviate = true,
                            ),
                            modifier = Modifier,
                            color = Color(0xFF0094FF),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Places the box horizontally centered on [centerX], kept at least [horizontalPadding] away from
 * both edges; when the box does not fit between them it is centered in the available width.
 */
fun Modifier.dateBoxOffset(centerX: Float, horizontalPadding: Dp = 8.dp): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // Smallest allowed center: half the box plus the padding in whole pixels, so the box's
        // left edge is never closer than the padding to the parent's left edge.
        val minCenter = placeable.width / 2 + horizontalPadding.toPx().toInt()
        // Largest allowed center, mirrored from the right edge; with maxWidth 400, a 100px box and
        // 8px padding the allowed centers run from 58 to 342.
        val maxCenter = constraints.maxWidth - placeable.width / 2 - horizontalPadding.toPx().toInt()
        // When the box is too wide for both paddings the range would be empty and coerceIn would
        // throw, so the box is centered instead: a 390px box in 400px gives minCenter 203 above
        // maxCenter 197 and an offset of 5.
        val offsetX = if (minCenter > maxCenter) {
            (constraints.maxWidth - placeable.width) / 2
        } else {
            // Clamped center converted to a left edge: in the 400px example centerX 20 clamps to
            // 58 and gives offsetX 8, while centerX 200 gives 150.
            centerX.toInt().coerceIn(minCenter..maxCenter) - placeable.width / 2
        }

        // Reports the box's own size and only shifts its placement, so the parent lays out
        // siblings as if the box were unmoved.
        layout(placeable.width, placeable.height) {
            placeable.place(x = offsetX, y = 0)
        }
    }

/**
 * Returns a label for this range by trying whole week, month, quarter and year in that order and
 * taking the first match, otherwise a "from - to" text; with pinnedAnchor the labels count periods
 * from the anchor starting at one, without it they are calendar labels.
 */
fun DateRange.formatDateRangeLabel(
    pinnedAnchor: LocalDate?,
    locale: LocaleProvider,
): String {
    // The week containing start is computed with the locale's first day of week, so whether a
    // seven-day range counts as a whole week depends on that setting.
    val week = start.weekRange(locale.firstDayOfWeek.value)
    if (start == week.start && end == week.end) {
        // Relative weeks round the day distance up: start 14 days after the anchor gives ceil(2) =
        // 2 and "Week 3", 2 days after gives ceil(0.29) = 1 and "Week 2", 3 days before gives
        // ceil(-0.43) = 0 and "Week 1", and 7 days before gives -1, kept as "Week -1".
        return if (pinnedAnchor != null) {
            "Week " + ceil(pinnedAnchor.daysUntil(start) / 7f).toInt().toOneBased()
        } else {
            "Week " + start.weekOfYear() + " \u2022 " + locale.formatShortDate(start)
        }
    }

    // Day one of start's month; the range is a month only if it begins there and ends the day
    // before the next month begins.
    val monthStart = start.withDayOfMonth(1)
    if (start == monthStart && end == monthStart.plusMonths(1).plusDays(-1)) {
        return if (pinnedAnchor != null) {
            // year * 12 + month turns dates into a single month count, so an anchor in month 11
            // and a start in month 2 of the next year differ by 3 and give "Month 4".
            val anchorMonth = pinnedAnchor.year * 12 + pinnedAnchor.monthNumber
            "Month " + (start.year * 12 + start.monthNumber - anchorMonth).toOneBased()
        } else {
            start.format(monthYearFormat)
        }
    }

    // A quarter here starts in month 1, 4, 7 or 10 and ends the day before the same day three
    // months later; ranges that are whole months have already returned above.
    if (start.monthNumber % 3 == 1 && start.plusMonths(3).plusDays(-1) == end) {
        return if (pinnedAnchor != null) {
            // The month difference is divided by three and rounded up: a difference of 3 gives
            // "Quarter 2" and a difference of 4 gives ceil(1.33) = 2 and "Quarter 3".
            val anchorMonth = pinnedAnchor.year * 12 + pinnedAnchor.monthNumber
            "Quarter " + ceil((start.year * 12 + start.monthNumber - anchorMonth) / 3f).toInt().toOneBased()
        } else {
            "Q" + ((start.monthNumber - 1) / 3 + 1) + " " + start.year
        }
    }

    // Whole calendar year from the first of the first month to the day before the next year
    // begins; such ranges fail the month and quarter tests because their end is too late.
    if (start == LocalDate(start.year, 1, 1) && end == LocalDate(start.year + 1, 1, 1).plusDays(-1)) {
        if (pinnedAnchor != null) {
            return "Year " + (start.year - pinnedAnchor.year).toOneBased()
        }
        return start.year.toString()
    }

    // Any other range: with an anchor both ends are formatted relative to it, otherwise both are
    // the locale's uppercased short dates joined by " - ".
    return if (pinnedAnchor != null) {
        val from = relativeDateFormatter(pinnedAnchor)(start)
        // The range-end formatter is also told whether the range begins exactly on the anchor, so
        // the end text can depend on that.
        val to = relativeRangeEndFormatter(pinnedAnchor, pinnedAnchor == start)(end)
        "$from - $to"
    } else {
        val from = locale.formatShortDate(start).uppercase()
        val to = locale.formatShortDate(end).uppercase()
        "$from - $to"
    }
}

/** Counts non-negative offsets from one; negative offsets are kept as they are. */
fun Int.toOneBased(): Int = if (this >= 0) this + 1 else this
