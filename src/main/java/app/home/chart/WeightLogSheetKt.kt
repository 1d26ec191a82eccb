/*
 * Builds a sheet for logging or editing one day's body weight, with optional photos and a caption.
 * `WeightLogSheet` gets a view model keyed by the date and uses its state to show a loading,
 * content or error screen. `WeightLogSheetContent` draws photos, a chart, a caption field, a
 * weight picker and a bottom bar, and sends every user input back to the view model as an `Action`
 * through `dispatch`. The view model's new state then redraws the sheet. `WeightPicker` reports
 * only scrolls made after its first position, and the chart follows an animated copy of the
 * selected weight so the chart point glides as the picker moves.
 */
@file:OptIn(com.mohamedrejeb.calf.permissions.ExperimentalPermissionsApi::class)

package app.home.chart

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import app.core.Result as LoadState
import core.formatWeight
import core.kg
import core.poundUnit
import core.stoneUnit
import core.weightOf
import icons.AppIcons
import iconset.Camera
import iconset.Close
import iconset.ImageLight
import iconset.MessageLines
import com.mohamedrejeb.calf.picker.rememberFilePickerLauncher as rememberFilePicker
import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import locals.LocalWeightUnit
import app.compose.LocalNavController
import measure.Weight
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import app.home.chart.WeightEntryViewModel as WeightLogSheetViewModel
import org.koin.core.parameter.parametersOf
import paging.CrossPlatformUtils
import com.mohamedrejeb.calf.io.readByteArray
import androidx.compose.ui.platform.LocalContext
import paging.DurationFormatter as LocaleFormatter
import paging.StaleRefreshAction
import app.time.current
import paging.step
import paging.today
import com.mohamedrejeb.calf.permissions.Permission
import com.mohamedrejeb.calf.permissions.isGranted
import com.mohamedrejeb.calf.permissions.rememberPermissionState
import com.mohamedrejeb.calf.picker.FilePickerFileType as FileType
import com.mohamedrejeb.calf.picker.FilePickerSelectionMode as SelectionMode
import androidx.compose.material3.ProvideTextStyle
import theme.Theme
import app.model.ChartDataRecord as ChartEntry
import app.ui.CloseButton
import app.ui.ColorPalette
import app.ui.CompactCtaButton
import app.ui.ErrorScreen
import app.ui.LinaCheckbox
import ui.LoadingBar
import app.ui.LoadingScreen
import ui.Picker
import app.ui.Side
import app.ui.noRippleClickable
import ui.rememberPickerState
import app.ui.sideBorder
import util.WeightUtils
import app.timeline.toWeightChartPoint

/**
 * Entry point for the sheet; `isEditing` affects only the analytics event logged here, since the
 * content reads its own edit flag from state.
 */
@Composable
fun WeightLogSheet(
  date: LocalDate,
  isEditing: Boolean,
  modifier: Modifier = Modifier,
) {
  val analytics = koinInject<Analytics>()
  // The date is passed to Koin as a parameter, so the view model is created for this specific day.
  val viewModel =
    koinViewModel<WeightLogSheetViewModel>(
      parameters = { parametersOf(date) },
    )
  val state by viewModel.state.collectAsState()

  // Keyed on `Unit`, so this runs once each time the sheet enters composition: it logs the edit
  // event only in edit mode, then asks the view model to load.
  LaunchedEffect(Unit) {
    if (isEditing) analytics.log(AnalyticsEvent.V2.WeightLogEdit)
    viewModel.dispatch(WeightLogSheetViewModel.Action.Load)
  }

  // The record and profile load states are merged here, but only the merged error case is read, in
  // the fourth branch below.
  val combinedState = state.recordLoadingState.and(state.meLoadingState)
  // Branch order matters: record loading wins first, and content is shown as soon as an initial
  // weight exists, even if the profile is still loading or has failed.
  when {
    state.recordLoadingState.isIdle || state.recordLoadingState.isLoading -> {
      LoadingScreen(modifier)
    }

    state.initialWeight != null -> {
      WeightLogSheetContent(
        state = state,
        modifier = modifier,
        onAction = viewModel::dispatch,
      )
    }

    // Reached only when no initial weight is known yet, so the header stays visible while the
    // profile finishes loading.
    state.meLoadingState.isLoading -> {
      Box(
        modifier = modifier
          .fillMaxSize()
          .background(Color.White)
          .imePadding(),
      ) {
        Header(date)
        LoadingScreen(modifier)
      }
    }

    // Smart-cast to `ErrorState` makes `combinedState.error` available; in any other unmatched
    // case the sheet draws nothing.
    combinedState is LoadState.ErrorState -> {
      Box(
        modifier = modifier
          .fillMaxSize()
          .background(Color.White)
          .imePadding(),
      ) {
        Header(date)
        ErrorScreen(modifier, combinedState.error)
      }
    }

    else -> Unit
  }
}

