package app.plan

import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import api.graphql.SettingsInput
import app.graphql.FetchMeQuery.Me
import app.mapping.toDomainRecord
import app.model.PlanDirection
import app.sync.DataRepository
import app.sync.FeatureFlags
import paging.toLocalDateTimeDefault
import paging.today

class PlanViewModel(
    private val repository: DataRepository,
    private val coroutineScope: CoroutineScope,
    private val featureManager: FeatureFlags
) {

    /**
     * Adapts the user flow into a State flow, and each collect subscribes to the underlying flow
     * again.
     */
    class PlanStateFlow(
        private val flow: Flow<Me>,
        private val viewModel: PlanViewModel
    ) : Flow<State> {

        override suspend fun collect(collector: FlowCollector<State>) {
            flow.collect(PlanStateCollector(collector, viewModel))
        }

        class PlanStateCollector(
            private val collector: FlowCollector<State>,
            private val viewModel: PlanViewModel
        ) : FlowCollector<Me> {

            override suspend fun emit(me: Me) {
                // The card stays visible until the day after all todos were done
                val todoAllDoneAt = me.meFields.todoAllDone
                val showNewUserTodosCard =
                    (todoAllDoneAt == null || todoAllDoneAt.toLocalDateTimeDefault().date >= LocalDate.today()) && viewModel.featureManager.isTodosEnabled

                val plan = me.toDomainRecord()
                // When the user maps to no plan, the direction falls back to LOSS.
                val planDirection = plan?.kind ?: PlanDirection.LOSS

                val allDone = me.meFields.todoAllDone != null
                val isWeightLoggedDone = (me.meFields.todoLogWeightDone != null) || allDone
                val isFirstLessonDone = (me.meFields.todoFirstLessonDone != null) || allDone
                val isCommunityDone = (me.meFields.todoExploreCommunityDone != null) || allDone

                val assessment = State(
                    shouldShowCard = showNewUserTodosCard,
                    todoAllDone = allDone,
                    todoLogWeightDone = isWeightLoggedDone,
                    todoFirstLessonDone = isFirstLessonDone,
                    todoExploreCommunityDone = isCommunityDone,
                    planDirection = planDirection
                )

                collector.emit(assessment)
            }
        }
    }

    data class State(
        val shouldShowCard: Boolean = false,
        val todoAllDone: Boolean = false,
        val todoCreatePlanDone: Boolean = true,
        val todoLogWeightDone: Boolean = false,
        val todoFirstLessonDone: Boolean = false,
        val todoExploreCommunityDone: Boolean = false,
        val planDirection: PlanDirection = PlanDirection.LOSS
    )

    val state: StateFlow<State> = PlanStateFlow(
        flow = repository.observeMe().filterNotNull(),
        viewModel = this
    ).stateIn(coroutineScope, SharingStarted.Eagerly, State())

    fun launchPlanSave() = coroutineScope.launch {
        if (!state.value.todoExploreCommunityDone) {
            repository.updateSettings(
                SettingsInput(
                    todoExploreCommunityDone = Optional.present(
                        Clock.System.now()
                    )
                )
            ).collect()
        }
    }

    fun launchFeatureSave() = coroutineScope.launch {
        if (!state.value.todoFirstLessonDone) {
            repository.updateSettings(
                SettingsInput(
                    todoFirstLessonDone = Optional.present(
                        Clock.System.now()
                    )
                )
            ).collect()
        }
    }
}
