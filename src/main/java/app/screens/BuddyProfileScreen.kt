/*
 * Shows another user's profile. The screen builds a BuddyViewModel from either the id or the
 * username and dispatches Load once. Until state.user arrives it shows the loading screen. After
 * that it shows a lazy column: the header, an error item, the paged weigh-in rows, and a closing
 * item. The top bar's title follows the list's scroll position.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import analytics.Analytics
import app.account.BuddyViewModel
import app.account.UserIdOrUsernameParameter
import app.compose.LocalNavController
import app.model.UserId
import app.sync.FeatureFlags
import app.ui.BackButton
import app.ui.ShowLoadingScreen
import kotlinx.coroutines.flow.StateFlow
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import paging.CachedPager
import paging.LazyItem

/**
 * Another user's profile, by id or by username: the header with the relation actions and stats,
 * then the user's weigh-ins, paged. The name shows in the top bar once the header scrolls away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun buddyProfileScreen(uuid: UserId?, username: String?) {
    val viewModel = koinViewModel<BuddyViewModel> {
        // Either value may be null. toUuid throws when the id text is not in UUID form.
        parametersOf(UserIdOrUsernameParameter(uuid?.toUuid(), username))
    }
    val state by viewModel.stateFlow.collectAsState()
    val navController = LocalNavController.current
    val analytics = koinInject<Analytics>()
    val featureFlags = koinInject<FeatureFlags>()
    val listState = rememberLazyListState()
    // derivedStateOf recomposes only when this flag flips, not on every scroll offset. It becomes
    // true once the header, item 0, is no longer the first visible item.
    val headerScrolledAway by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    // The Unit key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(BuddyViewModel.Action.Load)
    }

    // paging stays null until the view model supplies a pager flow. The cast reads that flow as
    // paging state.
    @Suppress("UNCHECKED_CAST")
    val paging = (state.paging as StateFlow<CachedPager.PagingState>?)?.collectAsState()?.value

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    state.user?.let { ProfileTitleVisibility(if (headerScrolledAway) 1.0 else 0.0, it).drawVisibility() }
                },
                navigationIcon = { BackButton() },
            )
        }
    ) { padding ->
        val user = state.user
        if (user == null) {
            ShowLoadingScreen(Modifier.padding(padding))
        } else {
            LazyColumn(Modifier.padding(padding).fillMaxSize(), state = listState) {
                item {
                    with(BuddyProfileItem(user, state, navController, analytics, { viewModel.dispatch(it) }, featureFlags, Modifier)) {
                        Content()
                    }
                }
                // Without paging state, only the header is listed.
                if (paging != null) {
                    item { with(ErrorVisibilityItem(paging)) { Content() } }
                    val items = paging.snapshot.map { it as LazyItem<Any> }
                    // An item without a key falls back to its index, so keys and indexes must not
                    // collide within the column.
                    items(items.size, key = { items[it].key ?: it }) { index ->
                        LazyItemRow(state, items)(this, index)
                    }
                    // The closing item after the rows is drawn from the same paging state.
                    item { ProfileItemContent(paging)(this) }
                }
            }
        }
    }
}