/**
 * Stateless apart from UI-local state: all data comes from `state`, and every edit is sent out
 * through `onAction`.
 */
@Composable
fun WeightLogSheetContent(
  state: WeightLogSheetViewModel.ViewState,
  modifier: Modifier = Modifier,
  onAction: (WeightLogSheetViewModel.Action) -> Unit,
) {
  val platformUtils = koinInject<CrossPlatformUtils>()
  val context = LocalContext.current
  val scope = rememberCoroutineScope()
  val focusManager = LocalFocusManager.current
  val date = state.date
  val isEditing = state.isEditing
  val cameraPermission = rememberPermissionState(Permission.Camera)
  val photos = state.existingPhotos

  // The picker lets the user choose one image; an empty result is ignored.
  val imagePicker = rememberFilePicker(
    type = FileType.Image,
    selectionMode = SelectionMode.Single,
    onResult = { files ->
      val file = files.firstOrNull()
      if (file != null) {
        // Reading and compressing the file run on `Dispatchers.IO` in the composition's scope, so
        // the work is cancelled if the sheet leaves composition.
        scope.launch(Dispatchers.IO) {
          val compressed = file.readByteArray(context)
          val data = platformUtils.compressImage(compressed)
          onAction(WeightLogSheetViewModel.Action.AddPhoto(data))
        }
      }
    },
  )

  // Animates from the previous selected amount to the new one, so each picker step produces a
  // series of intermediate floats.
  val animatedWeight by animateFloatAsState(state.selectedWeight.amount.toFloat())
  // The entry for this date follows the animated weight, so the chart moves along with the picker
  val weightState = remember(state.chartDataRecords, date, animatedWeight) {
    // The synthetic entry takes the animated amount but keeps the selected weight's units.
    val leanWeight = ChartEntry(date, weightOf(animatedWeight.toDouble(), state.selectedWeight.units))
    // `-1` from `indexOfFirst` is turned into `null` so the `?:` below can pick the insert path.
    val index = state.chartDataRecords.indexOfFirst { it.date == date }.let {
      if (it == -1) null else it
    }
    // If a record already exists for this date, it is replaced in place, which keeps the list
    // order. Otherwise the entry is appended and the list is re-sorted by date. For example,
    // records on the 1st and 5th with date the 3rd become 1st, 3rd, 5th.
    val weightsWithChosen = index?.run {
      val mutableList = state.chartDataRecords.toMutableList()
      mutableList[index] = leanWeight
      mutableList
    } ?: state.chartDataRecords.plus(leanWeight).sortedWith { a, b -> compareValues(a.date, b.date) }

    // The pair is rebuilt only when the records, the date or the animated weight change.
    weightsWithChosen to leanWeight
  }

  // `staleWeight` is the entry just built; it is passed to the chart as the edited record so that
  // point can be drawn apart from the others.
  val (weights, staleWeight) = weightState
  // The caption field shares this source, and its focus state decides whether the bottom bar is
  // drawn.
  val interactionSource = remember { MutableInteractionSource() }
  val isDescriptionFocused by interactionSource.collectIsFocusedAsState()

  Box(
    modifier = modifier
      .fillMaxSize()
      .background(Color.White)
      .imePadding(),
    contentAlignment = Alignment.BottomCenter,
  ) {
    // Tapping empty space anywhere in the scrolling column clears focus, which dismisses the
    // keyboard and brings the bottom bar back.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .pointerInput(Unit) {
          detectTapGestures(onTap = { focusManager.clearFocus() })
        },
    ) {
      Header(date)
      Spacer(modifier = Modifier.weight(1f))

      // `BoxWithConstraints` exposes the visible width, so the chart below can be exactly one
      // viewport wide even though it sits in a horizontally scrolling row after the photos.
      BoxWithConstraints(
        modifier = Modifier
          .fillMaxWidth()
          .height(200.dp),
      ) {
        Row(
          modifier = Modifier
            .fillMaxSize()
            .horizontalScroll(rememberScrollState()),
          horizontalArrangement = Arrangement.spacedBy(16.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The leading gap appears only when photos are present, so the chart starts flush when
          // there are none.
          if (photos.isNotEmpty()) {
            Spacer(modifier = Modifier.width(4.dp))
          }
          for (photo in photos) {
            Box {
              AsyncImage(
                model = photo,
                contentDescription = null,
                modifier = Modifier.size(200.dp),
                contentScale = ContentScale.Crop,
              )
              // Removing sends the photo object itself, so the view model can match it against its
              // list.
              IconButton(
                onClick = { onAction(WeightLogSheetViewModel.Action.RemovePhoto(photo)) },
                modifier = Modifier
                  .padding(4.dp)
                  .background(Color.White, CircleShape)
                  .padding(2.dp)
                  .background(ColorPalette.error, CircleShape)
                  .size(26.dp)
                  .align(Alignment.TopEnd),
              ) {
                Icon(
                  imageVector = AppIcons.Close,
                  contentDescription = null,
                  tint = Color.White,
                )
              }
              // Only local photos carry an upload state: a spinner shows while uploading, and the
              // error text sits over the bottom of the image on failure.
              if (photo is WeightLogSheetViewModel.Photo.LocalPhoto) {
                val uploadState = photo.uploadLoadingState
                if (uploadState == LoadState.LoadingState) {
                  CircularProgressIndicator(
                    modifier = Modifier
                      .size(32.dp)
                      .align(Alignment.Center),
                  )
                } else if (uploadState is LoadState.ErrorState) {
                  Box(
                    modifier = Modifier.matchParentSize(),
                    contentAlignment = Alignment.BottomCenter,
                  ) {
                    Text(
                      uploadState.error,
                      modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(4.dp),
                      color = ColorPalette.error,
                      textAlign = TextAlign.Center,
                    )
                  }
                }
              }
            }
          }

          // The chart gets the recorded weights with the edited entry merged in, plus the plan
          // series. It is passed `14` and no record click handler, and it is anchored on this
          // sheet's date.
          WeightsChartLina(
            weights.map { it.toWeightChartPoint() },
            state.chartDataPlan.map { it.toWeightChartPoint() },
            date,
            14,
            onRecordClick = null,
            anchorDate = date,
            editedRecord = staleWeight.toWeightChartPoint(),
            modifier = Modifier
              .width(this@BoxWithConstraints.maxWidth)
              .fillMaxHeight()
              .clipToBounds()
              .sideBorder(2.dp, ColorPalette.divider, setOf(Side.bottom, Side.top))
              .padding(vertical = 2.dp),
          )
        }
      }

      Spacer(modifier = Modifier.height(16.dp))

      Row(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        // The gallery button is disabled while a save is in progress, like the camera button and
        // the caption field.
        Row(
          modifier = Modifier
            .weight(1f)
            .heightIn(min = 52.dp)
            .background(ColorPalette.fieldBackground, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = !state.savingLoadingState.isLoading) {
              imagePicker.launch()
            }
            .padding(horizontal = 12.dp, vertical = 10.dp),
          horizontalArrangement = Arrangement.spacedBy(4.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Icon(
            imageVector = AppIcons.ImageLight,
            contentDescription = null,
            modifier = Modifier.width(24.dp),
            tint = ColorPalette.hint,
          )
          Text(
            "Add a photo",
            color = ColorPalette.hint,
            fontSize = 17.sp,
            lineHeight = 32.sp,
          )
        }

        // Remembers that a capture was asked for, so a permission grant that arrives later can
        // still trigger the capture.
        var cameraRequested by remember { mutableStateOf(false) }
        // Takes the photo once the camera was requested and the permission is granted
        LaunchedEffect(cameraRequested, cameraPermission.status.isGranted) {
          // Both conditions are needed: the permission alone does not start the camera, and a
          // request without permission waits until the status changes.
          if (!cameraRequested || !cameraPermission.status.isGranted) return@LaunchedEffect
          // A `null` result, such as a cancelled capture, adds nothing but still clears the
          // request.
          val photo = platformUtils.takePhoto()
          if (photo != null) {
            onAction(WeightLogSheetViewModel.Action.AddPhoto(photo))
          }
          // Resetting the flag lets the next tap start a new capture, because the effect only
          // reruns when its keys change.
          cameraRequested = false
        }

        Box(
          modifier = Modifier
            .heightIn(min = 52.dp)
            .background(ColorPalette.fieldBackground, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = !state.savingLoadingState.isLoading) {
              // The flag is set after the permission request is launched, so a later grant changes
              // the effect key and the capture starts without a second tap.
              if (!cameraPermission.status.isGranted) {
                cameraPermission.launchPermissionRequest()
              }
              cameraRequested = true
            }
            .padding(horizontal = 12.dp, vertical = 10.dp),
          contentAlignment = Alignment.Center,
        ) {
          Icon(
            imageVector = AppIcons.Camera,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ColorPalette.hint,
          )
        }
      }

      Spacer(modifier = Modifier.height(12.dp))

      // The field shows `state.caption` and sends each edit as `UpdateCaption`, so the text
      // updates only after the view model echoes it back.
      BasicTextField(
        value = state.caption,
        onValueChange = { note -> onAction(WeightLogSheetViewModel.Action.UpdateCaption(note)) },
        modifier = Modifier
          .fillMaxWidth()
          .heightIn(min = 52.dp)
          .padding(horizontal = 20.dp),
        enabled = !state.savingLoadingState.isLoading,
        textStyle = TextStyle(
          color = ColorPalette.text,
          fontSize = 17.sp,
          lineHeight = 24.sp,
        ),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions { focusManager.clearFocus() },
        maxLines = 6,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(ColorPalette.hint),
        decorationBox = { innerTextField ->
          Row(
            modifier = Modifier
              .background(ColorPalette.fieldBackground, RoundedCornerShape(12.dp))
              .padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            // The icon and the placeholder text are both shown only while the caption is empty;
            // the inner field is always drawn on top of the placeholder.
            if (state.caption.isEmpty()) {
              Icon(
                imageVector = AppIcons.MessageLines,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ColorPalette.hint,
              )
            }
            Box {
              if (state.caption.isEmpty()) {
                Text(
                  "Add a caption",
                  color = ColorPalette.hint,
                  fontSize = 17.sp,
                  lineHeight = 32.sp,
                )
              }
              innerTextField()
            }
          }
        },
      )

      Spacer(modifier = Modifier.height(16.dp))

      // Safe to assert non-null when reached from `WeightLogSheet`, which shows this content only
      // after `initialWeight` is known.
      val initialWeight = state.initialWeight!!
      // The start weight is dropped, so the picker gets `null` for it, when it is approximately
      // equal to the current weight.
      val startWeight = state.startWeight.takeIf {
        !WeightUtils.approximatelyEquals(it, state.currentWeight)
      }
      WeightPicker(
        initialWeight = initialWeight,
        startWeight = startWeight,
        lastWeight = state.currentWeight,
        goalWeight = state.goalWeight,
        enabled = !state.savingLoadingState.isLoading,
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 11.dp),
        onWeightChange = { w: Weight ->
          onAction(WeightLogSheetViewModel.Action.SetWeight(w))
        },
      )

      // Leaves room for the bottom bar drawn over the end of the list
      Spacer(modifier = Modifier.height(44.dp + 16.dp))
    }

    // The bottom bar is hidden while the caption is focused, so the keyboard and the text field
    // have the space.
    if (!isDescriptionFocused) {
      Column(
        modifier = Modifier
          .background(Color.White)
          .padding(horizontal = 20.dp)
          .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // A warning appears when the state reports a failed photo upload; those photos are
        // described as left out of the record.
        if (state.hasFailedPhoto) {
          Text(
            "Some photos failed to upload. They will not be added to record. Please try to upload them again.",
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.error,
            textAlign = TextAlign.Center,
          )
        }

        // A save error is shown as text, and an in-progress save as a loading bar; these two cases
        // are mutually exclusive.
        val saveState = state.savingLoadingState
        if (saveState is LoadState.ErrorState) {
          Text(
            saveState.error,
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.error,
            textAlign = TextAlign.Center,
          )
        } else if (saveState.isLoading) {
          LoadingBar(Modifier.fillMaxWidth())
        }

        // The button keeps its loading look after a successful save too, so it cannot be pressed
        // again. It submits the selected weight and the current caption.
        CompactCtaButton(
          text = if (isEditing) "Save changes" else "Log weight",
          loading = state.savingLoadingState.isLoading || state.savingLoadingState.isSuccess,
          onClick = {
            onAction(WeightLogSheetViewModel.Action.Submit(state.selectedWeight, state.caption))
          },
        )

        // Each tap sends the opposite of the current `updateJourneyStart` value, and the checkbox
        // reflects whatever state comes back.
        if (state.showUpdateJourneyStart) {
          Row(
            modifier = Modifier.noRippleClickable(onClick = {
              onAction(WeightLogSheetViewModel.Action.SetJourneyStart(!state.updateJourneyStart))
            }),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            LinaCheckbox(
              isChecked = state.updateJourneyStart,
              color = ColorPalette.hint,
            )
            Text(
              text = "Set your Journey start to this day",
              color = ColorPalette.textSecondary,
              fontSize = 15.sp,
            )
          }
        }
      }
    }
  }
}

