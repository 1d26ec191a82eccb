/*
 * Renders the library tab. LibraryTab gets analytics and the view model from Koin and collects the
 * view model's UI state. On first composition it records an open event and requests a refresh.
 * Once both the lesson and FAQ counts are known it draws LibraryTabContent; until then the lessons
 * result picks a loading or error screen. The content shows a header and then, on a background
 * with rounded top corners, a lessons card with an optional badge and an FAQ card, both built from
 * Card and both navigating through the ambient NavHostController when tapped.
 */
package librarytab

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.account.Screen
import app.core.Result
import app.icons.AppIcons
import app.icons.BookOpenCoverLight
import app.compose.LocalNavController
import app.ui.ColorPalette
import app.ui.ErrorScreen
import app.ui.ShowLoadingScreen
import analytics.Analytics
import analytics.AnalyticsEvent
import librarytab.LibraryTabViewModel.Action
import librarytab.LibraryTabViewModel.UiState
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
public fun Card(
	modifier: Modifier = Modifier,
	title: String,
	description: String,
	onClick: () -> Unit
): Unit {
	// remember keeps one interaction source across recompositions, so press and ripple state stays
	// on the same instance.
	val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
	// Surface is clickable because onClick is passed, and cardSemantics adds the Button role
	// without merging the child texts.
	Surface(
		onClick = onClick,
		modifier = modifier.semantics(
			mergeDescendants = false,
			properties = ::cardSemantics,
		),
		shape = RoundedCornerShape(12.dp),
		contentColor = Color.White,
		shadowElevation = 1.dp,
		interactionSource = interactionSource,
	) {
		Column(
			modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp),
			verticalArrangement = Arrangement.spacedBy(8.dp),
		) {
			Text(
				text = title,
				color = ColorPalette.primaryContainer,
				fontSize = 20.sp,
				fontWeight = FontWeight.Bold,
			)
			Text(
				text = description,
				color = ColorPalette.onSurfaceVariant,
				fontSize = 15.sp,
			)
		}
	}
}

/**
 * Passed by reference as the semantics block, so every Card is announced as a button to
 * accessibility services.
 */
private fun cardSemantics(semantics: SemanticsPropertyReceiver): Unit {
	semantics.role = Role.Button
}

@Composable
public fun LibraryTab(): Unit {
	val analytics: Analytics = koinInject()
	val viewModel: LibraryTabViewModel = koinViewModel()
	val state: State<UiState> = viewModel.state.collectAsState()
	// Keyed on Unit, so this runs once when LibraryTab enters composition and not again when the
	// state changes and recomposes.
	LaunchedEffect(Unit) {
		analytics.track(AnalyticsEvent.Library.Opened)
		viewModel.onAction(Action.Refresh)
	}
	val data = state.value.lessons
	// The content needs both counts to be non-null. If either is null, the lessons result decides
	// instead: loading or idle shows the spinner, and an error shows ErrorScreen.
	if (state.value.lessonsCount != null && state.value.faqsCount != null) {
		LibraryTabContent(
			state = state.value,
			onAction = viewModel::onAction,
		)
	} else if (data.isLoading || data.isIdle) {
		ShowLoadingScreen()
	} else {
		// Any other result while a count is still null draws nothing here.
		if (data is Result.ErrorState) {
			val message = data.error
			ErrorScreen(error = message)
		}
	}
}

