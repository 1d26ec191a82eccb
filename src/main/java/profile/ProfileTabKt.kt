/*
 * Renders the profile tab with Jetpack Compose. ProfileTab gets ProfileViewModel and Analytics
 * from Koin, collects the view model's state, dispatches Load once and passes the state and
 * model::dispatch to ProfileTabContent. ProfileTabContent builds one scrolling screen from that
 * state: a gradient backdrop, a settings button and a white rounded sheet holding the header,
 * tags, bio, edit buttons, stats, streaks, protein recommendations and plan cards. User input goes
 * back up only through onAction or through LocalNavController, which may be null, in which case
 * navigation taps do nothing. Weight text reads a separator value from DurationFormatter's flow,
 * so a new value reformats every weight shown.
 */
package profile

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.Arrow
import components.ArrowDirection
import app.ui.ColorPalette
import app.ui.EditableAvatar
import components.TrendArrow
import app.ui.UserStats
import app.ui.UserTags
import app.ui.WeekStreaks
import components.streakIcon
import app.sync.AppConfig
import paging.DurationFormatter
import core.shortFormat
import iconpack.Info
import iconpack.Pen
import icons.AppIcons
import kotlin.math.abs
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import app.compose.LocalNavController
import app.account.FollowersTab
import app.core.convertTo
import app.account.Screen
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.model.PhaseCardSegment as PlanPhase
import app.model.Plan
import plan.hasStarted
import app.plan.WeightPlanner
import stats.renderLabeledBox as StatsBox
import theme.LocalFontFamily
import units.formatWeight
import units.pounds
import units.rounded
import units.stones
import weight.Weight
import weight.WeightUnit

// The profile tab's entry point: loads the profile once when the tab
// enters the composition and hands the state to the stateless layout.
@Composable
fun ProfileTab() {
    val analytics = koinInject<Analytics>()

    val model = koinViewModel<ProfileViewModel>()
    val state by model.uiState.collectAsState()

    // Keyed on Unit, so recompositions caused by new state never rerun this block; only a fresh
    // entry into the composition runs it again, dispatching Load and recording ProfileTabOpened
    // once more.
    LaunchedEffect(Unit) {
        model.dispatch(ProfileViewModel.ProfileAction.Load)
        analytics.track(AnalyticsEvent.ProfileTabOpened)
    }

    // Passing the bound dispatch keeps ProfileTabContent free of the view model, so it can be
    // driven by any State value and any action sink.
    ProfileTabContent(state = state, onAction = model::dispatch)
}

