/*
 * A screen model for editing the journey start date and start weight. It keeps one immutable State
 * in a MutableStateFlow that the UI reads through stateFlow. At creation it fetches the current
 * user and uses those fields to seed the date, the start weight and the origin date. Actions sent
 * to dispatch update that state. Choosing a date loads the record stored for it, and Save writes
 * both values as settings, then refetches the user and navigates.
 */
package app.screens

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import analytics.Analytics
import analytics.AnalyticsEvent
import api.graphql.SettingsInput
import app.account.BaseViewModel
import app.account.UnitMassViewModel
import app.core.onValue
import app.core.Result
import app.core.defaultWeightUnit
import app.core.weightOf
import app.graphql.FetchMeQuery
import app.graphql.FetchRecordQuery
import app.graphql.SaveSettingsMutation
import app.sync.DataRepository
import units.Weight
import units.WeightUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import androidx.lifecycle.viewModelScope
import paging.toLocalDateTimeDefault

class WeightEntryViewModel(
    private val repository: DataRepository,
    private val appViewModel: UnitMassViewModel,
    private val coroutineScope: CoroutineScope,
    private val analytics: Analytics,
) : BaseViewModel() {
    /**
     * Each update replaces the whole State through copy, so the properties derived in the body are
     * computed again for each new instance.
     */
    data class State(
        val currentJourneyStartDate: LocalDate? = null,
        val currentJourneyStartWeight: Weight? = null,
        val meLoadingState: Result<FetchMeQuery.Data> = Result.IdleState,
        val saveLoadingState: Result<SaveSettingsMutation.Data> = Result.IdleState,
        val date: LocalDate? = null,
        val weightAtDate: Result<Weight?> = Result.IdleState,
        val customWeight: Weight = weightOf(100),
        val showCustomWeightPicker: Boolean = false,
        val dateOfOrigin: LocalDate? = null,
    ) {
        /**
         * The weight that would be saved. It is the picker value while the picker is shown,
         * otherwise the weight loaded for the chosen date, which may be null.
         */
        val effectiveCustomWeight =
            if (showCustomWeightPicker) customWeight else weightAtDate.dataOrNull
        /**
         * Example: the stored start weight is 80, the date equals the stored start date and the
         * picker shows 80, so this is false. Setting the picker to 82 makes it true. It is always
         * false while the date or the effective weight is null.
         */
        val isComplete =
            run {
                val meFields = meLoadingState.dataOrNull?.me?.meFields
                val currentStartDate = meFields?.journeyStartDate
                val currentStartWeight = meFields?.journeyStartWeight?.let { weightOf(it) }
                val dateIsDifferent = currentStartDate != date
                val dateOrWeightIsDifferent =
                    dateIsDifferent || currentStartWeight != effectiveCustomWeight
                date != null && effectiveCustomWeight != null && dateOrWeightIsDifferent
            }
    }

    sealed class Action {
        data object Save : Action()
        data class SetDate(val date: LocalDate) : Action()
        data class SetWeight(val weight: Weight) : Action()

        data class SetShowCustomWeightPicker(val show: Boolean) : Action()
    }

    private val stateStore = MutableStateFlow(State())
    val stateFlow = stateStore.asStateFlow()
    /**
     * Holds the collection of the record flow started by the latest SetDate, so a newer date can
     * cancel it.
     */
    private var saveJob: Job? = null

    init {
        // The onValue block reads the fetched user data, and onEach also copies every emitted
        // Result into meLoadingState.
        viewModelScope.launch {
            repository.fetchMe()
                .let {
                    it.onValue { data ->
                        val meFields = data.me?.meFields
                        val journeyStartDate = meFields?.journeyStartDate
                        if (journeyStartDate != null) {
                            // The date follows the new start date only while it still equals the
                            // previous one. A date the user picked that differs from it is kept.
                            stateStore.update { state ->
                                state.copy(
                                    currentJourneyStartDate = journeyStartDate,
                                    date =
                                        if (state.date == state.currentJourneyStartDate) {
                                            journeyStartDate
                                        } else {
                                            state.date
                                        },
                                )
                            }
                        }
                        val journeyStartWeight =
                            meFields?.journeyStartWeight?.let { weightOf(it) }
                        val startAt = meFields?.startAt
                        // The day part of startAt. It becomes null when startAt is missing, and
                        // Save then counts zero journey days.
                        val dateOfOrigin =
                            startAt?.let { it.toLocalDateTimeDefault().date }

                        // Follow the new start weight unless another weight is shown for the date
                        stateStore.update { state ->
                            state.copy(
                                currentJourneyStartWeight = journeyStartWeight,
                                weightAtDate =
                                    if (state.weightAtDate.dataOrNull == state.currentJourneyStartWeight) {
                                        // Example: the previous start weight was 80 and the shown
                                        // weight is 80, so the shown weight becomes the new start
                                        // weight. A different weight loaded for a chosen date
                                        // stays.
                                        Result.SuccessState(
                                            journeyStartWeight,
                                        )
                                    } else {
                                        state.weightAtDate
                                    },
                                dateOfOrigin = dateOfOrigin,
                            )
                        }
                    }
                }
                .onEach { state ->
                    stateStore.update { currentState ->
                        currentState.copy(
                            meLoadingState = state,
                        )
                    }
                }
                .launchIn(this)
        }
    }

    /**
     * Returns null when the record, its fields or its weight is absent.
     */
    private fun readCustomWeight(data: FetchRecordQuery.Data): Weight? =
        data.record?.recordFields?.weight?.let { weightOf(it) }

    /**
     * Each action runs in its own coroutine on viewModelScope, and that coroutine's Job is
     * returned.
     */
    fun dispatch(action: Action) =
        viewModelScope.launch {
            when (action) {
                is Action.SetDate -> {
                    // Hiding the picker makes the effective weight come from the record for the
                    // new date instead of the custom value.
                    stateStore.update { state ->
                        state.copy(
                            date = action.date,
                            showCustomWeightPicker = false,
                        )
                    }
                    // Cancelling the previous load stops a slower load for an earlier date from
                    // overwriting weightAtDate after a newer date is chosen.
                    saveJob?.cancel()
                    saveJob =
                        repository.loadByDate(action.date)
                            .onEach {
                                // Each emitted Result is mapped so that its data becomes the
                                // weight read from the record, which may be null.
                                stateStore.update { state ->
                                    state.copy(
                                        weightAtDate = it.map { data -> readCustomWeight(data) },
                                    )
                                }
                            }.launchIn(this)
                }

                is Action.SetShowCustomWeightPicker ->
                    stateStore.update { state ->
                        state.copy(
                            showCustomWeightPicker = action.show,
                        )
                    }

                is Action.SetWeight ->
                    stateStore.update { state ->
                        state.copy(
                            customWeight = action.weight,
                        )
                    }

                Action.Save -> {
                    val state = stateStore.value
                    // The values are read once from the current state. Save does nothing if the
                    // date or the effective weight is null.
                    val date = state.date ?: return@launch
                    val weight = state.effectiveCustomWeight ?: return@launch
                    // daysUntil counts from the origin to the chosen date. It gives 10 when the
                    // date is ten days after the origin, and a negative number when the date is
                    // before it.
                    val journeyDays = state.dateOfOrigin?.daysUntil(date) ?: 0
                    analytics.track(AnalyticsEvent.JourneyDaysChanged(journeyDays))
                    // The weight is sent in the default weight unit, together with the date.
                    repository
                        .saveSettings(
                            SettingsInput(
                                journeyStartWeight = Optional.present(weight `in` WeightUnit.defaultWeightUnit()),
                                journeyStartDate = Optional.present(date),
                            ),
                        ).let {
                            // The follow-up work is launched in the injected coroutineScope, so it
                            // is not a child of this dispatch coroutine.
                            it.onValue {
                                // After a successful save, reset local state and refetch from the network
                                coroutineScope.launch { repository.snapshotFlow.value.notifyLoad(false) }
                                // NetworkOnly skips the cache, and collecting the flow runs the
                                // refetch to completion.
                                coroutineScope.launch { repository.fetchMe(FetchPolicy.NetworkOnly).collect() }
                                appViewModel.navigateWithFlag()
                            }
                        }
                        .collect {
                            // Each Result emitted by the save is published as saveLoadingState.
                            stateStore.update { state ->
                                state.copy(
                                    saveLoadingState = it,
                                )
                            }
                        }
                }
            }
        }
}