/**
 * A wheel picker over a fixed list of weights in the current unit; it calls `onWeightChange` only
 * after the user moves it away from its starting position.
 */
@Composable
internal fun WeightPicker(
  initialWeight: Weight,
  startWeight: Weight? = null,
  lastWeight: Weight? = null,
  goalWeight: Weight? = null,
  enabled: Boolean = true,
  modifier: Modifier = Modifier,
  onWeightChange: (Weight) -> Unit,
) {
  val utils = koinInject<CrossPlatformUtils>()
  val formatter = koinInject<LocaleFormatter>()
  // The separator is collected from the formatter, so the labels redraw if it changes.
  val decimalSeparator by formatter.decimalSeparator.collectAsState()
  val weightUnit = LocalWeightUnit.current
  // The list is recomputed only when the unit changes. Pounds run from 50 to 600 in steps of 0.1,
  // stones from 4 to 50 in steps of 0.1 kg expressed in stones, and any other unit from 30 to 300
  // in steps of 0.1.
  val previousWeights = remember(weightUnit) {
    when (weightUnit) {
      poundUnit ->
        (50.0..600.0)
          .step(0.1)
      stoneUnit ->
        (4.0..50.0)
          .step(0.1.kg `in` stoneUnit)

      else ->
        (30.0..300.0)
          .step(0.1)
    }.map { weightOf(it, weightUnit) }
  }

  // The starting item is the one closest to `initialWeight`. For example, 72.34 in a kilogram list
  // lands on 72.3, since 0.04 is less than 0.06.
  val chosenWeight = previousWeights
    .minByOrNull { abs((it - initialWeight).amount) }

  // If no matching item is found, the picker starts at index 0.
  val weightPickerState =
    rememberPickerState(
      false,
      previousWeights.indexOf(chosenWeight)
        .takeIf { it != -1 }
        ?: 0,
    )
  // The selected weight is always read back from the picker's index, so it is one of the list
  // entries.
  val selectedWeight = previousWeights[weightPickerState.selectedIndex]

  var isFirstSelected by remember { mutableStateOf(false) }
  // The first run only marks the picker as settled, so the initial position is not reported
  LaunchedEffect(selectedWeight) {
    // Without this guard, the first composition would report the starting weight as a change and
    // fire a haptic.
    if (!isFirstSelected) {
      isFirstSelected = true
      return@LaunchedEffect
    }
    // Each later selection change plays a haptic and then reports the new list entry.
    utils.performHaptic()
    onWeightChange(selectedWeight)
  }

  Box(
    modifier = modifier,
    contentAlignment = Alignment.Center,
  ) {
    // Items are keyed by their amount, so each row keeps its identity while scrolling.
    Picker(
      state = weightPickerState,
      items = previousWeights,
      modifier = Modifier.fillMaxWidth(),
      textStyle = Theme.typography.body,
      key = { it.amount },
      enabled = enabled,
    ) { weight ->
      Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The markers are wrapped in a lambda so the same content can be drawn twice: once visible
        // and once as a transparent copy.
        val markers: @Composable (Modifier) -> Unit = { markerModifier ->
          WeightMarkers(weight, lastWeight, startWeight, goalWeight, markerModifier)
        }
        // The visible markers go to the left of the number; the transparent copy after the number
        // balances the row's width.
        markers(Modifier)
        Text(
          text = formatWeight(weight, false, 1, decimalSeparator),
          fontWeight = FontWeight.SemiBold,
        )
        // Invisible copy keeps the number centered
        markers(Modifier.alpha(0f))
      }
    }

    // No suffix is drawn here for stones; for other units the suffix is padded with leading spaces
    // so it sits to the right of the centered number.
    if (weightUnit != stoneUnit) {
      ProvideTextStyle(Theme.typography.body) {
        // The top padding is given in `sp` and converted to `dp`, so the offset scales with the
        // user's font size.
        Text(
          text = "                       ${weightUnit.suffix}",
          modifier = Modifier.padding(
            top = with(LocalDensity.current) { 4.sp.toDp() },
          ),
          fontSize = 15.sp,
          fontWeight = FontWeight.SemiBold,
        )
      }
    }
  }
}

/**
 * Shows the date and a close button; it is used both by the content and by the loading and error
 * screens.
 */
@Composable
fun Header(date: LocalDate) {
  val formatter = koinInject<LocaleFormatter>()
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 20.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The date is turned into an instant at the start of that day in the device's current time
    // zone before formatting.
    Text(
      text = formatter.formatDate(date.atStartOfDayIn(TimeZone.current())),
      fontSize = 24.sp,
      fontWeight = FontWeight.SemiBold,
    )
    Spacer(modifier = Modifier.weight(1f))

    // The close button is given a `StaleRefreshAction` built from a 5-second debounce, a
    // remembered state that starts as `null`, and the current nav controller.
    val navController = LocalNavController.current
    val debounce = 5.seconds
    CloseButton(
      staleRefreshAction = StaleRefreshAction(
        debounce,
        remember(debounce) { mutableStateOf(null) },
        navController,
      ),
    )
  }
}
