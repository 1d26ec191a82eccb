/*
 * Drives a profile screen for another user. Each action sent through dispatch runs as a coroutine
 * in viewModelScope and writes its outcome into one MutableStateFlow of State, which the UI reads
 * through stateFlow. Load starts a single job that wires the user's paged records and runs two
 * concurrent fetches: one for the viewed user, and one for the current account, whose unit
 * preferences decide how State converts height and weight. The follow actions each collect a
 * repository flow and keep every emitted Result in their own loading-state field, so their
 * progress is tracked independently. State derives its display values from the fetched user fields
 * whenever a copy is built.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.core.Result
import app.core.convertTo
import app.core.defaultLengthUnit
import app.core.defaultWeightUnit
import app.core.measureOf
import app.core.onValue
import app.core.parseLengthUnit
import app.core.parseWeightUnit
import app.core.weightOf
import app.graphql.fragment.FollowStatusFields
import app.graphql.fragment.MeFields
import app.graphql.fragment.UserFields
import app.mapping.resolveFallbackUnit
import app.sync.DataRepository
import lanrotix.ProfileFlowMode
import paging.RegressionMath as BmiCalculator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import units.HeightUnit
import units.WeightUnit
import java.util.UUID

/**
 * userParameter names the viewed user by id or by username, and appViewModel is used here only to
 * navigate when following first needs a username.
 */
