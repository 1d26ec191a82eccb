/*
 * Shows a share sheet with a card that sums up a user's weight progress, plus four targets that
 * send a snapshot of that card to a Facebook story, an Instagram story, a download or another
 * destination. ShareSheet gets its state from an injected view model. While that state has no
 * card, it shows a spinner. Once the card exists, ShareCard draws it and records the drawing into
 * a graphics layer. Each target launches a coroutine that turns the layer into a bitmap,
 * dispatches the matching action to the view model, then logs a click with analytics.
 */
package app.home.chart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.Res
import app.generated.resources.ic_facebook
import app.generated.resources.ic_instagram
import app.generated.resources.logo
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import app.resources.painterResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import analytics.Analytics
import analytics.AnalyticsEvent
import app.home.chart.ShareViewModel as StickerShareViewModel
import app.ui.ColorPalette as AppColors
import app.icons.AppIcons
import app.icons.ArrowDownToBracketLight
import app.icons.ArrowUpFromBracketLight
import app.core.convertTo
import app.core.toWeight
import app.mapping.resolveFallbackUnit
import app.timeline.toWeightChartPoint
import app.ui.Avatar
import app.ui.UserStats
import app.util.dayCount
import common.rangeOrNull
import paging.today

/**
 * Lays out a header row, a chart and stats from one ShareCardState; chart selection is disabled
 * and the stats click handlers are empty, so nothing on the card reacts to touch.
 */
@Composable
fun ShareCard(state: ShareCardState, modifier: Modifier = Modifier) {
    Card(modifier, colors = CardDefaults.cardColors().copy(
        containerColor = Color.LightGray
    ), elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)) {
        Column(
            Modifier.padding(12.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Avatar(state.user.userFields, Modifier.size(44.dp))
                Spacer(Modifier.width(8.dp))
                Text(state.user.userFields.displayName, fontWeight = FontWeight.Bold)
                // The weighted spacer takes all free width in the row, pushing the logo to the
                // right edge whatever the name length.
                Spacer(Modifier.weight(1f))
                // The logo is faint at 20% opacity and has a null content description, so
                // accessibility services skip it.
                Image(painterResource(Res.drawable.logo), null, Modifier.alpha(0.2f))
            }
            Spacer(Modifier.height(8.dp))
            // Data spanning less than four weeks is shown over at least a week; longer data is not limited
            val visibleDays = state.chartPoints.map { it.x.toDate() }.rangeOrNull()
                ?.let { range -> dayCount(range).takeIf { it < 28 }?.coerceAtLeast(7) }
                ?: Int.MAX_VALUE
            // visibleDays works like this: a dayCount of 3 is raised to 7, 20 stays 20, and 28 or
            // more becomes Int.MAX_VALUE. If rangeOrNull gives null, visibleDays is also
            // Int.MAX_VALUE. The chart plots chartPoints as records and weightPoints as target
            // weights, focused on today's date.
            WeightsChartLina(
                records = state.chartPoints.map { it.toWeightChartPoint() },
                targetWeights = state.weightPoints.map { it.toWeightChartPoint() },
                focusDate = LocalDate.today(),
                visibleDays = visibleDays,
                colors = WeightsChartColors.defaults(WeightsChartTheme.alternateTheme),
                hideXAxis = false,
                hideYAxis = false,
                selectionMode = ChartSelectionMode.Disabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.5f)
                    .padding(vertical = 8.dp)
                    .padding(end = 8.dp)
                    .background(Color.LightGray),
            )
            // Null counts fall back to 0, and the safe calls leave target and start null when the
            // user has none set. Otherwise both are converted into state.unitMass. showCounts is
            // false, so the empty follower callbacks are never needed.
            UserStats(
                weighIns = state.user.recordsCount ?: 0,
                followerCount = state.user.followersCount ?: 0,
                followingCount = state.user.followingCount ?: 0,
                target = state.user.userFields.targetWeight?.toWeight()?.convertTo(state.unitMass),
                start = state.user.userFields.startWeight?.toWeight()?.convertTo(state.unitMass),
                current = state.targetWeight,
                startDate = state.user.userFields.resolveFallbackUnit(),
                targetDate = state.planEndDate,
                showCounts = false,
                onFollowersClick = {},
                onFollowingClick = {},
            )
        }
    }
}

/**
 * Hosts the share UI for one caller; source is only used to tag the opened event.
 */
