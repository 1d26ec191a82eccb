/*
 * Renders the screen for choosing a journey start date and, when no weight is logged for it, a
 * start weight. It reads everything from the WeightEntryViewModel.State passed in and reports user
 * input only as actions through onAction. The date row opens a Material date picker limited by
 * NotInFutureDates, and a confirmed choice goes out as SetDate. The view model's weightAtDate
 * result then decides whether the logged weight, a prompt for a custom weight, an error or a
 * spinner is shown. Save is gated by state.isComplete, and only the dialog's visibility is kept
 * locally.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.core.Result
import app.core.convertTo
import app.core.formatMeasure
import app.core.weightOf as toWeight

import dimens.Dimens

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.format
import kotlinx.datetime.toLocalDateTime

import paging.DurationFormatter as LocaleProvider
import locale.displayFormat

import locals.LocalWeightUnit

import org.koin.compose.koinInject

import app.home.chart.WeightPicker

import app.ui.ColorPalette
import app.ui.CTAButton as CtaButton
import app.ui.Heading
import app.ui.SettingsListItem

/** Only today and days in the past can be picked as journey start. */
@OptIn(ExperimentalMaterial3Api::class)
private val NotInFutureDates = object : SelectableDates {
    // The picker passes UTC midnight of each day, so it is compared with UTC midnight of the local
    // today: today passes and any later day fails. Now is read on every call, so the limit moves as time passes.
    override fun isSelectableDate(utcTimeMillis: Long): Boolean =
        utcTimeMillis <= Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
            .atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()
}