@Composable
internal fun LibraryTabContent(
	state: UiState,
	onAction: (Action) -> Unit
): Unit {
	// The navigator may be null, and the click handlers below then do nothing.
	val navigator: NavHostController? = LocalNavController.current
	Column(
		modifier = Modifier.fillMaxSize().statusBarsPadding(),
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Column(
			modifier = Modifier.padding(top = 36.dp, bottom = 24.dp),
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			Icon(
				imageVector = AppIcons.BookOpenCoverLight,
				contentDescription = null,
				modifier = Modifier.size(48.dp),
			)
			Text(
				text = "Brightleaf School",
				fontSize = 28.sp,
				fontWeight = FontWeight.Bold,
				textAlign = TextAlign.Center,
				lineHeight = 32.sp,
			)
		}
		Column(
			modifier = Modifier.fillMaxWidth().drawWithCache {
				// The draw modifier comes before the two padding calls, so the background spans
				// the full width and the top 24dp padding instead of only the inset area.
				defaultBackground()
			}.padding(horizontal = 20.dp).padding(top = 24.dp),
			verticalArrangement = Arrangement.spacedBy(8.dp),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			if (state.lessonsCount != null) {
				// The badge overlaps the top edge of the card
				Box(
					contentAlignment = Alignment.TopEnd,
				) {
					// For example, lessonsRead null with lessonsCount 1 gives "0 of 1 lesson
					// read", and lessonsRead 2 with lessonsCount 5 gives "2 of 5 lessons read".
					Card(
						modifier = Modifier.padding(top = 12.dp),
						title = "Master weight loss in 8 days",
						description = "${state.lessonsRead ?: 0} of ${
							when (state.lessonsCount) {
								1 -> "1"
								else -> "${state.lessonsCount}"
							}
						} lesson${
							when (state.lessonsCount) {
								1 -> ""
								else -> "s"
							}
						} read",
						onClick = { onLessonsClick(navigator) },
					)
					// The badge is 25dp tall and the card is pushed down 12dp, so about half of
					// the badge sits above the card. Padding before background keeps the green
					// pill 10dp from the right edge.
					if (state.hasNewLessons) {
						Box(
							modifier = Modifier.height(25.dp).padding(end = 10.dp)
								.background(ColorPalette.success, RoundedCornerShape(8.dp)),
							contentAlignment = Alignment.Center,
						) {
							Text(
								text = "New lessons available".uppercase(),
								modifier = Modifier.padding(horizontal = 8.dp),
								color = Color.White,
								fontSize = 13.sp,
								fontWeight = FontWeight.Bold,
								textAlign = TextAlign.Center,
								lineHeight = 21.sp,
							)
						}
					}
				}
			}
			if (state.faqsCount != null) {
				// A faqsCount of 1 gives "1 question and answer", and 3 gives "3 questions and
				// answers".
				Card(
					title = "Frequently Asked Questions",
					description = "${
						when (state.faqsCount) {
							1 -> "1"
							else -> "${state.faqsCount}"
						}
					} question${
						when (state.faqsCount) {
							1 -> ""
							else -> "s"
						}
					} and answer${
						when (state.faqsCount) {
							1 -> ""
							else -> "s"
						}
					}",
					onClick = { onFaqClick(navigator) },
				)
			}
		}
	}
}

/**
 * Returns without navigating when no NavHostController is provided, and otherwise opens
 * Screen.Lessons.
 */
private fun onLessonsClick(navigator: NavHostController?): Unit {
	val it: NavHostController = navigator ?: return
	it.navigate(Screen.Lessons)
}

/**
 * Same null guard as onLessonsClick, but the target is Screen.FAQs.
 */
private fun onFaqClick(navigator: NavHostController?): Unit {
	val it: NavHostController = navigator ?: return
	it.navigate(Screen.FAQs)
}

/**
 * onDrawBehind paints beneath the column's children, and the path is rebuilt from the current size
 * on each draw.
 */
private fun CacheDrawScope.defaultBackground(): DrawResult {
	return onDrawBehind {
		// Only the top corners are rounded
		val path: Path = Path()
		// Only the top corners get a 24dp radius, converted to pixels with the current density.
		// The bottom corners keep the zero default, so the bottom edge is square.
		path.addRoundRect(
			RoundRect(
				rect = Rect(Offset(0f, 0f), Size(size.width, size.height)),
				topLeft = CornerRadius(24.dp.toPx()),
				topRight = CornerRadius(24.dp.toPx()),
			),
		)
		// The shape is filled with ColorPalette.error.
		drawPath(path, color = ColorPalette.error)
	}
}