// The stateless half - everything visual lives here.
@Composable
fun ProfileTabContent(
    state: ProfileViewModel.State,
    onAction: (ProfileViewModel.ProfileAction) -> Unit,
) {
    // Injected here as well because the content records avatar and plan-button events itself, so
    // it still needs a Koin scope even without the view model.
    val analytics = koinInject<Analytics>()
    val navController = LocalNavController.current
    // isNullOrBlank treats null, empty and whitespace-only names alike; the one flag drives the
    // placeholder text, its colour and the pen icon.
    val isNameBlank = state.displayName.isNullOrBlank()

    // drawWithCache comes before statusBarsPadding and verticalScroll in the chain, so the
    // gradient spans the status bar area and is drawn in the Box's own coordinates, staying put
    // while the content scrolls.
    Box(
        modifier = Modifier
            // Light gradient behind the top of the screen
            .drawWithCache {
                onDrawBehind {
                    // The gradient starts at the default Offset.Zero and ends at 187dp straight
                    // down, the same height as the rectangle, so it fades fully to white at the
                    // rectangle's bottom edge; nothing is drawn below that.
                    drawRoundRect(
                        brush = Brush.linearGradient(
                            colors = listOf(Color(0xFFE5ECF0), Color.White),
                            end = Offset(0f, 187.dp.toPx()),
                        ),
                        topLeft = Offset.Zero,
                        size = Size(size.width, 187.dp.toPx()),
                    )
                }
            }
            .statusBarsPadding()
            .padding(top = 8.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // Declared before the Column, so in the Box it is drawn first and the sheet's content
        // draws over it wherever the two overlap.
        IconButton(
            onClick = { navController?.navigate(Screen.Settings) },
            // Top right, clear of the avatar that the sheet below draws over the top left.
            modifier = Modifier.align(Alignment.TopEnd).padding(horizontal = 12.dp, vertical = 4.dp),
            colors = IconButtonDefaults.iconButtonColors(contentColor = ColorPalette.textPrimary),
        ) {
            Icon(Icons.Outlined.Settings, contentDescription = null)
        }

        // Inside verticalScroll the height constraint is unbounded, so fillMaxSize gives the
        // Column its content height and the sheet covers all of it. The padding comes after
        // drawWithCache, so the sheet spans the full width while content is inset 20dp at the
        // sides and 24dp at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                // White sheet with rounded top corners, starting 52dp below the top
                .drawWithCache {
                    onDrawBehind {
                        // The sheet starts 52dp down and is size.height minus 52dp tall, so on a
                        // 900dp column it covers 52dp to 900dp. The 128dp avatar at the top of the
                        // column therefore sticks 52dp out over the gradient.
                        val path = Path()
                        path.addRoundRect(
                            RoundRect(
                                rect = Rect(
                                    Offset(0f, 52.dp.toPx()),
                                    Size(size.width, size.height - 52.dp.toPx()),
                                ),
                                topLeft = CornerRadius(24.dp.toPx()),
                                topRight = CornerRadius(24.dp.toPx()),
                            ),
                        )
                        drawPath(path, Color.White)
                    }
                }
                .padding(horizontal = 20.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // User header: avatar on the left, name and @username on the
            // right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // The callback only records analytics: a null avatar is reported as removed and
                // any other value as changed.
                EditableAvatar(
                    Modifier.size(128.dp).clip(CircleShape),
                    4.dp,
                ) { avatar ->
                    if (avatar == null) {
                        analytics.track(AnalyticsEvent.AvatarRemoved)
                    } else {
                        analytics.track(AnalyticsEvent.AvatarChanged)
                    }
                }

                // weight(1f) gives the name block all the width left after the 128dp avatar and
                // the 8dp gap. With the Row bottom-aligned, the 8dp bottom padding lifts the text
                // a little above the avatar's lower edge.
                Column(
                    modifier = Modifier.padding(bottom = 8.dp).weight(1f),
                ) {
                    Row(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .clickable { navController?.navigate(Screen.SettingsProfileIndex) },
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The !! relies on isNameBlank being false, which isNullOrBlank only
                        // reports for a non-null name.
                        Text(
                            text = if (!isNameBlank) state.displayName!! else "My name",
                            color = if (!isNameBlank) ColorPalette.textPrimary else ColorPalette.textSecondary,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 32.sp,
                        )
                        // The pen appears only next to the placeholder; the whole Row is clickable
                        // either way and opens the profile settings.
                        if (isNameBlank) {
                            Icon(
                                imageVector = AppIcons.Pen,
                                contentDescription = "Change name",
                                modifier = Modifier.size(24.dp),
                                tint = ColorPalette.textSecondary,
                            )
                        }
                    }
                    // Without a username this still renders an empty Text rather than dropping it.
                    Text(
                        text = if (!state.username.isNullOrBlank()) "@${state.username}" else "",
                        fontSize = 17.sp,
                        lineHeight = 32.sp,
                    )
                }
            }

            UserTags(
                state.gender,
                state.age,
                state.height,
                state.startWeight,
                state.currentWeight,
                state.getBmi(),
                true,
            )

            // The 12dp vertical padding adds to the Column's 8dp spacing, so the bio sits 20dp
            // from its neighbours.
            if (state.bio.isNotBlank()) {
                Text(
                    text = state.bio,
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = ColorPalette.textPrimary,
                    fontSize = 15.sp,
                    lineHeight = 21.sp,
                )
            }

            // Both buttons take weight(1f), so they split the width left after the 12dp gap
            // equally. Edit profile navigates directly, while Edit plan records the event first
            // and then hands the tap to the view model through onAction.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(
                    onClick = { navController?.navigate(Screen.SettingsProfileIndex) },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = ColorPalette.primary),
                    border = BorderStroke(2.dp, ColorPalette.primary),
                ) {
                    Text("Edit profile")
                }
                OutlinedButton(
                    onClick = {
                        analytics.track(AnalyticsEvent.EditPlanTapped)
                        onAction(ProfileViewModel.ProfileAction.EditPlanTap)
                    },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = ColorPalette.primary),
                    border = BorderStroke(2.dp, ColorPalette.primary),
                ) {
                    Text("Edit plan")
                }
            }

            // isGoalReached is compared with true, so a null value counts as not reached.
            UserStats(
                state.weighInCount,
                state.followersCount,
                state.followingCount,
                state.startWeight,
                state.currentWeight,
                state.goalWeight,
                state.startDate,
                state.goalDate,
                isResult = state.isGoalReached == true,
                canEditStart = true,
                onFollowersClick = {
                    state.userId?.let { id ->
                        navController?.navigate(
                            Screen.FollowersFollowing(
                                userId = id.toString(),
                                initialTab = FollowersTab.Followers,
                            ),
                        )
                    }
                },
                onFollowingClick = {
                    state.userId?.let { id ->
                        navController?.navigate(
                            Screen.FollowersFollowing(
                                userId = id.toString(),
                                initialTab = FollowersTab.Following,
                            ),
                        )
                    }
                },
            )

            Streaks(state)

            Achievements(state)

            // Both amounts must be present; the null checks let them be passed to Recommendations
            // as non-null Weight values.
            if (state.minimalProtein != null && state.optimalProtein != null) {
                Recommendations(state.minimalProtein, state.optimalProtein, state.weightUnit)
            }

            Plan(state)
        }
    }
}