class BuddyViewModel(
    private val userParameter: UserIdOrUsernameParameter,
    private val repository: DataRepository,
    private val appViewModel: UnitMassViewModel,
) : BaseViewModel() {
    /**
     * Every write goes through update, so the concurrent coroutines below each apply their change
     * to the latest State instead of overwriting one another's fields.
     */
    private val mutableState = MutableStateFlow(State())
    val stateFlow: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Returns the launched Job, and actions are not queued, so two dispatches can run at the same
     * time.
     */
    fun dispatch(action: Action) = viewModelScope.launch {
        when (action) {
            Action.Load -> {
                // While loadJob is set, a later Load returns at once without fetching again.
                if (loadJob != null) return@launch
                loadJob = launch {
                    // When the parameter already carries an id, the records feed is wired before
                    // the user fetch finishes. With only a username, paging stays null until the
                    // fetch resolves the id.
                    userParameter.userId?.let { userId ->
                        mutableState.update { state ->
                            state.copy(
                                paging = repository.pagedRecordsForUser(userId).state
                            )
                        }
                    }
                    // Runs alongside the fetchMe coroutine. The onValue block copies the returned
                    // user into State, with missing counts stored as 0, and collect stores each
                    // emitted Result in fetchUserLoadingState.
                    launch {
                        repository.fetchUser(userParameter.userId, userParameter.username).onValue { data ->
                            data.user?.let { user ->
                                mutableState.update { state ->
                                    state.copy(
                                        user = user.userFields,
                                        iAmFollowed = user.iAmFollowed?.followStatusFields,
                                        iAmFollowing = user.iAmFollowing?.followStatusFields,
                                        recordsCount = user.recordsCount ?: 0,
                                        followersCount = user.followersCount ?: 0,
                                        followingCount = user.followingCount ?: 0,
                                        // Only wire the profile feed by the resolved user id
                                        // when none was wired yet.
                                        paging = state.paging ?: repository.pagedRecordsForUser(user.id).state,
                                    )
                                }
                            }
                        }.collect { result ->
                            mutableState.update { state ->
                                state.copy(fetchUserLoadingState = result)
                            }
                        }
                    }
                    launch {
                        // The loading state is stored before the success check, so non-success
                        // Results reach the UI too.
                        repository.fetchMe().collect { result ->
                            mutableState.update { it.copy(fetchMeLoadingState = result) }
                            // Only a success carries data, and when me or meFields is null, only
                            // the loading state changes.
                            if (result is Result.SuccessState) {
                                result.data.me?.meFields?.let { meFields ->
                                    val unitWeight = meFields.unitWeight?.parseWeightUnit()
                                        ?: WeightUnit.defaultWeightUnit()
                                    val unitHeight = meFields.unitHeight?.parseLengthUnit()
                                        ?: HeightUnit.defaultLengthUnit
                                    mutableState.update { state ->
                                        state.copy(
                                            me = meFields,
                                            username = meFields.username,
                                            unitWeight = unitWeight,
                                            unitHeight = unitHeight,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is Action.Follow -> {
                // username comes only from fetchMe. Until that succeeds it is null, so Follow
                // opens the username picker instead of calling the repository.
                val username = stateFlow.value.username
                if (username.isNullOrBlank()) {
                    appViewModel.navigateTo(Screen.PickUsername(ProfileFlowMode.buddyProfile))
                } else {
                    launch {
                        repository.follow(action.userId).collect { result ->
                            mutableState.update { it.copy(followLoadingState = result) }
                        }
                    }
                }
            }
            is Action.Unfollow -> launch {
                repository.unfollow(action.buddyId).collect { result ->
                    mutableState.update { it.copy(unfollowLoadingState = result) }
                }
            }
            is Action.AcceptFollow -> launch {
                // Accepting a follow request is done by setRecordFlag with isFollowing set to true
                // for that buddy.
                repository.setRecordFlag(
                    buddyId = action.buddyId,
                    isFollowing = true,
                ).collect { result ->
                    mutableState.update { it.copy(acceptFollowingLoadingState = result) }
                }
            }
            is Action.RemoveFollower -> launch {
                repository.removeFollower(action.buddyId).collect { result ->
                    mutableState.update { it.copy(removeFollowerLoadingState = result) }
                }
            }
        }
    }

    /**
     * Immutable snapshot of the screen. Each of the six loading-state fields starts as IdleState
     * and is replaced by every Result its flow emits.
     */
    data class State(
        val me: MeFields? = null,
        val username: String? = null,
        val unitHeight: HeightUnit = HeightUnit.defaultLengthUnit,
        val unitWeight: WeightUnit = WeightUnit.defaultWeightUnit(),
        val user: UserFields? = null,
        val iAmFollowed: FollowStatusFields? = null,
        val iAmFollowing: FollowStatusFields? = null,
        val recordsCount: Int = 0,
        val followersCount: Int = 0,
        val followingCount: Int = 0,
        val fetchMeLoadingState: Result<*> = Result.IdleState,
        val fetchUserLoadingState: Result<*> = Result.IdleState,
        val followLoadingState: Result<*> = Result.IdleState,
        val unfollowLoadingState: Result<*> = Result.IdleState,
        val acceptFollowingLoadingState: Result<*> = Result.IdleState,
        val removeFollowerLoadingState: Result<*> = Result.IdleState,
        val paging: StateFlow<*>? = null,
    ) {
        /**
         * The derived values are computed when each copy is built, so they follow the latest user
         * and units. Each is null when the user field it reads is null.
         */
        val heightCm = user?.height?.measureOf()?.convertTo(unitHeight)
        /**
         * Uses the latest record's weight, and falls back to the target weight when there is no
         * record weight.
         */
        val weightKg = (user?.latestRecord?.weight?.weightOf() ?: user?.targetWeight?.weightOf())?.convertTo(unitWeight)
        val weightLb = user?.startWeight?.weightOf()?.convertTo(unitWeight)
        /**
         * Unlike weightKg, this has no fallback, so a user with a target weight but no record
         * weight gets a null bmi.
         */
        val weightValue = user?.latestRecord?.weight?.weightOf()?.convertTo(unitWeight)
        val targetWeight = user?.targetWeight?.weightOf()?.convertTo(unitWeight)
        /**
         * Both inputs are already converted to the chosen units, and if either is null, bmi is
         * null.
         */
        val bmi = weightValue?.let { weight ->
            heightCm?.let { BmiCalculator.bodyMassIndex(weight, it) }
        }
        val bio = user?.resolveFallbackUnit()
        /**
         * planEndDate is parsed as an ISO date, and cursor is null when planEndDate is null.
         */
        val cursor = user?.planEndDate?.let { LocalDate.parse(it, LocalDate.Formats.ISO) }
    }

    /**
     * Follow carries a userId, while the other three actions carry a buddyId that is passed
     * straight to the repository call.
     */
    sealed class Action {
        data object Load : Action()
        data class Follow(val userId: UUID) : Action()
        data class Unfollow(val buddyId: UUID) : Action()
        data class AcceptFollow(val buddyId: UUID) : Action()
        data class RemoveFollower(val buddyId: UUID) : Action()
    }
}
