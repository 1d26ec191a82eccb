/*
 * Keeps one State flow for the lessons screen and changes it only through dispatch. Load starts
 * three coroutines: one fills the lessons list and its loading state, one sets the user fields
 * from cached settings and then from the visit-lessons mutation, and one watches State to emit
 * scroll effects. LessonTap reads currentIndex from the same State to decide whether navigation is
 * allowed. The currentJob check lets Load start this work only once.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.core.Result
import app.core.onValue
import app.graphql.FetchLessonsQuery
import app.graphql.fragment.MeFields
import app.sync.DataRepository
import com.apollographql.cache.normalized.FetchPolicy
import app.graphql.VisitLessonsMutation
import kotlinx.datetime.LocalDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.toLocalDateTimeDefault
import paging.today

class LessonsViewModel(private val repository : DataRepository,
                       private val appViewModel: UnitMassViewModel
): BaseViewModel() {
    data class State(val lessonsLoadingState: Result<FetchLessonsQuery.Data> = Result.IdleState,
                     val lessons: List<FetchLessonsQuery.Node>? = null,
                     val visitLessonsLoadingState: Result<VisitLessonsMutation.Data> = Result.IdleState,
                     val me: MeFields? = null) {
        /**
         * Returns 0 while me is null. Otherwise the result depends on whether the last unlock is
         * dated today or later. For example, with lessonsUnlockedDay 3, an unlock dated today
         * gives 3, while an unlock dated yesterday gives 4.
         */
        fun currentIndex(): Int {
            me?.let {
                val lastUnlockedDayAt = it.lessonsLastUnlockedDayAt
                if (lastUnlockedDayAt != null) {
                    val lastUnlockedDayAtToday = lastUnlockedDayAt.toLocalDateTimeDefault().date
                    val today =  LocalDate.today();
                    if (lastUnlockedDayAtToday >= today) {
                        // Last unlock happened today: the current lesson is the last unlocked day
                        return me.lessonsUnlockedDay

                    } else {
                        // Last unlock happened before today: the next day is the current one
                        return  me.lessonsUnlockedDay + 1
                    }
                } else {
                    // With no recorded unlock time, the next day counts as current, the same as
                    // for an older unlock.
                    return me.lessonsUnlockedDay + 1
                }
            }
            return 0;
        }
    }

    sealed class Effect {
        data class  ScrollToItem(val index : Int) : Effect()
    }
    sealed class Action {
        data class LessonTap( val lesson : FetchLessonsQuery.Node) : Action()
        data object Load : Action()
    }

    private val lessonsState = MutableStateFlow(State())
    val uiState = lessonsState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until current collectors take the effect, and an
     * effect emitted with no collector is dropped.
     */
    private val scrollChannel = MutableSharedFlow<Effect>()
    val scrollEffects = scrollChannel.asSharedFlow()

    fun dispatch(action: Action) = viewModelScope.launch {
        when (action) {

            is Action.LessonTap -> {
                // Lessons whose day is past the current index are locked, so the tap is ignored
                // without feedback.
                if (action.lesson.lessonFields.day <= uiState.value.currentIndex()) {
                        appViewModel.navigateTo(Screen.Lesson(action.lesson.id.toString()))
                }
            }
            Action.Load -> {
                // The collectors and loaders below are children of currentJob, so repeated Load
                // actions do not start them again.
                if (currentJob == null) {
                    currentJob = launch {
                        // distinctUntilChanged keeps loading-state updates from retriggering a
                        // scroll; only changes to lessons, me or the current index pass through.
                        uiState.map {
                            Triple(it.lessons, it.me, it.currentIndex())
                        }.distinctUntilChanged().onEach {
                            val (lessons, me, currentIndex) = it
                            if (lessons != null && me != null) {
                                // Picks the first lesson whose day equals the current index; no
                                // scroll happens until both lessons and me are present.
                                val currentLesson  = lessons.firstOrNull {it.lessonFields.day == currentIndex && !(it.lessonFields.day > currentIndex)}
                                if (currentLesson != null) {
                                 val currentLessonIndex = lessons.indexOfFirst { it.lessonFields.day == currentLesson.lessonFields.day }
                                    if (currentLessonIndex != -1) {
                                        // For example, the lesson at position 4 with current index
                                        // 5 gives 4 + 5 - 2 = 7.
                                        val scrollToIndex = currentLessonIndex + currentIndex -2
                                        // Results of 0 or below emit nothing, so the list stays at
                                        // the top.
                                        if (scrollToIndex > 0) {
                                            scrollChannel.emit(Effect.ScrollToItem(scrollToIndex))
                                        }
                                    }

                                }
                            }
                        }.launchIn(this)
                        launch {
                            // onValue stores the nodes from each successful result, while collect
                            // records every loading state, including failures.
                            repository.fetchLessons().onValue { data ->
                                lessonsState.update { it.copy(lessons = data.lessons.edges.map { it.node }) }
                            }.collect { loadingState ->
                                lessonsState.update { it.copy(lessonsLoadingState = loadingState) }
                            }
                        }
                        launch {
                            // Cached settings fill me first, so locking and scrolling can work
                            // before the mutation answers; the visitLessons result then replaces
                            // me.
                            repository.observeSettingsFlow(FetchPolicy.CacheOnly).firstOrNull()?.let { me ->
                                lessonsState.update {
                                    it.copy(me = me.meFields)
                                }
                            }
                            repository.visitLessons().onValue { data ->
                                lessonsState.update { it.copy(me = data.visitLessons.meFields) }
                            }.collect { loadingState ->
                                lessonsState.update { it.copy(visitLessonsLoadingState = loadingState) }
                            }

                        }
                    }
                }
            }

        }

    }

}
