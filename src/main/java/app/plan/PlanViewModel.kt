package app.plan

import K4.X_2
import Ka.P_2
import Ka.d
import Na.A
import Na.M_2
import Na.Q_2
import Na.W
import Na.g_2
import Na.h_2
import Na.i
import Xa.a_2
import Xa.q_2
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
    private val coroutineScope: P_2,
    private val featureManager: FeatureFlags
) {

    /**
     * Maps each emitted Me to exactly one State, so the card state follows every repository
     * update.
     */
    class PlanStateFlow(
        private val flow: g_2<Me>,
        private val viewModel: PlanViewModel
    ) : g_2<State> {

        override suspend fun a(collector: h_2<State>) {
            flow.a(PlanStateCollector(collector, viewModel))
        }

        class PlanStateCollector(
            private val collector: h_2<State>,
            private val viewModel: PlanViewModel
        ) : h_2<Me> {

            override suspend fun d(me: Me) {
                // The card stays visible until the day after all todos were done
                val todoAllDoneAt = me.meFields.todoAllDoneAt
                val showNewUserTodosCard =
                    (todoAllDoneAt == null || todoAllDoneAt.toLocalDateTimeDefault().b() >= q_2.today()) && viewModel.featureManager.isTodosEnabled()

                val plan = me.toDomainRecord()
                // Without a domain record the direction falls back to LOSS, matching the State
                // default.
                val planDirection = plan?.kind ?: PlanDirection.LOSS

                val allDone = me.meFields.todoAllDoneAt != null
                val isWeightLoggedDone = (me.meFields.todoLogWeightDoneAt != null) || allDone
                val isFirstLessonDone = (me.meFields.todoFirstLessonDoneAt != null) || allDone
                val isCommunityDone = (me.meFields.todoExploreCommunityDoneAt != null) || allDone

                val assessment = State(
                    shouldShowCard = showNewUserTodosCard,
                    todoAllDone = allDone,
                    todoLogWeightDone = isWeightLoggedDone,
                    todoFirstLessonDone = isFirstLessonDone,
                    todoExploreCommunityDone = isCommunityDone,
                    planDirection = planDirection
                )

                collector.d(assessment)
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

    /**
     * State() is the value seen until the repository first emits.
     */
    val state: Q_2<State> = PlanStateFlow(
        flow = repository.observeMe().A(),
        viewModel = this
    ).W(coroutineScope, M_2.c(), State())

    fun launchPlanSave() = coroutineScope.d {
        if (!state.value.todoExploreCommunityDone) {
            repository.updateSettings(
                SettingsInput(
                    todoExploreCommunityDoneAt = X_2.b(
                        a_2.a_3.a()
                    )
                )
            ).i()
        }
    }

    fun launchFeatureSave() = coroutineScope.d {
        if (!state.value.todoFirstLessonDone) {
            repository.updateSettings(
                SettingsInput(
                    todoFirstLessonDoneAt = X_2.b(
                        a_2.a_3.a()
                    )
                )
            ).i()
        }
    }
}
