/*
 * Renders one buddy's weigh-in as a feed card: a header with avatar, name, weight and change since
 * the journey start, then a pager of record photos and a chart, a row with the date, weigh-in
 * count and weekly trend, and the post footer. BuddyDayCard derives every displayed value from the
 * three GraphQL fragments and the current weight unit. It builds BuddyChart as the last pager
 * page. BuddyChart keeps its own zoom, trend and drag state in remembered variables and passes
 * them to WeightsChartLina. Weights are converted to the viewer's unit before any arithmetic, so
 * differences and trends are in that unit.
 */
package lanrotix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.navOptions
import app.home.chart.ChartSelectionMode
import app.home.chart.WeightsChartLina
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import components.AppColors
import components.BorderSide
import app.ui.PageIndicator
import components.UserAvatar
import components.WeightProgress
import components.clickableNoIndication
import components.sharedTransition
import components.sideBorder
import components.thenIf
import dates.DateFormatter
import dates.chartStartDate
import dates.today
import icons.ChartIcons
import icons.ZoomIcons
import app.apollo.ImageSize
import app.apollo.imageUrl
import app.mapping.toDomainRecordWithMass
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import app.compose.LocalNavController
import locals.LocalWeightUnit
import app.graphql.fragment.BuddiesRecordFields
import app.graphql.fragment.BuddiesRecordUserFields
import app.graphql.fragment.ChartDataFields
import app.graphql.fragment.MeFields
import app.account.Screen
import org.koin.compose.koinInject
import points.ChartPoint
import points.XValue
import points.YValue
import points.dateToX
import points.weightToY
import api.graphql.Sex
import scaleicon.WeighScale
import stats.Milestones
import app.plan.TrendProjector
import stats.ordinalText
import trendicons.TrendingUp
import units.convertTo
import units.defaultUnit
import units.formatted
import units.heightOf
import units.heightUnitOf
import units.plainWeight
import units.roundTo
import units.weightFromSlope
import units.weightOf
import units.toUnit
import app.core.formatMeasure
import app.home.post.postFooter
import app.timeline.toWeightChartPoint
import androidx.compose.foundation.layout.Box
import io.nacular.measured.units.Length
import zoomicons.ZoomIn
import zoomicons.ZoomOut

