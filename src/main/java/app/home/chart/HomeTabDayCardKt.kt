/*
 * Renders one day of the home tab as a Compose card and reports every tap to the caller as a
 * DashboardAction through onAction, keeping only dialog flags as local state. HomeTabDayCard
 * decides what to show from three facts about the day: whether it has a record, whether it is
 * today and whether it is loading. From these it builds a header row with the date, the weight and
 * one control, a today-only prompt and target, optional post-photo and footer blocks, and private
 * photos. The dots control opens an actions dialog, and its delete path either sends
 * DeleteRecordTap or opens an explanatory alert. PostPhotosSection pages through buddies photos,
 * while PhotosSection lists private photos through PhotoItem, or shows an add button when there
 * are none.
 */
package app.home.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.Result
import app.dialog.ActionsDialog
import app.dialog.LinaAlertDialog
import app.format.DisplayFormatter
import app.graphql.fragment.MeFields
import app.home.chart.HomeTabViewModel.DashboardAction
import app.home.post.postFooter
import app.apollo.ImageSize
import app.apollo.imageUrl
import stats.Milestones as WeighInMilestones
import stats.ordinalText as milestoneText
import app.graphql.fragment.RecordPhotoFields as PrivatePhoto
import app.sync.FeatureFlags
import app.time.current
import app.time.today
import app.ui.BorderSide
import app.ui.ColorPalette
import app.ui.CompactCtaButton
import app.ui.GoalIcon
import app.ui.PageIndicator
import app.ui.noRippleClickable
import app.ui.sideBorder
import app.units.WeightUnit
import app.units.inUnit
import app.units.toAnnotatedString
import app.units.toWeight
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import org.koin.compose.koinInject

/**
 * A single day card on the home tab.
 * Shows the date header, the logged weight, the actions menu, the weigh-in prompt,
 * post photos with their footer and the private photos.
 */