/**
 * Three boxes share a 68dp row with weights 1, 1 and 2, so the last-7-days box gets half of the
 * width left after the two 8dp gaps. A null current or longest streak shows "-". Color.Unspecified
 * as the tint keeps the streak icon's own colours.
 */
@Composable
private fun Streaks(
    state: ProfileViewModel.State,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SectionTitle("Weigh-in streak")
        Row(
            modifier = Modifier.height(68.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            StatsBox(
                "Current",
                FontWeight.Medium,
                Color(0xFFE98C00),
                Color(0xFFFEF1DE),
                Modifier.weight(1f).fillMaxHeight(),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(streakIcon(), contentDescription = "Current streak icon", tint = Color.Unspecified)
                    Text(
                        text = state.streak?.toString() ?: "-",
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            StatsBox(
                "Longest",
                FontWeight.Medium,
                Color(0xFFE98C00),
                Color(0xFFFEF1DE),
                Modifier.weight(1f).fillMaxHeight(),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(streakIcon(), contentDescription = "Longest streak icon", tint = Color.Unspecified)
                    Text(
                        text = state.longestStreak?.toString() ?: "-",
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            StatsBox(
                "Last 7 days",
                FontWeight.Medium,
                Color(0xFFE98C00),
                Color(0xFFFEF1DE),
                Modifier.weight(2f).fillMaxHeight(),
            ) {
                WeekStreaks(state.weekStreaks, Modifier.fillMaxWidth().padding(top = 2.dp))
            }
        }
    }
}

/**
 * The 36dp top padding is applied after the caller's modifier. Within a parent spaced by 8dp, a
 * title therefore starts 44dp below the previous item.
 */
@Composable
private fun SectionTitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier.padding(top = 36.dp),
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
private fun Achievements(
    state: ProfileViewModel.State,
    modifier: Modifier = Modifier,
) {
}

/**
 * Shows a daily protein target and, when the minimal and optimal amounts differ, a short
 * explanation and a gradient bar marking both amounts. The bar's labels are drawn on a Canvas, so
 * their text is measured up front to centre it under its markers.
 */
@Composable
private fun Recommendations(
    minimalProtein: Weight,
    optimalProtein: Weight,
    weightUnit: WeightUnit,
    modifier: Modifier = Modifier,
) {
    val appConfig = koinInject<AppConfig>()
    val decimalSeparator by koinInject<DurationFormatter>().decimalSeparator.collectAsState()
    val textMeasurer = rememberTextMeasurer()
    // Sizes are divided by appConfig.fontScale. With a scale of 1.3, 13.sp becomes 10.sp, so if
    // that same scale is applied to sp the labels drawn into the fixed-height canvas come out at
    // 13.sp's base size.
    val labelStyle = TextStyle(
        fontSize = 13.sp / appConfig.fontScale,
        fontWeight = FontWeight.SemiBold,
        fontFamily = LocalFontFamily.current,
        textAlign = TextAlign.Center,
        lineHeight = 18.sp / appConfig.fontScale,
    )
    // The separator collected above is passed as formatWeight's unitSystem argument, and the bar
    // labels use zero decimals in the weight's own unit.
    val minimalText = minimalProtein.formatWeight(decimals = 0, unitSystem = decimalSeparator)
    // Layouts are measured only to get their sizes for centring. They are remeasured when the
    // formatted amount changes, while the fixed "Minimal" and "Optimal" labels are measured once.
    // Drawing later uses the same style with only a colour added, which does not change the size.
    val minimalLayout = remember(minimalText) { textMeasurer.measure(minimalText, labelStyle) }
    val minimalLabelLayout = remember { textMeasurer.measure("Minimal", labelStyle) }
    val optimalText = optimalProtein.formatWeight(decimals = 0, unitSystem = decimalSeparator)
    val optimalLayout = remember(optimalText) { textMeasurer.measure(optimalText, labelStyle) }
    val optimalLabelLayout = remember { textMeasurer.measure("Optimal", labelStyle) }

    Column(modifier = modifier.fillMaxWidth()) {
        SectionTitle("Recommendations")
        // clip comes before background, so the surface gets rounded corners. The two paddings
        // stack to 24dp at the top and 12dp on the other sides.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(ColorPalette.surface)
                .padding(12.dp)
                .padding(top = 12.dp),
        ) {
            // The end padding sits inside the 24dp size, so the glyph gets 16dp of width plus an
            // 8dp gap before the text.
            Icon(
                imageVector = AppIcons.Info,
                contentDescription = null,
                modifier = Modifier.size(24.dp).padding(end = 8.dp),
                tint = ColorPalette.accent,
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The heading converts the minimal amount to grams and formats it with
                // formatWeight's default decimals, unlike the whole-number labels on the bar.
                Text(
                    text = "Eat at least " +
                        minimalProtein.convertTo(WeightUnit.grams).formatWeight(unitSystem = decimalSeparator) +
                        " of protein daily",
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 22.sp,
                )
                // With equal amounts only the heading is shown; the explanation and the bar appear
                // only when the two Weight values are not equal.
                if (minimalProtein != optimalProtein) {
                    Text(
                        text = buildAnnotatedString {
                            append("To maintain (or gain) muscle mass, try to get ")
                            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                                append("at least")
                            }
                            // Body weight in stones is expressed per pound instead
                            val bodyWeightUnit = if (weightUnit == stones) pounds else weightUnit
                            // The per-unit minimum is formatted to two decimals without a unit,
                            // and the sentence appends the body-weight unit's suffix itself.
                            val proteinPerUnit = WeightPlanner.minimumProteinPerUnit(bodyWeightUnit)
                                .formatWeight(withUnit = false, decimals = 2, unitSystem = decimalSeparator)
                            append(
                                " $proteinPerUnit grams of protein per ${bodyWeightUnit.suffix} of body weight every day. More is fine.",
                            )
                        },
                        fontSize = 13.sp,
                        lineHeight = 18.sp,
                    )
                    // Gradient bar with markers for the minimal and optimal amounts
                    Canvas(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(68.dp)
                            .padding(top = 12.dp),
                    ) {
                        // The last colour stop is at 0.48; past it the gradient clamps, so the
                        // right half of the 12dp-high bar is solid green.
                        drawRoundRect(
                            brush = Brush.horizontalGradient(
                                0f to Color(1f, 0.61f, 0.48f),
                                0.13f to Color(1f, 0.87f, 0.42f),
                                0.35f to Color(1f, 0.87f, 0.43f),
                                0.48f to Color(0.47f, 0.89f, 0.22f),
                            ),
                            topLeft = Offset.Zero,
                            size = Size(size.width, 12.dp.toPx()),
                            cornerRadius = CornerRadius(12.dp.toPx()),
                        )
                        // The markers sit at fixed fractions of the width and do not depend on the
                        // amounts: on a 300px canvas they land at 120px and 270px.
                        val minimalX = size.width * 0.4f
                        val optimalX = size.width * 0.9f
                        drawCircle(
                            color = ColorPalette.textPrimary,
                            radius = 3.dp.toPx(),
                            center = Offset(minimalX, 12.dp.toPx() / 2),
                        )
                        // The joining line is 2dp high with its top at (12dp − 2dp) / 2 = 5dp, so
                        // it is centred on the bar's 6dp midline, where the two marker circles are
                        // centred too.
                        drawRoundRect(
                            color = ColorPalette.textPrimary,
                            topLeft = Offset(minimalX, (12.dp - 2.dp).toPx() / 2),
                            size = Size(optimalX - minimalX, 2.dp.toPx()),
                        )
                        drawCircle(
                            color = ColorPalette.textPrimary,
                            radius = 3.dp.toPx(),
                            center = Offset(optimalX, 12.dp.toPx() / 2),
                        )
                        // Each label is centred on its marker by subtracting half its measured
                        // width. Values start half a line below the bar, and names sit a full
                        // value line lower: at 3x density, with 24px lines, a value's top is at 36
                        // + 12 = 48px and its name's at 36 + 24 + 12 = 72px.
                        drawText(
                            textMeasurer = textMeasurer,
                            text = minimalText,
                            topLeft = Offset(
                                minimalX - minimalLayout.size.width / 2,
                                12.dp.toPx() + minimalLayout.size.height / 2,
                            ),
                            style = labelStyle.copy(color = ColorPalette.textPrimary),
                        )
                        drawText(
                            textMeasurer = textMeasurer,
                            text = optimalText,
                            topLeft = Offset(
                                optimalX - optimalLayout.size.width / 2,
                                12.dp.toPx() + optimalLayout.size.height / 2,
                            ),
                            style = labelStyle.copy(color = ColorPalette.textPrimary),
                        )
                        drawText(
                            textMeasurer = textMeasurer,
                            text = "Minimal",
                            topLeft = Offset(
                                minimalX - minimalLabelLayout.size.width / 2,
                                12.dp.toPx() + minimalLayout.size.height + minimalLabelLayout.size.height / 2,
                            ),
                            style = labelStyle.copy(color = Color(0xFFDEAE02)),
                        )
                        drawText(
                            textMeasurer = textMeasurer,
                            text = "Optimal",
                            topLeft = Offset(
                                optimalX - optimalLabelLayout.size.width / 2,
                                12.dp.toPx() + optimalLayout.size.height + optimalLabelLayout.size.height / 2,
                            ),
                            style = labelStyle.copy(color = Color(0xFF5BCE14)),
                        )
                    }
                }
            }
        }
    }
}

// Plan: one card per phase, followed by an open-ended card for what
// comes after the last phase (or the maintenance / start point).
@Composable
private fun Plan(
    state: ProfileViewModel.State,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        SectionTitle("Plan")
        Column(
            modifier = Modifier.padding(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Segments are drawn in list order, one card each.
            for (phase in state.plan.segments) {
                PhaseCard(phase)
            }
            // After the phases, one open-ended card continues from the last phase's end date and
            // weight. With no phases, a non-empty maintaining plan or a started plan gets one from
            // the plan's starting date and weight. Otherwise no open-ended card is shown.
            if (state.plan.segments.lastOrNull() != null) {
                val lastPhase = state.plan.segments.last()
                PhaseCardInfinite(lastPhase.endAt.date, lastPhase.endWeight)
            } else if (state.plan != Plan.EMPTY && state.plan.isMaintaining()) {
                PhaseCardInfinite(state.plan.startingDate, state.plan.startingWeight)
            } else if (state.plan.hasStarted()) {
                PhaseCardInfinite(state.plan.startingDate, state.plan.startingWeight)
            }
        }
    }
}

/**
 * Shows one plan phase: a trend icon, its start and end dates, and its start and end weights
 * joined by an arrow, with the weight change in between for sloped phases.
 */
@Composable
fun PhaseCard(
    card: PlanPhase,
    modifier: Modifier = Modifier,
) {
    // isFlat hides the line and the weight change for slopes whose magnitude is below 0.001.
    val isFlat = abs(card.slope) < 0.001
    val decimalSeparator by koinInject<DurationFormatter>().decimalSeparator.collectAsState()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorPalette.cardBackground, RoundedCornerShape(12.dp))
            .padding(vertical = 16.dp)
            .padding(start = 16.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A positive slope above 0.001 rotates the trend arrow 270 degrees, a slope below −0.001
        // shows it unrotated, and anything between gets a horizontal dash.
        if (card.slope > 0.001) {
            TrendArrow(Modifier.size(16.dp).rotate(270f), ColorPalette.muted)
        } else if (card.slope < -0.001) {
            TrendArrow(Modifier.size(16.dp), ColorPalette.muted)
        } else {
            Canvas(Modifier.size(16.dp)) {
                drawLine(
                    color = ColorPalette.muted,
                    start = Offset(0f, size.height / 2),
                    end = Offset(size.width, size.height / 2),
                    strokeWidth = 2.dp.toPx(),
                    cap = StrokeCap.Round,
                )
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = card.startAt.date.format(LocalDate.shortFormat),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    text = card.endAt.date.format(LocalDate.shortFormat),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = card.startWeight.formatWeight(unitSystem = decimalSeparator),
                    fontSize = 15.sp,
                )
                // When sloped, the line and the arrow below each take weight(1f) and split the
                // free width. When flat, the arrow alone takes it.
                if (!isFlat) {
                    Canvas(Modifier.weight(1f).height(5.dp)) {
                        drawLine(
                            color = ColorPalette.muted,
                            start = Offset(0f, size.height / 2),
                            end = Offset(size.width, size.height / 2),
                            strokeWidth = 1.dp.toPx(),
                            cap = StrokeCap.Round,
                        )
                    }
                    // Both weights pass through rounded(1) before subtracting, so the change shown
                    // is worked out from the rounded values rather than the raw ones.
                    Text(
                        text = (card.endWeight.rounded(1) - card.startWeight.rounded(1))
                            .formatWeight(unitSystem = decimalSeparator),
                        fontSize = 15.sp,
                    )
                }
                Arrow(
                    ArrowDirection.Right,
                    ColorPalette.muted,
                    modifier = Modifier.weight(1f).height(5.dp),
                )
                Text(
                    text = card.endWeight.formatWeight(unitSystem = decimalSeparator),
                    fontSize = 15.sp,
                )
            }
        }
    }
}

/**
 * Uses the same card styling as PhaseCard with a flat dash icon. It has no end, so it shows only a
 * start date and weight.
 */
@Composable
fun PhaseCardInfinite(
    startAt: LocalDate,
    startWeight: Weight,
    modifier: Modifier = Modifier,
) {
    val decimalSeparator by koinInject<DurationFormatter>().decimalSeparator.collectAsState()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorPalette.cardBackground, RoundedCornerShape(12.dp))
            .padding(vertical = 16.dp)
            .padding(start = 16.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Canvas(Modifier.size(16.dp)) {
            drawLine(
                color = ColorPalette.muted,
                start = Offset(0f, size.height / 2),
                end = Offset(size.width, size.height / 2),
                strokeWidth = 2.dp.toPx(),
                cap = StrokeCap.Round,
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = startAt.format(LocalDate.shortFormat),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = startWeight.formatWeight(unitSystem = decimalSeparator),
                fontSize = 15.sp,
            )
        }
    }
}