@Composable
fun BuddyDayCard(
    me: MeFields,
    buddiesRecord: BuddiesRecordFields,
    buddiesRecordUser: BuddiesRecordUserFields,
    showCaption: Boolean = false,
    showAvatar: Boolean = true,
    showDate: Boolean = false,
    showFooter: Boolean = false
) {
    val density = LocalDensity.current
    val dateFormatter = koinInject<DateFormatter>()
    // Collected as state, so a change of separator recomposes every number formatted below with
    // the new character.
    val decimalSeparator by dateFormatter.decimalSeparator.collectAsState()
    val units = LocalWeightUnit.current
    val scope = rememberCoroutineScope()
    val navController = LocalNavController.current
    val user = buddiesRecord.user.userFields
    // Converted into the viewer's unit first, so the subtraction for change and the progress bar
    // compare values in one unit.
    val weight = convertTo(weightOf(buddiesRecord.weight), units)
    // May be null; then startWeight cannot fall back to the journey and the progress bar is not
    // drawn.
    val journey = buddiesRecordUser.user.toDomainRecordWithMass(units)
    // Start weight falls back in order: the user's journey start weight, their plain start weight
    // (both converted to the viewer's unit), the journey's starting weight, and finally zero.
    val startWeight = (user.journeyStartWeight ?: user.startWeight)
        ?.let { weightOf(it) }
        ?.let { convertTo(it, LocalWeightUnit.current) }
        ?: journey?.startingWeight
        ?: plainWeight(0.0)
    // Rounded to one decimal so tiny float differences read as no change. For example, 80.4 minus
    // 82.0 gives -1.6; a result of exactly 0.0 hides the change text.
    val change = roundTo(weight - startWeight, 1)
    val weighInNumber = buddiesRecord.user.recordsCount
    // True only when this record's id matches the user's latest record id; the weigh-in count is
    // shown only on that card.
    val isLatestRecord = buddiesRecord.user.userFields.latestRecord?.id == buddiesRecord.id

    Column(
        modifier = Modifier
            .background(Color.White)
            .sideBorder(1.dp, AppColors.border, setOf(BorderSide.bottom))
            .fillMaxWidth()
    ) {
        // The header area is a single tap target only when showAvatar is set. With
        // launchSingleTop, tapping while the buddy's profile is already on top does not push a
        // second copy.
        Column(
            modifier = Modifier
                .thenIf(showAvatar, Modifier.clickable {
                    navController?.navigate(
                        Screen.BuddyProfile(user.id.toString()),
                        navOptions { launchSingleTop = true }
                    )
                })
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                UserAvatar(
                    user,
                    Modifier
                        .thenIf(showAvatar, Modifier.sharedTransition("avatar-" + user.id))
                        .size(44.dp)
                        .clip(CircleShape)
                )
                Spacer(Modifier.width(8.dp))
                Column {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            buildAnnotatedString {
                                append(user.displayName)
                                // With the footer shown, the name is followed by muted text: two
                                // spaces, the sex letter (empty for other values), the age, a
                                // space, then the height.
                                if (showFooter) {
                                    val sex = when (user.sex) {
                                        Sex.MALE -> "M"
                                        Sex.FEMALE -> "F"
                                        else -> ""
                                    }
                                    withStyle(SpanStyle(color = AppColors.muted, fontWeight = FontWeight.Normal)) {
                                        append("  " + sex + user.age + " ")
                                        // Height uses the viewer's own height unit when set,
                                        // otherwise the default Length unit.
                                        val heightUnit = me.unitHeight?.let { heightUnitOf(it) } ?: defaultUnit(Length)
                                        append(
                                            heightOf(user.height).toUnit(heightUnit)
                                                .formatMeasure(true, decimalSeparator = decimalSeparator, fontSize = 11.sp)
                                        )
                                    }
                                }
                            },
                            Modifier.alignByBaseline(),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The weighted spacer pushes the current weight to the end of the row;
                        // both texts align on their baselines despite different font sizes.
                        Spacer(Modifier.weight(1f))
                        Text(
                            weight.formatted(true, decimalSeparator = decimalSeparator, unitSize = 15.sp, fontWeight = FontWeight.Normal),
                            Modifier.alignByBaseline(),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(Modifier.height(2.dp))
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        if (journey != null) {
                            WeightProgress(startWeight, weight, journey.goalWeight, true, width = 100.dp)
                        }
                        // A positive change gets an explicit plus sign; a negative one is expected
                        // to carry its own sign from formatting.
                        if (change.amount != 0.0) {
                            Text(
                                buildAnnotatedString {
                                    if (change.amount > 0.0) {
                                        append("+")
                                    }
                                    append(
                                        change.formatted(
                                            true,
                                            decimalSeparator = decimalSeparator,
                                            fontWeight = FontWeight.Normal
                                        )
                                    )
                                },
                                color = AppColors.subtle,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
            if (showFooter) {
                user.bio?.let {
                    Text(
                        it,
                        color = AppColors.subtle,
                        fontSize = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            }
        }
        HorizontalDivider(thickness = Dp.Hairline)

        // The first chart entry's date is treated as the latest date. A date string that is not
        // ISO formatted makes parse throw.
        val chartData = buddiesRecordUser.user.chartData.map { it.chartDataFields }
        val latestDate = chartData.firstOrNull()?.date?.let { LocalDate.parse(it, LocalDate.Formats.ISO) }
        val recordDate = buddiesRecord.localDate
        // The chart page is included only when the first chart date, or today if there is no chart
        // data, is on or before this record's date. A card for an older record with later chart
        // data shows photos only.
        val chartPage = if ((latestDate ?: LocalDate.today()) <= recordDate) 1 else 0
        val photoCount = buddiesRecord.photos?.size ?: 0
        val pagerMinHeight = 220.dp
        // Only entries that have a record value become points, rounded to one decimal in the
        // viewer's unit; entries without a record are dropped.
        val trendPoints = chartData.mapNotNull { point ->
            point.record?.let { weightOf(it) }?.toUnit(units)?.let {
                ChartPoint(
                    XValue(dateToX(LocalDate.parse(point.date, LocalDate.Formats.ISO))),
                    YValue(weightToY(roundTo(it, 1)))
                )
            }
        }
        // The trend line is fitted against the record's date, not the current day. The call
        // returns null when no trend is produced, and then neither the trend label nor the chart's
        // trend toggle is shown.
        val trendPair = TrendProjector.fitTrendLine(trendPoints, 7, today = recordDate)
        // The first element of the pair is used as the slope. It is converted to a weight in the
        // viewer's unit and multiplied by 7 to give the per-seven-days value shown in the label.
        val weeklyTrend = trendPair?.let { weightFromSlope(it.first.toFloat(), units) }?.times(7)
        // Zero, one or more pages: one per photo plus the optional chart page. With zero pages,
        // nothing is drawn between the header divider and the date row.
        val pageCount = chartPage + photoCount
        // The count is supplied as a lambda, so the pager state reads the current pageCount rather
        // than the value from its first composition.
        val pagerState = rememberPagerState { pageCount }
        if (pageCount > 0) {
            // With photos, the pager is square; without them it is exactly 220dp tall. The minimum
            // height keeps the pager at least 220dp in both cases.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .heightIn(min = pagerMinHeight)
                    .then(if (photoCount > 0) Modifier.aspectRatio(1f) else Modifier.height(pagerMinHeight))
            ) { page ->
                // Photo pages come first, the chart page follows them
                val photo = buddiesRecord.photos?.getOrNull(page)
                if (photo != null) {
                    SubcomposeAsyncImage(
                        model = imageUrl(photo.recordPhotoFields.url, ImageSize.LARGE),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    ) {
                        SubcomposeAsyncImageContent()
                    }
                } else {
                    // The chart page measures its own width so the plot can be pushed down inside
                    // a square pager.
                    BoxWithConstraints {
                        // Example: in a 360dp wide square pager the top padding is 140dp, leaving
                        // 220dp for the plot, the same height the chart has without photos. Widths
                        // below 220dp clamp the padding to zero.
                        val topPadding = (maxWidth - pagerMinHeight).coerceAtLeast(0.dp)
                        BuddyChart(
                            chartData,
                            recordDate,
                            PaddingValues(top = topPadding),
                            pageCount > 1,
                            showDate,
                            weeklyTrend != null,
                            Modifier.fillMaxSize()
                        )
                        // The bottom divider on the chart page only appears when a page indicator
                        // follows below.
                        if (pageCount > 1) {
                            HorizontalDivider(Modifier.align(Alignment.BottomCenter), Dp.Hairline)
                        }
                    }
                }
            }
            // The indicator replaces the closing divider when there is more than one page. Tapping
            // a dot launches the suspend scroll animation on the remembered coroutine scope.
            if (pageCount > 1) {
                PageIndicator(
                    pagerState.currentPage,
                    pagerState.pageCount,
                    Modifier.padding(vertical = 8.dp),
                    onPageClick = { page -> scope.launch { pagerState.animateScrollToPage(page) } }
                )
            } else {
                HorizontalDivider(thickness = Dp.Hairline)
            }
        }

        Row(
            Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the date opens the post's detail screen for this record id.
            Text(
                dateFormatter.formatDate(buddiesRecord.localDate),
                Modifier.clickableNoIndication(onClick = {
                    navController?.navigate(Screen.PostDetail(buddiesRecord.id.toString()))
                }),
                color = AppColors.muted,
                fontSize = 15.sp
            )
            Spacer(Modifier.weight(1f))
            // Nothing is shown here unless this is the user's latest record and a records count is
            // present.
            if (isLatestRecord && weighInNumber != null) {
                // Milestone counts get a celebratory bold ordinal label; other counts show a scale
                // icon and the plain number.
                if (Milestones.isMilestone(weighInNumber)) {
                    Text(
                        buildAnnotatedString {
                            withStyle(SpanStyle(fontSize = 17.sp)) {
                                append("\ud83e\udd73 ")
                            }
                            append(ordinalText(weighInNumber))
                            append(" weigh-in!")
                        },
                        color = AppColors.subtle,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            WeighScale,
                            "${ordinalText(weighInNumber)} weigh-in",
                            Modifier.size(14.dp),
                            AppColors.accent
                        )
                        Text(
                            weighInNumber.toString(),
                            color = AppColors.muted,
                            fontSize = 15.sp,
                            lineHeight = 20.sp
                        )
                    }
                }
            }
            if (weeklyTrend != null) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    Icon(ChartIcons.TrendingUp, "Trend", Modifier.size(18.dp), AppColors.accent)
                    Text(
                        buildAnnotatedString {
                            // The value is formatted with its sign, so gains and losses are both
                            // explicit, followed by a smaller per-seven-days suffix.
                            append(weeklyTrend.formatted(decimalSeparator = decimalSeparator, unitSize = 11.sp, showSign = true))
                            withStyle(SpanStyle(fontSize = 11.sp)) {
                                append(" / 7 days")
                            }
                        },
                        color = AppColors.muted,
                        fontSize = 15.sp,
                        lineHeight = 20.sp
                    )
                }
            }
        }
        HorizontalDivider(thickness = Dp.Hairline)
        // The footer receives both the viewer and the record, after a hairline divider.
        postFooter(me, buddiesRecord)
    }
}

/**
 * Draws a buddy's weight chart with recorded weights and plan values, overlaid at its top end with
 * a zoom toggle and an optional trend toggle. The zoom state starts from isZoomed, and trend
 * display starts off. Both are remembered, so later changes to isZoomed do not reset a toggle the
 * user has already flipped. The trend toggle appears only when showZoom is true, while the zoom
 * toggle is always present. Drag state reported by the chart is stored in interacting.
 */
@Composable
fun BuddyChart(
    chartData: List<ChartDataFields>,
    today: LocalDate,
    plotContentPadding: PaddingValues,
    showTrend: Boolean,
    isZoomed: Boolean,
    showZoom: Boolean,
    modifier: Modifier = Modifier
) {
    val units = LocalWeightUnit.current
    var interacting by remember { mutableStateOf(false) }
    var showAllDays by remember { mutableStateOf(isZoomed) }
    var trendVisible by remember { mutableStateOf(false) }
    // Recorded weights, converted to the viewer's unit and rounded to one decimal; entries without
    // a record are skipped.
    val weights = chartData.mapNotNull { point ->
        point.record?.let { weightOf(it) }?.toUnit(units)?.let {
            ChartPoint(LocalDate.parse(point.date, LocalDate.Formats.ISO), roundTo(it, 1)).toWeightChartPoint()
        }
    }
    // The second series comes from each entry's plan value, with the same conversion and rounding;
    // entries without a plan are skipped.
    val trendWeights = chartData.mapNotNull { point ->
        point.plan?.let { weightOf(it) }?.toUnit(units)?.let {
            ChartPoint(LocalDate.parse(point.date, LocalDate.Formats.ISO), roundTo(it, 1)).toWeightChartPoint()
        }
    }
    // Zoomed in shows a 14-day window; zoomed out passes Int.MAX_VALUE so the window is
    // effectively unbounded.
    val visibleDays = if (showAllDays) Int.MAX_VALUE else 14
    // A seven-day trend window is passed only while the trend toggle is on; null otherwise.
    val trendWindowDays = if (trendVisible) 7 else null
    val startDate = LocalDate.chartStartDate()
    // The selection mode is horizontal, with the trend flag taken from showTrend.
    val options = ChartSelectionMode.Horizontal(showTrend)
    if (showAllDays) {
        interacting
    }
    // The chart fills the box; the zoom and trend toggles sit over its top end.
    Box(modifier = modifier) {
    // The chart fills the box and reports drag start and end through onDraggingChange, which
    // updates interacting.
    WeightsChartLina(
        weights,
        trendWeights,
        today,
        visibleDays,
        trendWindow = trendWindowDays,
        anchorDate = startDate,
        selectionMode = options,
        hideXAxis = false,
        hideYAxis = false,
        showDetails = false,
        contentPadding = plotContentPadding,
        onDraggingChange = { interacting = it },
        modifier = Modifier.fillMaxSize()
    )
            interacting
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showZoom) {
                    IconButton(
                        onClick = { trendVisible = !trendVisible },
                        modifier = Modifier.size(32.dp)
                    ) {
                        Icon(
                            ChartIcons.TrendingUp,
                            if (trendVisible) "Trend off" else "Trend on",
                            Modifier.size(20.dp),
                            if (trendVisible) AppColors.accent else AppColors.muted
                        )
                    }
                }
                // The zoom icon shows the action a tap will take: zoom in while all days are
                // visible, zoom out otherwise.
                IconButton(
                    onClick = { showAllDays = !showAllDays },
                    modifier = Modifier.size(32.dp)
                ) {
                    Icon(
                        if (showAllDays) ZoomIcons.ZoomIn else ZoomIcons.ZoomOut,
                        if (showAllDays) "Zoom in" else "Zoom out",
                        Modifier.size(20.dp),
                        AppColors.muted
                    )
                }
            }
    }
}