@Composable
fun HomeTabDayCard(
    me: MeFields,
    dayCard: DayCard,
    hideTodayTarget: Boolean,
    timeBasedJourneyStart: Boolean,
    unitMass: WeightUnit,
    modifier: Modifier = Modifier,
    dashboardResult: Result<*> = Result.Idle,
    onAction: (DashboardAction) -> Unit,
) {
    // Both services come from Koin on each composition; decimalSeparator is collected as state, so
    // a separator change recomposes every weight string in the card.
    val featureFlags = koinInject<FeatureFlags>()
    val formatter = koinInject<DisplayFormatter>()
    val decimalSeparator by formatter.decimalSeparator.collectAsState()
    // Compared with the device's current date at composition time, so the same card switches
    // between today and past-day layouts when recomposed after midnight.
    val isToday = dayCard.date == LocalDate.today()
    // openDropdown drives the ActionsDialog below, and secondaryDropdownExpanded drives the alert
    // shown when deleting the journey start weigh-in is refused.
    var openDropdown by remember { mutableStateOf(false) }
    var secondaryDropdownExpanded by remember { mutableStateOf(false) }

    // Null when there is no record or no weight; otherwise the stored value is converted to
    // unitMass, so every displayed weight on this card uses the caller's unit.
    val recordWeight = dayCard.record?.weight?.toWeight()?.inUnit(unitMass)

    // A null or empty buddies list gives no photo block, so the pager is never composed with zero
    // pages.
    val recordBlock: (@Composable () -> Unit)? = if (dayCard.buddies?.isNotEmpty() == true) {
        { PostPhotosSection(dayCard) }
    } else null
    val recordFields = dayCard.buddiesRecordFields
    // The footer block exists whenever buddiesRecordFields is present, even with no photos, so a
    // card can show a footer alone.
    val footerBlock: (@Composable () -> Unit)? = if (recordFields != null) {
        {
            // With neither photos nor comments above it, this hairline is the only thing that
            // separates the footer from the header content.
            if ((dayCard.buddies ?: emptyList()).isEmpty() && recordFields.comments.isNullOrEmpty()) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    thickness = Dp.Hairline,
                )
            }
            postFooter(meFields = me, buddyRecords = recordFields)
        }
    } else null
    // Keeps photos before footer. Whether the list is empty sets the header's bottom padding (12dp
    // or 0dp) and the trailing 12dp spacer, so the card keeps the same bottom gap either way.
    val blocks = listOfNotNull(recordBlock, footerBlock)

    // The whole card logs a weight on tap only on a day other than today that has no record and is
    // not loading; today uses the CTA button instead, and loading cards ignore taps.
    val cardModifier = if (dayCard.record == null && !isToday && !dayCard.isLoading) {
        modifier.noRippleClickable { onAction(DashboardAction.LogWeightTap(dayCard.date)) }
    } else {
        modifier
    }

    Column(
        modifier = cardModifier
            .background(Color.LightGray)
            .sideBorder(1.dp, ColorPalette.outline, setOf(BorderSide.bottom))
    ) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 12.dp)
                .padding(top = 12.dp)
                .padding(bottom = if (blocks.isNotEmpty()) 12.dp else 0.dp)
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Keyed on today's date as well, so a recomposition after the day changes formats
                // the date again; the date is formatted at the start of that day in the current
                // time zone.
                val formattedDate = remember(dayCard.date, formatter, LocalDate.today()) {
                    formatter.formatDate(dayCard.date.atStartOfDayIn(TimeZone.current()))
                }
                Text(
                    text = formattedDate,
                    modifier = Modifier.weight(1f),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                )

                // --- Weight inline ---
                // On today's card without a record the weight keeps its place but is hidden and not clickable
                val weightVisible = !(isToday && dayCard.record == null)
                // The weight and its 4dp spacer sit between the date, which takes the remaining
                // width through weight(1f), and the trailing control.
                if (recordWeight != null) {
                    Text(
                        text = recordWeight.toAnnotatedString(decimalSeparator = decimalSeparator, unitFontSize = 15.sp),
                        modifier = Modifier
                            .alpha(if (weightVisible) 1f else 0f)
                            .noRippleClickable(enabled = weightVisible) {
                                // The tap reports only the card's date; the caller looks up what
                                // to open for it.
                                onAction(DashboardAction.WeightTap(dayCard.date))
                            },
                        color = ColorPalette.textPrimary,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }

                // --- Icon buttons row ---
                if (dayCard.isLoading) {
                    // While loading, the spinner replaces the add, share and dots controls, so no
                    // new action can start on a card whose data is in flight.
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp).padding(8.dp),
                        color = ColorPalette.outline,
                        trackColor = Color.Gray,
                    )
                } else if (dayCard.record == null) {
                    // Past days get a small add button, while today gets the larger CTA further
                    // down.
                    if (!isToday) {
                        IconButton(
                            onClick = { onAction(DashboardAction.LogWeightTap(dayCard.date)) },
                            modifier = Modifier.size(32.dp),
                        ) {
                            Icon(Icons.Default.Add, contentDescription = "Log weight")
                        }
                    }
                    // Sharing needs both photos on the day and the home chart options flag from
                    // FeatureFlags.
                    if (dayCard.hasPhotos && featureFlags.isHomeChartOptionsEnabled()) {
                        IconButton(
                            onClick = { onAction(DashboardAction.ShareTap(dayCard.date)) },
                            modifier = Modifier.size(32.dp),
                        ) {
                            Icon(Icons.Default.Share, contentDescription = null)
                        }
                    }
                } else {
                    // With a record, the dots menu is the only control, and every edit,
                    // journey-start or delete action goes through the dialog it opens.
                    DotsMenu(onClick = { openDropdown = true })
                }
            }

            // Set by the caller when this card's day is the journey start; it also hides the
            // matching dialog action.
            if (timeBasedJourneyStart) {
                Text(
                    "Journey start",
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = ColorPalette.textSecondary,
                    fontSize = 15.sp,
                )
            }

            // recordsCount is the user's overall count, not this day's. The banner needs a count,
            // today's card, a weight on it, and WeighInMilestones.isMilestone returning true for
            // that count; the text is milestoneText(count) followed by " weigh-in!".
            val nowSinks = me.recordsCount
            if (nowSinks != null && isToday && recordWeight != null && WeighInMilestones.isMilestone(nowSinks)) {
                Text(
                    text = buildAnnotatedString {
                        append(milestoneText(nowSinks))
                        append(" weigh-in!")
                        withStyle(SpanStyle(fontSize = 17.sp)) {
                            // This trailing span gets 17sp, larger than the 15sp of the rest of
                            // the banner.
                            append(" \uD83E\uDD73")
                        }
                    },
                    color = ColorPalette.brand,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // Today without a record shows a CTA that sends the same LogWeightTap as the past-day add
        // button. The target row below it appears only when hideTodayTarget is false and
        // targetWeight is non-null.
        if (isToday && dayCard.record == null) {
            Spacer(modifier = Modifier.height(6.dp))
            CompactCtaButton(
                text = "Log weight",
                modifier = Modifier.padding(horizontal = 12.dp),
                onClick = { onAction(DashboardAction.LogWeightTap(dayCard.date)) },
            )
            if (!hideTodayTarget) {
                val goalWeight = dayCard.targetWeight
                if (goalWeight != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(12.dp)
                            .background(ColorPalette.surfaceMuted, RoundedCornerShape(12.dp))
                            .padding(horizontal = 20.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text("Your", fontSize = 15.sp)
                        GoalIcon(modifier = Modifier.size(20.dp), tint = ColorPalette.brand)
                        Text(
                            text = buildAnnotatedString {
                                append("for today is ")
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    // The goal weight's annotated string is nested inside the bold
                                    // span, so any styling it carries is kept and drawn bold.
                                    append(goalWeight.toAnnotatedString(decimalSeparator = decimalSeparator))
                                }
                            },
                            fontSize = 15.sp,
                        )
                    }
                }
            }
        }

        // Blocks are drawn at full card width, outside the padded header column, so post photos
        // reach the card edges.
        blocks.forEach { it() }

        val noBlocks = blocks.isEmpty()
        Column(modifier = Modifier.padding(horizontal = 12.dp)) {
            // Shown only when hasPhotos is set. horizontal = true selects the LazyRow, and
            // showHeader = false drops the lock row; an empty privatePrivatePhotos list here
            // renders PhotosSection's Add photo button instead.
            if (dayCard.hasPhotos) {
                PhotosSection(
                    privatePhotos = dayCard.privatePrivatePhotos,
                    date = dayCard.date,
                    horizontal = true,
                    showHeader = false,
                )
            }
        }
        // Without blocks, the header column had no bottom padding, so this spacer supplies the
        // 12dp gap.
        if (noBlocks) {
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    // Composed after the card Column and outside it, so the dialog's presence does not change the
    // card's layout.
    if (openDropdown) {
        ActionsDialog(
            dismissActions = { openDropdown = false },
            header = {
                Text(text = formatter.formatDate(dayCard.date.atStartOfDayIn(TimeZone.current())))
            },
            actions = {
                if (dayCard.record == null) {
                    button(onClick = {
                        onAction(DashboardAction.LogWeightTap(dayCard.date))
                        openDropdown = false
                    }) {
                        Text("Log weight")
                    }
                } else {
                    // Each dialog action sends its event first and then clears openDropdown, so
                    // the dialog closes whether or not the caller's handling succeeds.
                    button(onClick = {
                        onAction(DashboardAction.DayCardEditTap(dayCard.date))
                        openDropdown = false
                    }) {
                        Text("Edit weight")
                    }
                    // Offered only when this card is not already the journey start. It passes the
                    // record weight through toWeight, not the unitMass value shown on screen.
                    if (!timeBasedJourneyStart) {
                        button(onClick = {
                            onAction(
                                DashboardAction.DayCardSetJourneyStart(
                                    dayCard.date,
                                    dayCard.record.weight.toWeight(),
                                )
                            )
                            openDropdown = false
                        }) {
                            Text("Set as journey start")
                        }
                    }
                    // The delete button shows a loading state while dashboardResult.isLoading is
                    // set, and the dialog closes right away in both branches.
                    destructive(
                        onClick = {
                            // The journey start weigh-in cannot be deleted; explain instead
                            if (dayCard.date == me.journeyStartDate) {
                                secondaryDropdownExpanded = true
                            } else {
                                // Sends both the record id and its localDate, so the caller
                                // receives the date together with the id.
                                onAction(DashboardAction.DeleteRecordTap(dayCard.record.id, dayCard.record.localDate))
                            }
                            openDropdown = false
                        },
                        loading = dashboardResult.isLoading,
                    ) {
                        Text("Delete")
                    }
                }
            },
        )
    }

    // Reached only from the delete branch for me.journeyStartDate, and its single OK button just
    // closes it.
    if (secondaryDropdownExpanded) {
        LinaAlertDialog(
            onDismissRequest = { secondaryDropdownExpanded = false },
            buttons = {
                button(onClick = { secondaryDropdownExpanded = false }) {
                    Text("OK")
                }
            },
        ) {
            Text("Your journey start weigh-in can't be deleted.")
        }
    }
}

/**
 * 32dp to match the add and share buttons, so the header row keeps the same height whichever
 * control is shown.
 */
@Composable
fun DotsMenu(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(32.dp),
        content = { Icon(Icons.Default.MoreVert, contentDescription = null) },
    )
}