/** Journey start screen content. Lets the user pick the journey start date and,
 * when no weight was logged on that day, enter a custom start weight. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JourneyStartContent(state: WeightEntryViewModel.State,
                        onAction: (WeightEntryViewModel.Action) -> Unit) {
    // The decimal separator is collected as state from the injected LocaleProvider, so the
    // formatted weight text recomposes whenever the separator changes.
    val locale by koinInject<LocaleProvider>().decimalSeparator.collectAsState()

    val weightUnit = LocalWeightUnit.current

    // Dialog visibility lives only in this composable and never goes through the view model; plain
    // remember means it is not saved across activity recreation.
    var showDatePicker by remember { mutableStateOf(value = false) }

    Scaffold(
        topBar = { TopAppBar(title = {}) }
    ) { paddingValues ->
        Box(modifier = Modifier.background(Color.White).padding(paddingValues)) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                // This spacer and the one after the heading share the free space equally, so the
                // heading sits midway in the area above the date row while the rest stays pinned
                // to the bottom.
                Spacer(modifier = Modifier.weight(1f))
                Heading(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                    title = "Journey start",
                    description = buildAnnotatedString {
                        append("If for any reason you want to set a different start date for your journey.")
                    }
                )
                Spacer(modifier = Modifier.weight(1f))
                SettingsListItem(
                    onClick = {
                        showDatePicker = true
                    }
                ) {
                    // An empty string is shown while state.date is null, so the row still renders
                    // and can be tapped.
                    Text(
                        text = state.date?.format(LocalDate.Formats.displayFormat()) ?: "",
                        color = ColorPalette.primary,
                        fontSize = 15.sp
                    )
                }
                // The minimum height applies whichever branch below is showing, so a short spinner
                // or line of text takes as much room as the picker and the Save button moves less
                // when they swap.
                Column(
                    modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = Dimens.weightPickerMinHeight),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Four outcomes come from this branch: success with no weight shows the prompt
                    // or picker, success with a weight shows it, an error shows its message, and
                    // any other state shows a spinner.
                    when (state.weightAtDate) {
                        is Result.SuccessState -> {
                            val weight = state.weightAtDate.data
                            if (weight == null) {
                                // This flag is toggled by the view model after the link below
                                // dispatches SetShowCustomWeightPicker(true); once it is true, the
                                // picker replaces the prompt.
                                if (!state.showCustomWeightPicker) {
                                    Column {
                                        Text(
                                            text = buildAnnotatedString {
                                                append("You haven\u2019t logged weight for that day")
                                                append("\n")
                                                append("\n")
                                                // The tag only labels the link; tapping the styled
                                                // span runs the listener, which asks the view model
                                                // to show the custom weight picker.
                                                withLink(
                                                    LinkAnnotation.Clickable(
                                                        tag = "Enter weight",
                                                        linkInteractionListener = {
                                                            onAction(WeightEntryViewModel.Action.SetShowCustomWeightPicker(true))
                                                        }
                                                    )
                                                ) {
                                                    withStyle(SpanStyle(color = ColorPalette.primary)) {
                                                        append("Enter custom start weight")
                                                    }
                                                }
                                            },
                                            color = ColorPalette.secondaryText,
                                            fontSize = 17.sp,
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                } else {
                                    // Falls back to 100 when the profile has no weight yet
                                    val initialWeight = state.meLoadingState.dataOrNull?.me?.meFields?.latestRecord?.weight?.toWeight()
                                        ?: 100.0.toWeight()
                                    // Only values reported through onWeightChange reach the view
                                    // model, each as a SetWeight action.
                                    WeightPicker(
                                        initialWeight = initialWeight,
                                        onWeightChange = {
                                            onAction(WeightEntryViewModel.Action.SetWeight(weight = it))
                                        }
                                    )
                                }
                            } else {
                                // The logged weight is converted into the unit from
                                // LocalWeightUnit before formatting with the collected decimal
                                // separator.
                                Text(
                                    text = "Your weight was " + weight.convertTo(weightUnit).formatMeasure(decimalSeparator = locale),
                                    fontSize = 17.sp
                                )
                            }
                        }
                        is Result.ErrorState -> {
                            // The error text from the result is shown as-is, in the palette's
                            // error colour.
                            Text(
                                text = state.weightAtDate.error,
                                color = ColorPalette.error,
                                fontSize = 17.sp
                            )
                        }
                        else -> {
                            // Any weightAtDate state other than success or error gets this
                            // spinner.
                            CircularProgressIndicator()
                        }
                    }
                }
                // loading stays true after a successful save as well as while it runs, so the
                // button keeps its loading look once saving has succeeded.
                CtaButton(
                    text = "Save",
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.isComplete,
                    loading = state.saveLoadingState.isLoading || state.saveLoadingState.isSuccess,
                    onClick = {
                        onAction(WeightEntryViewModel.Action.Save)
                    }
                )
            }
            if (showDatePicker) {
                // The state is remembered inside the if block, so it is discarded whenever the
                // dialog closes, and each opening starts again from currentJourneyStartDate. That
                // date is turned into UTC midnight because the picker represents each day as its
                // UTC midnight.
                val datePickerState = rememberDatePickerState(
                    initialSelectedDateMillis = state.currentJourneyStartDate
                        ?.atStartOfDayIn(TimeZone.UTC)
                        ?.toEpochMilliseconds(),
                    selectableDates = NotInFutureDates
                )
                // Every way out of the dialog hides it, but only Ok with a selected day sends
                // SetDate; Ok with nothing selected simply closes.
                DatePickerDialog(
                    onDismissRequest = {
                        showDatePicker = false
                    },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                val selectedDate = datePickerState.selectedDateMillis
                                    ?.let { Instant.fromEpochMilliseconds(it) }
                                    ?.toLocalDateTime(TimeZone.UTC)
                                    ?.date
                                if (selectedDate != null) {
                                    // The picker reports the picked day as its UTC midnight, so
                                    // reading it back in UTC gives that same calendar day. Reading
                                    // it in a zone west of UTC would give the previous day.
                                    onAction(WeightEntryViewModel.Action.SetDate(selectedDate))
                                }
                                showDatePicker = false
                            }
                        ) {
                            // Ok applies the selection and closes the dialog.
                            Text(text = "Ok")
                        }
                    },
                    dismissButton = {
                        TextButton(
                            onClick = {
                                showDatePicker = false
                            }
                        ) {
                            // Cancel closes the dialog and leaves state.date unchanged.
                            Text(text = "Cancel")
                        }
                    }
                ) {
                    // Days in the future are greyed out here through the selectableDates passed to
                    // datePickerState.
                    DatePicker(state = datePickerState)
                }
            }
        }
    }
}
