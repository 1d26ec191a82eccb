/*
 * A view model that turns user actions on shared records into UI state: which bottom sheet is
 * open, plus the progress of reaction, follow and unfollow requests. handleAction starts one
 * coroutine in viewModelScope for each action. Sheet changes are written straight into a single
 * MutableStateFlow, while repository calls run in child coroutines that copy each emitted Result
 * into the matching loading field. Opening the reaction picker and following both first check the
 * current user's username and send the app to a username picker when it is missing. Observers read
 * the read-only state flow.
 */
package lanrotix

import analytics.Analytics
import analytics.AnalyticsEvent
import app.account.BaseViewModel
import app.account.Screen
import app.account.UnitMassViewModel
import app.core.Result
import app.graphql.fragment.BuddiesRecordFields
import app.graphql.fragment.MeFields
import app.sync.DataRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * me is a var and is read when each action runs, so replacing it affects the username checks and
 * ownership comparisons of later actions only.
 */
class ReactionsViewModel(
    var me: MeFields,
    private val analytics: Analytics,
    private val repository: DataRepository,
    private val appViewModel: UnitMassViewModel,
) : BaseViewModel() {

    /**
     * Each loading field starts at Result.IdleState and keeps the last value emitted until the
     * next request of the same kind replaces it. A null sheet means no sheet is shown.
     */
    data class State(
        val addReactionLoadingState: Result<*> = Result.IdleState,
        val deleteReactionLoadingState: Result<*> = Result.IdleState,
        val sheet: Sheet? = null,
        val followLoadingState: Result<*> = Result.IdleState,
        val unfollowLoadingState: Result<*> = Result.IdleState
    )

    /**
     * State holds one nullable Sheet, so at most one sheet is open at a time, and opening another
     * replaces the current one.
     */
    sealed class Sheet {
        data class ReactionPicker(
            val id: UUID,
            val isMine: Boolean,
            val reactedToUsername: String
        ) : Sheet()
        data class Reactions(val recordId: UUID, val isOwner: Boolean, val ownerUsername: String) : Sheet()
        data class Comments(val recordId: UUID, val isOwner: Boolean, val ownerUsername: String) : Sheet()
    }

    sealed class Action {
        data object CloseSheet : Action()

        data class OpenReactionPicker(
            val id: UUID,
            val isMine: Boolean,
            val reactedToUsername: String
        ) : Action()
        data class OnReaction(
            val id: UUID,
            val reaction: String,
            val isMine: Boolean,
            val reactedToUsername: String
        ) : Action()
        /**
         * Both ids are passed to the repository's delete call.
         */
        data class RemoveReaction(val reactionId: UUID, val recordId: UUID) : Action()

        data class OnOpenReactions(val record: BuddiesRecordFields) : Action()
        data class OnOpenComments(val record: BuddiesRecordFields) : Action()
        data class Follow(val userId: UUID) : Action()
        data class Unfollow(val buddyId: UUID) : Action()
    }

    /**
     * Every write goes through update, which retries the copy against the latest value. A loading
     * update from one coroutine and a sheet change from another therefore do not overwrite each
     * other.
     */
    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    /**
     * Returns the Job from launch, which callers may ignore. The work is cancelled together with
     * viewModelScope.
     */
    fun handleAction(action: Action) =
        viewModelScope.launch {
            when (action) {
                is Action.OpenReactionPicker -> {
                    // isNullOrBlank treats null, empty and whitespace-only names alike. In that
                    // case no event is tracked and no sheet opens.
                    if (me.username.isNullOrBlank()) {
                        appViewModel.navigateTo(Screen.PickUsername(source = ProfileFlowMode.reaction))
                    } else {
                        analytics.track(
                            AnalyticsEvent.ReactionPickerOpened(
                                recordId = action.id,
                                isMine = action.isMine,
                                recordOwnerName = action.reactedToUsername
                            )
                        )
                        mutableState.update { state ->
                            state.copy(
                                sheet = Sheet.ReactionPicker(
                                    id = action.id,
                                    isMine = action.isMine,
                                    reactedToUsername = action.reactedToUsername
                                )
                            )
                        }
                    }
                }

                Action.CloseSheet -> {
                    mutableState.update { state ->
                        state.copy(sheet = null)
                    }
                }

                is Action.OnReaction -> {
                    // isMine only chooses which analytics event is sent. The repository call below
                    // is addReaction in both cases.
                    if (action.isMine) {
                        analytics.track(
                            AnalyticsEvent.ReactionRemoved(
                                recordId = action.id,
                                reaction = action.reaction
                            )
                        )
                    } else {
                        analytics.track(
                            AnalyticsEvent.ReactionAdded(
                                recordId = action.id,
                                reaction = action.reaction,
                                recordOwnerName = action.reactedToUsername
                            )
                        )
                    }
                    // The sheet closes before the request starts, so the picker is dismissed
                    // without waiting for the network result.
                    mutableState.update { state ->
                        state.copy(sheet = null)
                    }
                    // Collection runs in a child of the action's coroutine. Each emission, for
                    // example a loading value followed by success or an error, overwrites
                    // addReactionLoadingState in turn.
                    launch {
                        repository.addReaction(recordId = action.id, reaction = action.reaction)
                            .collect { loadingState ->
                                mutableState.update { state ->
                                    state.copy(addReactionLoadingState = loadingState)
                                }
                            }
                    }
                }

                is Action.RemoveReaction -> {
                    // As with adding a reaction, the sheet closes first. The delete request's
                    // emissions then go only into deleteReactionLoadingState, so an add already in
                    // flight keeps its own field.
                    mutableState.update { state ->
                        state.copy(sheet = null)
                    }
                    launch {
                        repository.deleteRecordReaction(
                            reactionId = action.reactionId,
                            recordId = action.recordId
                        ).collect { loadingState ->
                            mutableState.update { state ->
                                state.copy(deleteReactionLoadingState = loadingState)
                            }
                        }
                    }
                }

                is Action.OnOpenReactions -> {
                    // isOwner compares the record owner's id with me.id at the time of the action.
                    // The owner name comes from the nested userFields.
                    mutableState.update { state ->
                        state.copy(
                            sheet = Sheet.Reactions(
                                recordId = action.record.id,
                                isOwner = action.record.user.id == me.id,
                                ownerUsername = action.record.user.userFields.username
                            )
                        )
                    }
                }

                is Action.OnOpenComments -> {
                    mutableState.update { state ->
                        state.copy(
                            sheet = Sheet.Comments(
                                recordId = action.record.id,
                                isOwner = action.record.user.id == me.id,
                                ownerUsername = action.record.user.userFields.username
                            )
                        )
                    }
                }

                is Action.Follow -> {
                    // Uses the same username gate as the reaction picker, with buddyProfile as the
                    // source, so no follow request is sent until a username exists.
                    if (me.username.isNullOrBlank()) {
                        appViewModel.navigateTo(Screen.PickUsername(source = ProfileFlowMode.buddyProfile))
                    } else {
                        launch {
                            repository.follow(action.userId)
                                .collect { loadingState ->
                                    mutableState.update { state ->
                                        state.copy(
                                            followLoadingState = loadingState
                                        )
                                    }
                                }
                        }
                    }
                }

                is Action.Unfollow -> {
                    // No username check is made here. buddyId is passed to the repository as id,
                    // and the results go into unfollowLoadingState.
                    launch {
                        repository.unfollow(id = action.buddyId)
                            .collect { loadingState ->
                                mutableState.update { state ->
                                    state.copy(
                                        unfollowLoadingState = loadingState
                                    )
                                }
                            }
                    }
                }
            }
        }
}