/**
 * Draws a square, cropped pager of the buddies photos with a tappable page indicator beneath it
 * when there are several.
 */
@Composable
fun PostPhotosSection(dayCard: DayCard) {
    // The coroutine scope is needed because indicator taps run outside composition, and
    // animateScrollToPage is a suspend call.
    val scope = rememberCoroutineScope()
    val photos = dayCard.buddies
    if (photos != null) {
        // pageCount is a lambda reading photos.size, so the pager follows the list size on each
        // recomposition without recreating its state.
        val pagerState = rememberPagerState(pageCount = { photos.size })
        if (photos.isNotEmpty()) {
            // Each page requests the LARGE size through imageUrl and fills the width at a 1:1
            // ratio, so the pager height equals the card width.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 0.dp),
            ) { page ->
                SubcomposeAsyncImage(
                    model = imageUrl(photos[page].recordPhotoFields.url, ImageSize.LARGE),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                    contentScale = ContentScale.Crop,
                ) {
                    SubcomposeAsyncImageContent()
                }
            }
            // With three photos, three dots appear, and tapping one animates the pager to that
            // page index; a single photo gets no indicator.
            if (photos.size > 1) {
                PageIndicator(
                    pageCount = pagerState.pageCount,
                    currentPage = pagerState.currentPage,
                    modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
                    onPageClick = { page ->
                        scope.launch { pagerState.animateScrollToPage(page) }
                    },
                )
            }
        }
    }
}

