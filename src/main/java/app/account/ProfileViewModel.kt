/*
 * Holds the profile screen's state for one user in a single MutableStateFlow and changes it only
 * through actions passed to dispatch. dispatch launches a coroutine in viewModelScope and hands
 * the action to ProfileActionHandler, which picks a job class for it; each job collects a
 * repository flow and writes every emitted Result into state with update. A refresh stores the
 * paged follower lists, then loads the viewed user and the signed-in user side by side. Follow,
 * unfollow and follower removal record each result per user id in maps. A successful unfollow or
 * removal also lowers the matching count and refetches the user from the network.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.account.Screen.PickUsername
import app.core.Result
import app.core.onSuccess
import app.graphql.FetchMeQuery
import app.graphql.FetchUserQuery
import app.graphql.fragment.UserFields
import app.sync.DataRepository
import lanrotix.ProfileFlowMode
import com.apollographql.cache.normalized.FetchPolicy
import java.util.UUID
import paging.CachedPager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update

/**
 * Takes the viewed user's id, the tab to show first and the repository that every job reads and
 * writes through; navigator is used only when a follow is attempted without a username.
 */
class ProfileViewModel(
    val userId: UUID,
    initialTab: FollowersTab,
    val repository: DataRepository,
    val navigator: UnitMassViewModel,
) : BaseViewModel() {
    /**
     * Built with this view model so the nested jobs can reach mutableState, repository, userId and
     * navigator.
     */
    val actionHandler = ProfileActionHandler(this)

    class ProfileActionHandler(private val viewModel: ProfileViewModel) {
        // Runs in the coroutine that dispatch launched; most branches launch a child coroutine in
        // that scope, so the dispatch Job stays active until those children finish.
        // ProfileActionSetField passes the tab positionally, filling State's first property.
        suspend fun runInScope(scope: CoroutineScope, action: ProfileAction) {
            when (action) {
                ProfileAction.ProfileActionRefresh -> {
                    // Once loadJob is set, later refreshes return here, so repeated refresh
                    // actions cannot start a second set of collectors.
                    if (viewModel.loadJob != null) return
                    viewModel.loadJob = scope.launch {
                        ProfileInitJob(viewModel).runInScope(this)
                    }
                }

                is ProfileAction.ProfileActionSetField -> viewModel.mutableState.update { it.copy(action.value) }

                is ProfileAction.ProfileActionOpenBuddy -> {
                    // username is derived from meLoadingState, so it stays null until
                    // InstallationLoadJob has stored a successful fetchMe result that carries
                    // meFields.
                    val username = viewModel.state().value.username
                    // Blank counts as missing, so a username of spaces also routes to PickUsername
                    // instead of calling follow.
                    if (username.isNullOrBlank()) {
                        viewModel.navigator.navigateTo(
                            PickUsername(ProfileFlowMode.buddyProfile)
                        )
                    } else {
                        scope.launch {
                            ItemAppendJob(viewModel, action).runInScope(this)
                        }
                    }
                }

                is ProfileAction.ProfileActionResult -> {
                    scope.launch {
                        ResultAppendJob(viewModel, action).runInScope(this)
                    }
                }

                is ProfileAction.ProfileActionCount -> {
                    scope.launch {
                        CountAppendJob(viewModel, action).runInScope(this)
                    }
                }
            }
        }

        class ProfileInitJob(private val viewModel: ProfileViewModel) {
            /**
             * The paging flows are placed in state before the two loads start. The loads are
             * launched as siblings, so both users are fetched concurrently, and this function
             * returns right after launching them.
             */
            suspend fun runInScope(scope: CoroutineScope) {
                viewModel.mutableState.update {
                    it.copy(
                        followersPaging = viewModel.repository.pagedFollowers(viewModel.userId).state,
                        followingPaging = viewModel.repository.pagedFollowing(viewModel.userId).state
                    )
                }
                scope.launch {
                    ProfileLoadJob(viewModel).runInScope(this)
                }
                scope.launch {
                    InstallationLoadJob(viewModel).runInScope(this)
                }
            }

            class ProfileLoadJob(private val viewModel: ProfileViewModel) {
                suspend fun runInScope(scope: CoroutineScope) {
                    // collect suspends for as long as fetchUser keeps emitting, passing each
                    // emission to StateUpdateCollector in order.
                    viewModel.repository.fetchUser(viewModel.userId)
                        .collect(StateUpdateCollector(viewModel))
                }

                class StateUpdateCollector(private val viewModel: ProfileViewModel) :
                    FlowCollector<Result<FetchUserQuery.Data>> {
                    override suspend fun emit(value: Result<FetchUserQuery.Data>) {
                        applyResult(value)
                    }

                    private fun applyResult(result: Result<FetchUserQuery.Data>) {
                        // Every emission replaces userLoadingState, failures included; the user fields
                        // below change only on a success that carries a user, so otherwise they
                        // keep their previous values.
                        viewModel.mutableState.update { it.copy(userLoadingState = result) }

                        if (result is Result.SuccessState) {
                            // A success with a null user returns here after userLoadingState was
                            // already set, so userFields and the counts keep their old values.
                            val user = result.data.user ?: return

                            // Update user related fields
                            viewModel.mutableState.update {
                                // Missing counts become 0: followersCount null and followingCount
                                // 12 give followerCount 0 and followingCount 12. Because there are
                                // two update calls, observers can see the new userLoadingState
                                // before these fields.
                                it.copy(
                                    userFields = user.userFields,
                                    followerCount = user.followersCount ?: 0,
                                    followingCount = user.followingCount ?: 0
                                )
                            }
                        }
                    }
                }
            }

            class InstallationLoadJob(private val viewModel: ProfileViewModel) {
                suspend fun runInScope(scope: CoroutineScope) {
                    // fetchMe takes no id; it loads the signed-in user, whose data also feeds the
                    // username check for ProfileActionOpenBuddy.
                    viewModel.repository.fetchMe()
                        .collect(InstallationCollector(viewModel))
                }

                class InstallationCollector(private val viewModel: ProfileViewModel) :
                    FlowCollector<Result<FetchMeQuery.Data>> {
                    override suspend fun emit(value: Result<FetchMeQuery.Data>) {
                        applyEvent(value)
                    }

                    private fun applyEvent(result: Result<FetchMeQuery.Data>) {
                        // meLoadingState is replaced on every emission; the avatar and id below need both
                        // me and meFields to be non-null, or they keep their previous values.
                        viewModel.mutableState.update { it.copy(meLoadingState = result) }
                        if (result is Result.SuccessState) {
                            val user = result.data.me ?: return
                            // Both me and meFields must be present; avatarUrl and id are then
                            // copied together in one update.
                            val fields = user.meFields ?: return

                            // Update me related fields
                            viewModel.mutableState.update {
                                it.copy(
                                    meAvatarUrl = fields.avatarUrl,
                                    meId = fields.id
                                )
                            }
                        }
                    }
                }
            }
        }

        class ResultAppendJob(
            private val viewModel: ProfileViewModel,
            private val action: ProfileAction.ProfileActionResult
        ) {
            suspend fun runInScope(scope: CoroutineScope) {
                // The onSuccess stage from app.core attaches ProfileRetryJob to this flow, and
                // collect stores every emitted Result under action.targetId, so failures are
                // recorded as well as successes.
                viewModel.repository.removeFollower(action.sourceId, action.targetId)
                    .onSuccess { ProfileRetryJob(viewModel).runInScope(scope) }
                    .collect(ResultAppendCollector(viewModel, action))
            }

            class ProfileRetryJob(private val viewModel: ProfileViewModel) {
                suspend fun runInScope(scope: CoroutineScope) {
                    // Lower the follower count locally, then reload the account from the network
                    viewModel.mutableState.update { it.copy(followerCount = it.followerCount - 1) }
                    // Launched as a child so the caller is not held up by the refetch; a
                    // followerCount of 5 drops to 4 before the network reply.
                    scope.launch {
                        ProfileRefreshJob(viewModel).runInScope(this)
                    }
                }

                class ProfileRefreshJob(private val viewModel: ProfileViewModel) {
                    suspend fun runInScope(scope: CoroutineScope) {
                        // The collected values are discarded; this job writes no state itself.
                        viewModel.repository.observeUser(viewModel.userId, FetchPolicy.NetworkOnly)
                            .collect()
                    }
                }
            }

            class ResultAppendCollector(
                private val viewModel: ProfileViewModel,
                private val action: ProfileAction.ProfileActionResult
            ) : FlowCollector<Result<*>> {
                override suspend fun emit(value: Result<*>) {
                    appendEntry(value)
                }

                private fun appendEntry(result: Result<*>) {
                    viewModel.mutableState.update {
                        // Adding a pair replaces any earlier entry for the same key, so two
                        // emissions for follower A leave only the second one in the map.
                        it.copy(removeFollowerStates = it.removeFollowerStates + (action.targetId to result))
                    }
                }
            }
        }

        class ItemAppendJob(
            private val viewModel: ProfileViewModel,
            private val action: ProfileAction.ProfileActionOpenBuddy
        ) {
            suspend fun runInScope(scope: CoroutineScope) {
                // Unlike removal and unfollow, follow has no success hook here: counts are not
                // changed and nothing is refetched.
                viewModel.repository.follow(action.id).collect(ItemAppendCollector(viewModel, action))
            }

            class ItemAppendCollector(
                private val viewModel: ProfileViewModel,
                private val action: ProfileAction.ProfileActionOpenBuddy
            ) : FlowCollector<Result<*>> {
                override suspend fun emit(value: Result<*>) {
                    appendEntry(value)
                }

                private fun appendEntry(result: Result<*>) {
                    viewModel.mutableState.update {
                        // Keyed by action.id, the followed user, so a repeated follow of the same
                        // id overwrites the earlier result.
                        it.copy(followStates = it.followStates + (action.id to result))
                    }
                }
            }
        }

        class CountAppendJob(
            private val viewModel: ProfileViewModel,
            private val action: ProfileAction.ProfileActionCount
        ) {
            suspend fun runInScope(scope: CoroutineScope) {
                // Same pattern as ResultAppendJob, but the following count is lowered and each
                // result is stored in unfollowStates.
                viewModel.repository.unfollow(action.sourceId, action.targetId)
                    .onSuccess { ProfileCountJob(viewModel).runInScope(scope) }
                    .collect(CountAppendCollector(viewModel, action))
            }

            class ProfileCountJob(private val viewModel: ProfileViewModel) {
                suspend fun runInScope(scope: CoroutineScope) {
                    // Lower the following count locally, then reload the account from the network
                    viewModel.mutableState.update { it.copy(followingCount = it.followingCount - 1) }
                    // Same pattern as ProfileRetryJob: a followingCount of 3 drops to 2 at once,
                    // before the refetch runs.
                    scope.launch {
                        ProfileReloadJob(viewModel).runInScope(this)
                    }
                }

                class ProfileReloadJob(private val viewModel: ProfileViewModel) {
                    suspend fun runInScope(scope: CoroutineScope) {
                        // Collects observeUser with NetworkOnly and discards the values, exactly
                        // as ProfileRefreshJob does.
                        viewModel.repository.observeUser(viewModel.userId, FetchPolicy.NetworkOnly)
                            .collect()
                    }
                }
            }

            class CountAppendCollector(
                private val viewModel: ProfileViewModel,
                private val action: ProfileAction.ProfileActionCount
            ) : FlowCollector<Result<*>> {
                override suspend fun emit(value: Result<*>) {
                    appendEntry(value)
                }

                private fun appendEntry(result: Result<*>) {
                    viewModel.mutableState.update {
                        // Keyed by targetId, the followed user, not by sourceId; a later result
                        // for the same user replaces the earlier one.
                        it.copy(
                            unfollowStates = it.unfollowStates + (action.targetId to result)
                        )
                    }
                }
            }
        }
    }

    /**
     * Each subclass maps to one branch of ProfileActionHandler.runInScope, whose when covers this
     * sealed class, so a new action needs a branch there.
     */
    sealed class ProfileAction {
        /**
         * Starts the one-time load guarded by loadJob.
         */
        data object ProfileActionRefresh : ProfileAction()
        /** Shows the followers or the following tab. */
        data class ProfileActionSetField(val value: FollowersTab) : ProfileAction()
        /** Follows the user [id]. */
        data class ProfileActionOpenBuddy(val id: UUID) : ProfileAction()
        /** Removes the follower of follow [sourceId]; [targetId] is the follower. */
        data class ProfileActionResult(val sourceId: UUID, val targetId: UUID) : ProfileAction()
        /** Unfollows by follow [sourceId]; [targetId] is the followed user. */
        data class ProfileActionCount(val sourceId: UUID, val targetId: UUID) : ProfileAction()
    }

    /**
     * Immutable snapshot; every change goes through mutableState.update with copy, which may rerun
     * its lambda if another update lands first, so those lambdas only compute the new state.
     */
    data class State(
        val tab: FollowersTab,
        /** The followers of the user, paged. */
        val followersPaging: StateFlow<CachedPager.PagingState>? = null,
        /** The users the user follows, paged. */
        val followingPaging: StateFlow<CachedPager.PagingState>? = null,
        val userLoadingState: Result<FetchUserQuery.Data> = Result.IdleState,
        val userFields: UserFields? = null,
        val followerCount: Int = 0,
        val followingCount: Int = 0,
        val meLoadingState: Result<FetchMeQuery.Data> = Result.IdleState,
        val meAvatarUrl: String? = null,
        val meId: UUID? = null,
        /** Follower removals by follower id. */
        val removeFollowerStates: Map<UUID, Result<*>> = emptyMap(),
        /** Follows by user id. */
        val followStates: Map<UUID, Result<*>> = emptyMap(),
        /** Unfollows by user id. */
        val unfollowStates: Map<UUID, Result<*>> = emptyMap(),
    ) {
        /** The signed-in user's username. */
        val username: String? get() = meLoadingState.dataOrNull?.me?.meFields?.username
    }

    /**
     * Starts with only the tab set; paging flows, loading states and maps keep their defaults
     * until a refresh or action fills them.
     */
    val mutableState = MutableStateFlow(State(initialTab))

    /**
     * Read-only view for observers; the jobs write through mutableState directly.
     */
    fun state(): StateFlow<State> = mutableState.asStateFlow()

    /**
     * Returns the launched Job; clearing the view model cancels viewModelScope and with it every
     * coroutine started from here.
     */
    fun dispatch(action: ProfileAction) = viewModelScope.launch {
        actionHandler.runInScope(this, action)
    }
}
