/*
 * Shows one lesson as a sequence of pages, driven by a view model created per lesson id.
 * LessonScreen collects the view model's state and, on first composition, dispatches Load and
 * records the lesson open. The close button and system back share one handler: once the state is
 * done it dispatches Done, otherwise it navigates back directly. LessonScreenContent chooses
 * between the pages, a loading indicator and an error from the state. LessonPageContent draws one
 * page and turns its button into NextPage or Done. Every user action goes back through
 * viewModel::dispatch, so page index and completion live in the view model.
 */
package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import app.components.AppColors
import app.components.ContentText
import app.components.DelayedCloseButton
import app.components.ErrorMessage
import app.components.LoadingIndicator
import app.ui.PageIndicator
import app.components.PrimaryButton
import app.components.ScreenBackHandler
import app.graphql.FetchLessonQuery as LessonContent
import app.compose.LocalNavController
import app.account.ReaderViewModel as LessonViewModel
import app.core.Result
import app.theme.LocalDisplayFontFamily
import app.theme.LocalTitleFontFamily
import app.tracking.LessonOpenTracker
import paging.NavigationUtils.refresh as navigateBack
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LessonScreen(id: UUID) {
    val lessonOpenTracker = koinInject<LessonOpenTracker>()
    // Keying on id.toString() gives each lesson id its own view model instance, so opening a
    // different lesson does not reuse another lesson's state; parametersOf(id) hands the id to its
    // constructor.
    val viewModel = koinViewModel<LessonViewModel>(
        key = id.toString(),
        parameters = { parametersOf(id) },
    )

    // collectAsState recomposes on every new state, so onBack and the button delay always read the
    // current isDone.
    val state by viewModel.state.collectAsState()
    val navController = LocalNavController.current

    val sourceFont = LocalTitleFontFamily.current

    // Keyed on Unit, this runs once per entry into composition, not on recomposition, and it does
    // not rerun if id changes while the screen stays composed.
    LaunchedEffect(Unit) {
        viewModel.dispatch(LessonViewModel.Action.Load)
        lessonOpenTracker.onLessonOpened()
    }

    // When the lesson is done, this dispatches Done and does not navigate itself; otherwise it
    // pops back at once.
    val onBack: () -> Unit = {
        if (state.isDone) {
            viewModel.dispatch(LessonViewModel.Action.Done)
        } else {
            navController?.navigateBack()
        }
    }

    // System back goes through the same onBack path as the close button, so both behave
    // identically.
    ScreenBackHandler(onBack = onBack)

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = "Master weight loss in 8 days",
                        color = AppColors.text,
                        fontSize = 15.sp,
                        fontFamily = sourceFont,
                    )
                },
                modifier = Modifier.shadow(1.dp),
                navigationIcon = {
                    DelayedCloseButton(
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = AppColors.background,
                            contentColor = AppColors.text,
                        ),
                        onClick = {
                            onBack()
                            true
                        },
                        // The button waits less once the lesson is completed.
                        delay = if (state.isDone) 300.milliseconds else 5.seconds,
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = AppColors.background,
                    navigationIconContentColor = AppColors.text,
                    titleContentColor = AppColors.text,
                ),
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
        ) {
            // Passing dispatch directly means the content composables never hold the view model.
            LessonScreenContent(
                state = state,
                onAction = viewModel::dispatch,
            )
        }
    }
}

@Composable
fun LessonScreenContent(
    state: LessonViewModel.State,
    onAction: (LessonViewModel.Action) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val lessonState = state.loadingState
        // Branch order matters: a loaded lesson is shown even if loadingState later reports
        // loading or an error, and when lesson is null with any other loadingState nothing is
        // drawn.
        when {
            // Crossfade animates between page indices; each page gets its own LessonPageContent
            // composition.
            state.lesson != null -> Crossfade(targetState = state.page) { page ->
                LessonPageContent(state, onAction, state.lesson, page)
            }

            lessonState.isIdle || lessonState.isLoading -> LoadingIndicator()

            // The is check smart-casts lessonState so its error text can be read.
            lessonState is Result.ErrorState -> ErrorMessage(
                message = lessonState.error,
            )
        }
    }
}

@Composable
private fun LessonPageContent(
    state: LessonViewModel.State,
    onAction: (LessonViewModel.Action) -> Unit,
    lesson: LessonContent.Lesson,
    pageIndex: Int,
) {
    val analytics = koinInject<Analytics>()
    val sourceFont = LocalDisplayFontFamily.current
    // With 3 pages, index 1 gives 3 > 2, true, so the button says Next page; index 2 gives 3 > 3,
    // false, so it says Done.
    val hasNextPage = lesson.pages.size > pageIndex + 1

    // Because Crossfade composes a fresh LessonPageContent per page, this fires one PageViewed per
    // page shown; lessonTag is always null here.
    LaunchedEffect(Unit) {
        analytics.track(
            AnalyticsEvent.PageViewed(
                lessonId = lesson.id,
                lessonTitle = lesson.lessonFields.title,
                lessonTag = null,
                pageIndex = pageIndex,
            ),
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = 40.dp, bottom = 20.dp),
    ) {
        // The lesson title is drawn only above the first page.
        if (pageIndex == 0) {
            Text(
                lesson.lessonFields.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                color = Color(0xFF1BB8E7),
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = sourceFont,
                textAlign = TextAlign.Center,
            )
        }

        // getOrNull makes an out-of-range index show no text instead of throwing.
        lesson.pages.getOrNull(pageIndex)?.let {
            ContentText(
                content = it.content,
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        // This fixed gap keeps at least 20dp between the text and the controls below.
        Spacer(modifier = Modifier.height(20.dp))

        // Single-page lessons get no indicator, and tapping a dot does nothing since onPageClick
        // is empty.
        if (lesson.pages.size > 1) {
            PageIndicator(
                size = lesson.pages.size,
                currentIndex = pageIndex,
                modifier = Modifier.padding(vertical = 8.dp),
                activeColor = AppColors.indicatorActive,
                inactiveColor = AppColors.indicatorInactive,
                onPageClick = {},
            )
        }

        // A read error is shown only while the lesson is not yet done.
        if (!state.isDone && state.readLoadingState is Result.ErrorState) {
            Text(
                state.readLoadingState.error,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                color = AppColors.error,
                textAlign = TextAlign.Start,
            )
        }

        // The button is enabled only before completion and while readLoadingState is idle or
        // successful, so it stays disabled during a read request and after a read error.
        PrimaryButton(
            if (hasNextPage) "Next page" else "Done",
            Modifier.fillMaxWidth(),
            enabled = !state.isDone && (state.readLoadingState.isIdle || state.readLoadingState.isSuccess),
            onClick = {
                onAction(
                    if (hasNextPage) LessonViewModel.Action.NextPage else LessonViewModel.Action.Done,
                )
            },
        )
    }
}