@Composable
fun ShareSheet(source: String, modifier: Modifier = Modifier) {
    val analytics = koinInject<Analytics>()
     val vm = koinViewModel<StickerShareViewModel>()
     val state by vm.state.collectAsState()
     val coroutineScope = rememberCoroutineScope()
     // One remembered layer is shared by the card's draw pass, which writes to it, and all four
     // click handlers, which read it. Because it is remembered, it keeps its content across
     // recompositions.
     val graphicsLayer = rememberGraphicsLayer()

     // Keyed on source, the event is logged once when the sheet enters composition and again only
     // if source changes.
     LaunchedEffect(source) {
         analytics.log(AnalyticsEvent.ShareSheetOpened(source))
     }

         Column(
             modifier
                 .fillMaxWidth()
                 .navigationBarsPadding()
                 .padding(vertical = 10.dp)
                 .padding(bottom = 12.dp),
             horizontalAlignment = Alignment.CenterHorizontally,
         ) {
             Text("Share your journey", fontSize = 24.sp, fontWeight = FontWeight.Bold)
             val shareCardState = state.shareCardState
             // Until the view model supplies card state, a fixed 300dp box with a spinner stands
             // in for the card. The share targets are not shown yet, so no bitmap can be taken
             // from an empty layer.
             if (shareCardState == null) {
                 Box(Modifier.height(300.dp), contentAlignment = Alignment.Center) {
                     CircularProgressIndicator(
                         Modifier.size(44.dp),
                         color = AppColors.primary,
                         trackColor = Color.Gray,
                     )
                 }
             } else {
                 // Padding comes before drawWithContent, so the recorded image holds only the card
                 // itself, without the 12dp and 24dp margins around it.
                 ShareCard(
                     shareCardState,
                     Modifier
                         .padding(horizontal = 12.dp, vertical = 24.dp)
                         .drawWithContent {
                             // The card is recorded into the layer for sharing and also drawn on screen
                             graphicsLayer.record { this@drawWithContent.drawContent() }
                             // Recording captures the draw commands without putting anything on
                             // screen. This second call is what makes the card visible.
                             drawContent()
                         },
                 )
                 // Bottom alignment keeps the four labels on one line even though the Facebook and
                 // Instagram images are 48dp and the other icons are 24dp.
                 Row(
                     Modifier.fillMaxWidth(),
                     horizontalArrangement = Arrangement.SpaceEvenly,
                     verticalAlignment = Alignment.Bottom,
                 ) {
                     // toImageBitmap is a suspend call, so each handler runs in the composition's
                     // coroutine scope. The bitmap reflects the last frame recorded into the layer
                     // at the moment of the tap.
                     Column(
                         Modifier
                             .clickable {
                                coroutineScope.launch {
                                    // Dispatch runs before the analytics log. If dispatch throws,
                                    // the coroutine ends and no click is logged.
                                    vm.dispatch(StickerShareViewModel.Action.ShareOnFacebookStory(graphicsLayer.toImageBitmap()))
                                    analytics.log(AnalyticsEvent.ShareClicked("FB"))
                                }
                             },
                         verticalArrangement = Arrangement.spacedBy(12.dp),
                         horizontalAlignment = Alignment.CenterHorizontally,
                     ) {
                         // The content description repeats the visible label, so the image and
                         // text are announced alike.
                         Image(painterResource(Res.drawable.ic_facebook), "Story on FB", Modifier.size(48.dp))
                         Text("Story on FB", lineHeight = 26.sp)
                     }
                     // Follows the same capture, dispatch, then log order as the Facebook target,
                     // tagged "IG".
                     Column(
                         Modifier
                             .clickable {
                                 coroutineScope.launch {
                                     vm.dispatch(
                                         StickerShareViewModel.Action.ShareOnInstagramStory(
                                             graphicsLayer.toImageBitmap()
                                         )
                                     )
                                     analytics.log(AnalyticsEvent.ShareClicked("IG"))
                                 }
                             },
                         verticalArrangement = Arrangement.spacedBy(12.dp),
                         horizontalAlignment = Alignment.CenterHorizontally,
                     ) {
                         Image(painterResource(Res.drawable.ic_instagram), "Story on IG", Modifier.size(48.dp))
                         Text("Story on IG", lineHeight = 26.sp)
                     }
                    // Sends the captured bitmap with the Download action and logs the click as
                    // "Download".
                    Column(
                         Modifier
                             .clickable {
                                 coroutineScope.launch {
                                     vm.dispatch(StickerShareViewModel.Action.Download(graphicsLayer.toImageBitmap()))
                                     analytics.log(AnalyticsEvent.ShareClicked("Download"))
                                 }
                             },
                         verticalArrangement = Arrangement.spacedBy(12.dp),
                         horizontalAlignment = Alignment.CenterHorizontally,
                     ) {
                         // A vector icon at 24dp, drawn smaller than the two brand images.
                         Icon(AppIcons.ArrowDownToBracketLight, "Download", Modifier.size(24.dp))
                         Text("Download", lineHeight = 26.sp)
                     }
                     // The catch-all target passes the bitmap to the Other action, tagged "Other".
                     Column(
                         Modifier
                             .clickable {
                                 coroutineScope.launch {
                                     vm.dispatch(StickerShareViewModel.Action.Other(graphicsLayer.toImageBitmap()))
                                     analytics.log(AnalyticsEvent.ShareClicked("Other"))
                                 }
                             },
                         verticalArrangement = Arrangement.spacedBy(12.dp),
                         horizontalAlignment = Alignment.CenterHorizontally,
                     ) {
                         Icon(AppIcons.ArrowUpFromBracketLight, "Other", Modifier.size(24.dp))
                         // The visible label ends in an ellipsis, while the content description
                         // and analytics tag use plain "Other".
                         Text("Other…", lineHeight = 26.sp)
                     }
                 }
             }
         }
}
