/*
 * Renders the FAQ screen. The root composable gets analytics and a view model from Koin, logs a
 * view event and dispatches a load action once, then passes the collected state and the view
 * model's dispatch function to the content composable. The content shows a centered heading above
 * a lazy list drawn on a surface with rounded top corners. The list shows question cards, a
 * loading item or an error, depending on the state, and always ends with a contact footer whose
 * link opens an email draft. Tapping a card sends a tap action with that question's id back
 * through the same dispatch path.
 */
package app.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.FaqViewModel2 as FAQsViewModel
import app.core.Result
import app.ui.ColorPalette
import app.ui.ErrorScreen
import paging.CrossPlatformUtils
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import analytics.Analytics
import analytics.AnalyticsEvent

// ── Surface ───────────────────────────────────────────────────────────────────

@Composable
private fun Card(
    title: String,
    onClick: () -> Unit,
) {
    // The interaction source is remembered so the same instance, and any press state it tracks,
    // survives recompositions of this card.
    val interactionSource = remember { MutableInteractionSource() }
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(12.dp),
        contentColor = Color.White,
        shadowElevation = 1.dp,
        interactionSource = interactionSource,
        modifier = Modifier.semantics {
            // Marks the card as a button for accessibility services.
            role = Role.Button
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is drawn in the palette's border color, which overrides the white content
            // color set on the surface.
            Text(
                text = title,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp,
                color = ColorPalette.border,
            )
        }
    }
}

// ── Root ──────────────────────────────────────────────────────────────────────

@Composable
fun FAQsScreen() {
    val analytics = koinInject<Analytics>()

    val viewModel: FAQsViewModel = koinViewModel()
    // Each new state the view model emits recomposes the screen through this delegated value.
    val state by viewModel.state.collectAsState()

    // The Unit key runs this block once each time the screen enters composition, not on
    // recomposition. The view event is logged before the load action is dispatched.
    LaunchedEffect(Unit) {
        analytics.logEvent(AnalyticsEvent.FaqsScreenViewed)
        viewModel.dispatch(FAQsViewModel.FaqAction.Load)
    }

    // Only the top inset from the scaffold is applied, so the content sits below the top bar but
    // still reaches the bottom edge.
    Scaffold(
        topBar = FaqsScreenSingletons.topBar,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .fillMaxSize(),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Passing dispatch as a function reference keeps the content composable free of the
            // view model, so it can be driven by any state and action handler.
            FAQsScreenContent(
                state = state,
                onAction = viewModel::dispatch,
            )
        }
    }
}

// ── Content ───────────────────────────────────────────────────────────────────

@Composable
fun FAQsScreenContent(
    state: FAQsViewModel.State,
    onAction: (FAQsViewModel.FaqAction) -> Unit,
) {
    // The cross-platform utilities are injected here only for the email link in the footer.
    val crossPlatformUtils = koinInject<CrossPlatformUtils>()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ── Section label ─────────────────────────────────────────────────────
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Frequently asked questions",
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
        }

        // The background is drawn before the padding modifiers, so it fills the whole list bounds.
        // The padding then insets the items by 20dp on each side, 24dp at the top and 24 + 12 =
        // 36dp at the bottom.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                // Background with rounded top corners only
                .drawWithCache {
                    // Draws behind the list items: a rounded rectangle the size of the list with
                    // 24dp top corners. The bottom corners stay square because their radius is
                    // left at the default.
                    onDrawBehind {
                        val path = Path()
                        path.addRoundRect(
                            RoundRect(
                                rect = Rect(Offset(0f, 0f), size),
                                topLeft = CornerRadius(24.dp.toPx()),
                                topRight = CornerRadius(24.dp.toPx()),
                            )
                        )
                        drawPath(path, ColorPalette.surface)
                    }
                }
                .padding(horizontal = 20.dp)
                .padding(vertical = 24.dp)
                .padding(bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // ── Loading / Error / FAQ list ────────────────────────────────────
            val isLoading = state.loadingState.isLoading || state.loadingState.isIdle
            // The branches are checked in order, so loaded FAQs win over any loading or error
            // flag. If there are no FAQs, the list is not loading or idle, and the state is not an
            // error, this block adds nothing and only the footer shows.
            when {
                // One card is created per FAQ entry, indexed from 0 to size - 1. An empty list
                // produces no cards.
                state.faqs != null -> {
                    items(
                        count = state.faqs!!.size,
                    ) { i ->

                        val node = state.faqs!![i]
                        Card(
                            title = node.question,
                            onClick = { onAction(FAQsViewModel.FaqAction.FAQTap(node.id)) },
                        )
                    }
                }
                // The idle state counts as loading, so the spinner item shows before the first
                // load action has taken effect.
                isLoading -> {
                    item(content = FaqsScreenSingletons.loadingItem)
                }
                // The error screen fills the list's width and shows the error carried by the error
                // state.
                state.loadingState is Result.ErrorState -> {
                    item {
                        ErrorScreen(
                            modifier = Modifier.fillParentMaxWidth(),
                            error = (state.loadingState as Result.ErrorState).error,
                        )
                    }
                }
            }

            // This footer item is added after the branch above, so it appears in every state,
            // including loading and error.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "Do you have a question?",
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 30.sp,
                    )
                    // Only the address span is clickable. The surrounding text stays in the
                    // default style.
                    Text(
                        text = buildAnnotatedString {
                            append("Let us know at ")
                            withStyle(SpanStyle(color = ColorPalette.info)) {
                                // Clicking the link calls sendEmail with a fixed subject and an
                                // empty body. The tag holds the same address that is shown in the
                                // text.
                                withLink(
                                    LinkAnnotation.Clickable(
                                        tag = "contact@mail.example",
                                        linkInteractionListener = {
                                            crossPlatformUtils.sendEmail(
                                                toAddress = "contact@mail.example",
                                                subject = "I have a question",
                                                body = "",
                                            )
                                        },
                                    ),
                                ) {
                                    append("contact@mail.example")
                                }
                            }
                        },
                        fontSize = 17.sp,
                        lineHeight = 30.sp,
                    )
                }
            }
        }
    }
}
