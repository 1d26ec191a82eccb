/*
 * Routes each view-model action to a state update, a repository call or navigation, running async
 * work in the caller's scope. Start launches one long-lived job that loads the current user,
 * derives the sort order and the discover pager, and stores each fetch result in meResult. Other
 * actions either change mutableState at once or launch their own coroutine that merges emitted
 * results into per-user maps.
 */
package lanrotix

import api.graphql.SettingsInput
import app.account.Screen
import app.core.collectActive
import app.core.onValue
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun LanroTixViewModel.handleIntent(scope: CoroutineScope, intent: LanroTixViewModel.Action) {
    when (intent) {
        // A second Start is ignored while job is non-null, so the profile collection is not
        // launched twice.
        LanroTixViewModel.Action.Start -> if (job == null) {
            job = scope.launch {
                repository.fetchMe().onValue { data ->
                    if (data.me == null) return@onValue
                    val me = data.me.meFields ?: return@onValue

                    // A null or unknown discoverOrdering id falls back to RECENT_WEIGH_INS_FIRST.
                    val sortOrder =
                        WeighInSort.entries.firstOrNull { it.id == me.discoverOrdering } ?: WeighInSort.RECENT_WEIGH_INS_FIRST
                    // Keep the loaded discoverPager when the sort order did not change
                    mutableState.update { it.copy(username = me.username, me = me, sortOrder = sortOrder, discoverPager = if (it.discoverPager != null && sortOrder == it.sortOrder) it.discoverPager else repository.pagedOrderedRecords(2, pageSize = 10, order = me.discoverOrdering).state) }
                    // When gainTheoryProgress is null or 0, the first load forces the Discover
                    // tab. Setting isLoaded stops later emissions from switching the tab again.
                    if (!state.value.isLoaded && (me.gainTheoryProgress ?: 0) == 0) {
                        mutableState.update { it.copy(tab = LanroTixViewModel.Tab.Discover, isLoaded = true) }
                    }
                }.collect { result -> mutableState.update { it.copy(meResult = result) } }
            }
        }
        is LanroTixViewModel.Action.SelectTab -> mutableState.update { it.copy(tab = intent.tab) }
        is LanroTixViewModel.Action.SetQuery -> mutableState.update { it.copy(query = intent.query) }
        is LanroTixViewModel.Action.SelectSort -> {
            // Changing the sort reloads discoverPager at once; saving the setting runs separately in
            // its own coroutine.
            mutableState.update { it.copy(sortOrder = intent.sort, discoverPager = repository.pagedOrderedRecords(2, pageSize = 10, order = intent.sort.id).state) }
            scope.launch { repository.updateSettings(SettingsInput(discoverOrdering = Optional.present(intent.sort.id))).collectActive() }
        }
        is LanroTixViewModel.Action.TrackRecord -> if (!state.value.username.isNullOrBlank()) {
            // Each emission from follow replaces that userId's entry in followStates, so the map
            // keeps only the latest state per user.
            scope.launch { repository.follow(intent.userId).collect { mutableState.update { s -> s.copy(followStates = s.followStates + (intent.userId to it)) } } }
        } else {
            // A user with a null or blank username is sent to pick one instead of following.
            navigator.navigateTo(Screen.PickUsername(ProfileFlowMode.buddyProfile))
        }
        is LanroTixViewModel.Action.UnlinkRecord -> scope.launch { repository.unfollow(intent.buddyId, intent.userId).collect { mutableState.update { s -> s.copy(requestStates = s.requestStates + (intent.userId to it)) } } }
        is LanroTixViewModel.Action.SetRefreshing -> mutableState.update { it.copy(isSearchExpanded = intent.isRefreshing) }
        else -> Unit
    }
}
