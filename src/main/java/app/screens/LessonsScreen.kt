/*
 * Shows a scrollable plan of lessons grouped by day, driven by a view model and an analytics
 * client obtained through Koin. LessonsScreen collects the view model's state, dispatches Load,
 * and listens for scroll effects, then passes the state and the dispatch function to
 * LessonsScreenContent. LessonsScreenContent draws a heading and a LazyColumn with one header per
 * day followed by a Card per lesson. Each Card compares the lesson's day with the state's current
 * index to decide whether it is read, new or locked. One LazyListState, created in LessonsScreen,
 * is shared by the list and the scroll-effect collector, so scroll requests move the visible list.
 */
package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import app.account.LessonsViewModel
import app.core.Result
import app.graphql.FetchLessonsQuery
import app.icons2.AppIcons
import app.ui.ColorPalette
import app.ui.ErrorScreen
import app.ui.theme.FontDefaults
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import paging.formatDayNumber
import app.icons.Check

@Composable
private fun Card(
    lesson: FetchLessonsQuery.Node,
    currentIndex: Int,
    onCardClick: () -> Unit
) {
    // Remembered so the Surface keeps the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isCompleted = lesson.lessonFields.read
    // The lesson is "next" when its day equals the current index; for example, with currentIndex
    // 3, a day-3 lesson gets the NEW badge.
    val isNext = currentIndex == lesson.lessonFields.day
    // Decides whether room is left above the card for the badge drawn at the Box's top end.
    val showFullContent = isCompleted || isNext

    Box(
        contentAlignment = Alignment.TopEnd
    ) {
        // The 12dp top padding moves the card down so the badge, drawn later in the same
        // TopEnd-aligned Box, overlaps the card's top edge instead of covering its text.
        Surface(
            onClick = onCardClick,
            modifier = Modifier
                .semantics { role = Role.Button }
                .padding(top = if (showFullContent) 12.dp else 0.dp),
            shape = RoundedCornerShape(12.dp),
            contentColor = Color.White,
            shadowElevation = 1.dp,
            interactionSource = interactionSource
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With currentIndex 3, lessons for days 1 to 3 show their title and description, a
                // day-4 lesson says it unlocks tomorrow, and a day-6 lesson says it unlocks later.
                // An unread lesson from an earlier day shows its text but gets neither a badge nor
                // top padding.
                if (currentIndex >= lesson.lessonFields.day) {
                    Text(
                        text = lesson.lessonFields.title,
                        fontSize = 17.sp,
                        lineHeight = 22.sp,
                        fontWeight = if (isCompleted) FontWeight.SemiBold else FontWeight.Bold,
                        color = if (isCompleted) ColorPalette.disabled else ColorPalette.border
                    )

                    Text(
                        text = lesson.lessonFields.description,
                        fontSize = 13.sp,
                        lineHeight = 22.sp,
                        color = ColorPalette.disabled
                    )
                } else {
                    Text(
                        if (currentIndex + 1 == lesson.lessonFields.day) "This lesson will unlock tomorrow" else "This lesson will unlock later",
                        fontSize = 13.sp,
                        lineHeight = 22.sp,
                        modifier = Modifier
                            .align(Alignment.Start),
                        color = ColorPalette.hover,
                    )
                }
            }
        }

        // Same test as showFullContent. A read lesson on the current day shows READ with a check
        // mark, because isCompleted is tested first.
        if (isCompleted || isNext) {
            Box(
                modifier = Modifier
                    .height(25.dp)
                    .padding(end = 10.dp)
                    .background(
                        color = if (isCompleted) ColorPalette.disabled else ColorPalette.selection,
                        shape = RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label is uppercased at runtime, so the source strings stay in mixed
                    // case.
                    Text(
                        text = (if (isCompleted) "Read" else "New").uppercase(),
                        fontSize = 13.sp,
                        lineHeight = 21.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        color = Color.White
                    )
                    if (isCompleted) {
                        Icon(
                            imageVector = AppIcons.Check,
                            contentDescription = null,
                            tint = Color.White,
                            modifier = Modifier.size(11.dp)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun LessonsScreen() {
    // The analytics client and the view model both come from Koin.
    val analytics = koinInject<Analytics>()
    val viewModel = koinViewModel<LessonsViewModel>()
    // Recomposes the screen on every uiState emission.
    val state by viewModel.uiState.collectAsState()

    // Created here and passed down so the scroll-effect collector and the LazyColumn drive the
    // same list.
    val listState = rememberLazyListState()

    // Runs once each time this composable enters composition, so the view event is tracked once
    // per visit rather than on every recomposition.
    LaunchedEffect(Unit) {
        analytics.track(AnalyticsEvent.LessonsViewed)
        viewModel.dispatch(LessonsViewModel.Action.Load)
    }

    // Dispatches Load again each time the lifecycle reaches ON_RESUME, for example on returning to
    // this screen from elsewhere.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.dispatch(LessonsViewModel.Action.Load)
    }

    // collect suspends for as long as the screen is composed, so it sits in its own effect and is
    // cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.scrollEffects.collect { effect ->
            when (effect) {
                is LessonsViewModel.Effect.ScrollToItem -> {
                    // The index counts LazyColumn items, and those include day headers. With two
                    // days of two lessons each, day 1's header is 0, its lessons are 1 and 2, and
                    // day 2's header is 3.
                    listState.scrollToItem(index = effect.index)
                }
            }
        }
    }

    // Only the top inset from the Scaffold is applied to the content.
    Scaffold(
        topBar = {LessonsScreenComposables.dialogContent() }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The bound dispatch reference lets the content send actions without holding the view
            // model.
            LessonsScreenContent(
                state = state,
                onAction = viewModel::dispatch,
                lazyListState = listState,
            )
        }
    }
}

@Composable
fun LessonsScreenContent(
    state: LessonsViewModel.State,
    onAction: (LessonsViewModel.Action) -> Unit,
    lazyListState: LazyListState,
) {
    // Read from a composition local, so a provider higher in the tree decides the heading font.
    val fontFamily = FontDefaults.localFontFamilyRounded.current

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Master weight loss in 8 days",
                fontFamily = fontFamily,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .drawWithCache {
                    onDrawBehind {
                        // Only the top corners are rounded
                        val path = Path()
                        // Only the top radii are given, so the bottom corners stay square. The
                        // rectangle covers the list's full measured size, and 24.dp is converted
                        // with the current density.
                        path.addRoundRect(
                            RoundRect(
                                Rect(Offset.Zero, size),
                                topLeft = CornerRadius(24.dp.toPx()),
                                topRight = CornerRadius(24.dp.toPx())
                            )
                        )
                        drawPath(path, color = ColorPalette.error)
                    }
                },
            state = lazyListState,
            contentPadding =
                PaddingValues(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 44.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // This combined state is consulted only when lessons or user data are still missing.
            val loadingState = state.lessonsLoadingState.merge(state.visitLessonsLoadingState)

            // groupBy keeps the order in which days first appear in the lessons list, so day
            // headers follow that order and are not sorted.
            val lessonsGrouped = state.lessons?.groupBy { it.lessonFields.day }

            // The grouped list needs both lessons and user data. Otherwise a loading or idle
            // placeholder is shown, then an error. If none of these branches matches, the list
            // stays empty.
            if (state.lessons != null && state.me != null) {
                lessonsGrouped?.forEach { (day, lessonsForDays) ->
                    item {
                        Text(
                            "Day ${formatDayNumber(day)}",
                            fontSize = 22.sp,
                            fontWeight = FontWeight.SemiBold,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp, bottom = 12.dp)
                                .padding(horizontal = 20.dp),
                            color = if (day <= state.currentIndex()) ColorPalette.border else ColorPalette.hover,
                            lineHeight = 22.sp,
                            textAlign = TextAlign.Center,
                        )
                    }

                    // Each card is keyed by position only, and a tap forwards that lesson in a
                    // LessonTap action.
                    items(lessonsForDays) { item ->
                        Card(
                            lesson = item,
                            currentIndex = state.currentIndex(),
                            onCardClick = { onAction(LessonsViewModel.Action.LessonTap(item)) }
                        )
                    }
                }
            } else if (loadingState.isLoading || loadingState.isIdle) {
                item {
                    // The LazyItemScope is passed on so the placeholder can size itself against
                    // the list.
                    LessonsScreenComposables.itemContent(this)
                }
            } else if (loadingState is Result.ErrorState) {
                item {
                    // fillParentMaxWidth comes from the item scope and matches the LazyColumn's
                    // width.
                    ErrorScreen(
                        modifier = Modifier.fillParentMaxWidth(),
                        error = loadingState.error,
                    )
                }
            }
        }
    }
}