/**
 * Lists private photos in a LazyRow or LazyColumn chosen by horizontal, with an optional lock
 * header, or shows an Add photo button when the list is empty.
 */
@Composable
fun PhotosSection(
    privatePhotos: List<PrivatePhoto>,
    date: LocalDate,
    horizontal: Boolean = false,
    showHeader: Boolean = true,
) {
    var showAddPhoto by remember { mutableStateOf(false) }
    var selectedPhoto by remember { mutableStateOf<PrivatePhoto?>(null) }
    var showDeleteDialog by remember { mutableStateOf(false) }

    // An empty list never composes a lazy list, so the add button is the only output in that case.
    if (privatePhotos.isNotEmpty()) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (showHeader) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Row {
                        Icon(Icons.Default.Lock, contentDescription = null, tint = Color.Cyan)
                    }
                }
            }
            if (horizontal) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Items are keyed by photo id, so Compose keeps item state across reordering;
                    // lazy lists require these keys to be unique, and duplicate ids throw.
                    items(privatePhotos, key = { it.id }) { PhotoItem(privatePhoto = it) }
                }
            } else {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    items(privatePhotos, key = { it.id }) { PhotoItem(privatePhoto = it) }
                }
            }
        }
    } else {
        Button(onClick = { showAddPhoto = true }) {
            Text("Add photo")
        }
    }

    if (showDeleteDialog) {
        LinaAlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            title = "Delete photo?",
            buttons = {
                destructive(onClick = { showDeleteDialog = false }) {
                    Text("Delete")
                }
                button(onClick = { showDeleteDialog = false }) {
                    Text("Cancel")
                }
            },
        ) {
            Text("This photo will be removed.")
        }
    }
}

/**
 * Loads privatePhoto.url as given through Coil, without the imageUrl sizing that PostPhotosSection
 * applies.
 */
@Composable
fun PhotoItem(privatePhoto: PrivatePhoto) {
    AsyncImage(model = privatePhoto.url, contentDescription = null)
}
