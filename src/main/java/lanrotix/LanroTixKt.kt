/*
 * Renders a social tab with two modes, Discover and Following, from a LanroTixViewModel state and
 * paging snapshots. LanroTix gets the view model, collects its state and pagers, and starts
 * refresh and scroll effects. LanroTixContent picks the branch for the selected tab. In Discover,
 * a non-blank search query swaps the feed for searchResults; otherwise paged posts or a
 * placeholder are shown. Following shows loading, error, an empty invite prompt or the buddy feed.
 * User actions go back up as LanroTixViewModel.Action values through a single onAction callback.
 */
package lanrotix

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import paging.CachedPager
import paging.CrossPlatformUtils
import app.sync.AppConfig
import app.sync.FeatureFlags
import designsystem.AppColors
import app.ui.Avatar
import app.ui.ErrorScreen
import app.ui.LoadingScreen
import app.ui.LinaTabs as SegmentedTabs
import app.ui.noRippleClickable
import app.graphql.fragment.MeFields as ProfileFields
import app.graphql.SearchUsersQuery
import iconpack.MagnifyingGlassLight
import iconpack.UserPlusLight
import icons.AppIcons
import kotlinx.coroutines.launch
import java.util.UUID
import app.core.Result as LoadState
import app.compose.LocalNavController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.plan.PlanViewModel
import app.account.Screen
import social.FollowingActions

/**
 * Shown when the Following feed has no posts. The top block sends the user to Discover, and the
 * bottom block lets them invite friends, with an "or" divider between the two.
 */
@Composable
private fun EmptyBuddies(username: String?, modifier: Modifier = Modifier, onFindBuddiesClick: () -> Unit) {
    // The 36dp spacing combined with CenterVertically keeps the three blocks grouped in the middle
    // of the screen rather than spread to its edges.
    Column(
        modifier = modifier.fillMaxSize().background(AppColors.background).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(36.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The whole icon-and-text block is one no-ripple tap target, so tapping anywhere in it
        // calls onFindBuddiesClick.
        Column(
            modifier = Modifier.noRippleClickable { onFindBuddiesClick() }.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                AppIcons.MagnifyingGlassLight,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.foreground,
            )
            Text(
                "Find accountability buddies\nin the Discover section",
                color = AppColors.foreground,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )
        }
        // The divider lines are drawn behind the padded "or" label instead of being separate
        // views, so they always track the Box's measured width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .drawWithCache {
                    onDrawBehind {
                        // Horizontal lines on both sides of the centered "or" label.
                        val gap = (24.dp + 7.dp).toPx()
                        val cy = size.height / 2
                        val cx = size.width / 2
                        drawLine(AppColors.foreground, Offset(0f, cy), Offset(cx - gap, cy), strokeWidth = 1f)
                        drawLine(AppColors.foreground, Offset(cx + gap, cy), Offset(size.width, cy), strokeWidth = 1f)
                    }
                }
                .padding(12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text("or", color = AppColors.foreground, fontSize = 15.sp, lineHeight = 20.sp)
        }
        // The username is passed through so InviteFiends can choose between sharing an invite and
        // asking for a username first.
        InviteFiends(username)
    }
}

/**
 * Placeholder for Discover when there is no pager, or when the pager has settled with no posts.
 */
@Composable
private fun EmptyDiscovery(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "There is nothing here yet",
            color = AppColors.foreground,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        Text(
            "Check back later to find out what is there to discover",
            color = AppColors.foreground,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * A tap is always tracked in analytics first. With a non-blank username it opens the platform
 * share sheet with an invite message. Otherwise it navigates to username selection. If both the
 * username is blank and there is no nav controller, nothing happens beyond the analytics event.
 */
@Composable
private fun InviteFiends(username: String?, modifier: Modifier = Modifier) {
    // The dependencies are resolved from Koin at composition time, so all three must be registered
    // in the active Koin graph or composition fails.
    val crossPlatformUtils: CrossPlatformUtils = koinInject()
    val config: AppConfig = koinInject()
    val analytics: Analytics = koinInject()
    val navController = LocalNavController.current
    Column(
        modifier = modifier
            .noRippleClickable {
                analytics.track(AnalyticsEvent.InviteFriendsClicked)
                // The invite link is config.baseUrl followed directly by "invite/" and the
                // username. No separator is inserted, so any slash must already be part of
                // baseUrl.
                if (!username.isNullOrBlank()) {
                    crossPlatformUtils.share(
                        "Join me on Nestwell app",
                        "Hey, join me on Nestwell app: ${config.baseUrl}invite/$username\nMy username is \"$username\" – let's connect!",
                    )
                } else if (navController != null) {
                    // Without a username there is nothing to share yet, so one has to be picked first.
                    navController.navigate(Screen.PickUsername(ProfileFlowMode.inviteFriends))
                }
            }
            .background(AppColors.background)
            .fillMaxWidth()
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            AppIcons.UserPlusLight,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColors.foreground,
        )
        Text(
            "Invite friends to Nestwell",
            color = AppColors.foreground,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
    }
}

/**
 * Footer shown at the end of a feed while its next page is appending. It replaces FeedEnd until
 * appendLoading turns false.
 */
@Composable
fun LoadingMorePosts(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("Loading more posts", color = AppColors.foreground)
        Spacer(modifier = Modifier.width(4.dp))
        CircularProgressIndicator(modifier = Modifier.size(16.dp), color = AppColors.foreground)
    }
}

/**
 * Adds search result rows to an existing LazyColumn, directly under the search header. profile is
 * the viewer, used to hide follow controls on their own row. followStates and requestStates hold
 * per-user progress for follow and request actions.
 */
private fun LazyListScope.searchResults(
    profile: ProfileFields,
    query: String,
    results: LoadState<List<SearchUsersQuery.Node>>,
    followStates: Map<UUID, LoadState<*>>,
    requestStates: Map<UUID, LoadState<*>>,
    onAction: (LanroTixViewModel.Action) -> Unit,
) {
    when (results) {
        is LoadState.LoadingState, is LoadState.IdleState -> {
            // Idle and loading both show three grey 50dp boxes as placeholders, so a query that
            // has not started yet looks the same as one in flight.
            repeat(3) {
                item {
                    Box(modifier = Modifier.padding(8.dp).size(50.dp).background(AppColors.background))
                }
            }
        }
        is LoadState.ErrorState -> {
            item {
                ErrorScreen(Modifier.padding(vertical = 20.dp), results.error)
            }
        }
        is LoadState.SuccessState -> {
            // An empty success result gets its own message that quotes the query. This is
            // different from the idle and loading placeholders.
            if (results.data.isEmpty()) {
                item {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            "No users found for \u201c$query\u201d",
                            fontSize = 17.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            } else {
                // Each row's key is the hash of the node id, so rows keep their state when results
                // are reordered or refreshed.
                items(results.data, key = { it.id.hashCode() }) { result ->
                    val user = result.userFields
                    // Both values are read inside the item lambda because it is composable. Each
                    // row therefore resolves its own nav controller and analytics instance.
                    val navController = LocalNavController.current
                    val analytics: Analytics = koinInject()
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { navController?.navigate(Screen.BuddyProfile(userId = user.id.toString())) }
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Avatar(user, Modifier.size(50.dp))
                        Spacer(modifier = Modifier.width(10.dp))
                        Column(verticalArrangement = Arrangement.Center) {
                            // Users with an empty display name show only their username, so the
                            // row is then one line tall.
                            if (user.displayName.isNotEmpty()) {
                                Text(user.displayName, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                            }
                            Text(user.username, fontSize = 17.sp)
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        // No follow controls on the viewer's own entry.
                        if (profile.id != user.id) {
                            FollowingActions(
                                user = result.userFields,
                                outgoingStatus = result.iAmFollowing?.followStatusFields,
                                incomingStatus = result.iAmFollowed?.followStatusFields,
                                followState = followStates[result.userFields.id] ?: LoadState.Idle,
                                onFollowClick = {
                                    analytics.track(AnalyticsEvent.FollowClicked)
                                    onAction(LanroTixViewModel.Action.Follow(result))
                                },
                                requestState = requestStates[result.id] ?: LoadState.Idle,
                                onRequestClick = {
                                    analytics.track(AnalyticsEvent.FollowRequestClicked)
                                    onAction(LanroTixViewModel.Action.RespondToRequest(result))
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Entry composable for the tab. refreshOnMount asks the tab to scroll both feeds to the top, and
 * onScrolledToTop reports when that scrolling has finished.
 */
@Composable
fun LanroTix(
    refreshOnMount: Boolean,
    onScrolledToTop: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val planViewModel: PlanViewModel = koinInject()
    val viewModel: LanroTixViewModel = koinViewModel()
    val state by viewModel.state.collectAsState()
    // The discover pager may not exist yet. While it is null, discoverPaging stays null, and the
    // content shows a refreshing indicator over EmptyDiscovery.
    val discoverPaging = state.discoverPager?.collectAsState()
    val buddiesPaging by viewModel.buddiesPager.collectAsState()
    val buddiesLazyListState = rememberLazyListState()
    val discoverLazyListState = rememberLazyListState()
    // Runs once per entry into composition and refreshes this tab's data and marks the explore-community todo done.
    LaunchedEffect(Unit) {
        viewModel.onAction(LanroTixViewModel.Action.Refresh)
        planViewModel.launchPlanSave()
    }
    // Keyed on refreshOnMount, this effect restarts whenever the flag changes. A change before the
    // animations finish cancels the run, and then onScrolledToTop is not called.
    LaunchedEffect(refreshOnMount) {
        if (!refreshOnMount) return@LaunchedEffect
        buddiesLazyListState.animateScrollToItem(0)
        discoverLazyListState.animateScrollToItem(0)
        // Called only after both scroll animations have completed, one after the other.
        onScrolledToTop()
    }
    // The pager's current value is unwrapped here, so LanroTixContent works only with plain
    // snapshots and can be previewed or tested without the view model.
    LanroTixContent(
        state = state,
        buddiesPaging = buddiesPaging,
        discoverPaging = discoverPaging?.value,
        buddiesLazyListState = buddiesLazyListState,
        discoverLazyListState = discoverLazyListState,
        modifier = modifier,
        onAction = viewModel::onAction,
    )
}

/**
 * A stateless renderer. Everything it shows comes from its parameters, and every user intent
 * leaves through onAction, apart from list scrolling, which it drives directly through the passed
 * LazyListStates.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanroTixContent(
    state: LanroTixViewModel.State,
    buddiesPaging: CachedPager.PagingState,
    discoverPaging: CachedPager.PagingState?,
    buddiesLazyListState: LazyListState,
    discoverLazyListState: LazyListState,
    modifier: Modifier = Modifier,
    onAction: (LanroTixViewModel.Action) -> Unit,
) {
    val featureFlags: FeatureFlags = koinInject()
    val analytics: Analytics = koinInject()
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.statusBarsPadding()) {
        // The tab order and labels come from the Tab enum's declaration order and its names.
        // Reordering or renaming the enum entries changes what the segmented control shows.
        val tabIndex = LanroTixViewModel.Tab.entries.indexOf(state.tab)
        val tabCount = LanroTixViewModel.Tab.entries.size
        SegmentedTabs(
            tabCount,
            tabIndex,
            { selected ->
                if (selected == tabIndex) {
                    // Re-selecting the current tab scrolls its lists back to the top.
                    scope.launch {
                        buddiesLazyListState.animateScrollToItem(0)
                        discoverLazyListState.animateScrollToItem(0)
                    }
                } else {
                    onAction(LanroTixViewModel.Action.SelectTab(LanroTixViewModel.Tab.entries[selected]))
                }
            },
        ) { index, _ ->
            Text(LanroTixViewModel.Tab.entries[index].name)
        }
        // Only the selected tab's branch is composed. Its LaunchedEffects therefore restart each
        // time that tab is selected again.
        when (state.tab) {
            LanroTixViewModel.Tab.Discover -> {
                // Keyed on whether the query is empty, so exactly one view event fires when
                // Discover opens and another each time the query switches between empty and
                // non-empty. A whitespace-only query counts as a search here and for the
                // background colour, yet the feed, not search results, is shown.
                LaunchedEffect(state.searchQuery.isNotEmpty()) {
                    if (state.searchQuery.isNotEmpty()) {
                        analytics.track(AnalyticsEvent.SearchViewed)
                    } else {
                        analytics.track(AnalyticsEvent.LanroTixViewed(AnalyticsEvent.LanroTixName.DISCOVER))
                    }
                }
                // The spinner shows while the pager is missing or refreshLoading is true. Pulling
                // to refresh does nothing until the pager exists.
                PullToRefreshBox(
                    isRefreshing = discoverPaging == null || discoverPaging.refreshLoading == true,
                    onRefresh = { discoverPaging?.updateSnapshot(true) },
                ) {
                    LazyColumn(
                        modifier = modifier
                            .fillMaxSize()
                            .background(if (state.searchQuery.isNotEmpty()) Color.LightGray else AppColors.background),
                        state = discoverLazyListState,
                        contentPadding = PaddingValues(bottom = 16.dp),
                    ) {
                        item {
                            BuddiesSearchHeader(featureFlags, state, onAction)
                        }
                        // With no profile loaded, search shows only the header, because
                        // searchResults needs the viewer's id to hide their own follow controls.
                        if (state.searchQuery.isNotBlank()) {
                            val profile = state.profile
                            if (profile != null) {
                                searchResults(
                                    profile,
                                    state.searchQuery,
                                    state.searchResults[state.searchQuery] ?: LoadState.Idle,
                                    state.followStates,
                                    state.requestStates,
                                    onAction,
                                )
                            }
                        } else if (discoverPaging != null &&
                            (discoverPaging.refreshLoading == null || discoverPaging.snapshot.size != 0)
                        ) {
                            // Reached only when refreshLoading is null, so an empty snapshot here
                            // means posts are still expected. Example: refreshLoading null and 0
                            // posts shows LoadingScreen, while refreshLoading false and 0 posts
                            // falls through to EmptyDiscovery.
                            if (discoverPaging.snapshot.size == 0) {
                                item { LoadingScreen() }
                            } else {
                                // Posts without their own key fall back to their hash code. Either
                                // way the key must be unique within the snapshot, because
                                // LazyColumn rejects duplicate keys.
                                items(discoverPaging.snapshot, key = { it.key ?: it.hashCode() }) { item ->
                                    BuddyPost(item, state)
                                }
                                // The footer is exactly one of the two. FeedEnd uses the fixed key
                                // "last", which stays distinct from post keys only as long as no
                                // post is keyed by the same value.
                                if (discoverPaging.appendLoading) {
                                    item { LoadingMorePosts() }
                                } else {
                                    item(key = "last") { FeedEnd(state) }
                                }
                            }
                        } else {
                            // Also covers a refresh in progress with no posts yet, where the pull
                            // indicator spins above this placeholder.
                            item { EmptyDiscovery() }
                        }
                    }
                }
            }
            // Following is gated twice. Pager loading with an empty snapshot shows LoadingScreen.
            // Then buddiesState must be neither loading nor idle before anything else is shown.
            LanroTixViewModel.Tab.Following -> {
                if (buddiesPaging.refreshLoading != null && buddiesPaging.snapshot.size == 0) {
                    LoadingScreen()
                } else if (!state.buddiesState.isLoading && !state.buddiesState.isIdle) {
                    // The explicit cast is needed because buddiesState is a property of state, so
                    // the compiler does not smart-cast it after the is check.
                    if (state.buddiesState is LoadState.ErrorState) {
                        ErrorScreen(error = (state.buddiesState as LoadState.ErrorState).error)
                    } else {
                        // Keyed on Unit, so the Following view event fires each time this success
                        // branch enters composition, for example on switching tabs or when loading
                        // completes.
                        LaunchedEffect(Unit) {
                            analytics.track(AnalyticsEvent.LanroTixViewed(AnalyticsEvent.LanroTixName.FOLLOWING))
                        }
                        // Unlike Discover, this indicator depends only on refreshLoading being
                        // true, because buddiesPaging is never null.
                        PullToRefreshBox(
                            isRefreshing = buddiesPaging.refreshLoading == true,
                            onRefresh = { buddiesPaging.updateSnapshot(true) },
                        ) {
                            // An empty snapshot shows EmptyBuddies instead of an empty list. Its
                            // find-buddies tap switches the tab to Discover through the same
                            // SelectTab action the tabs use.
                            if (buddiesPaging.snapshot.size == 0) {
                                EmptyBuddies(
                                    state.username,
                                    onFindBuddiesClick = {
                                        onAction(LanroTixViewModel.Action.SelectTab(LanroTixViewModel.Tab.Discover))
                                    },
                                )
                            } else {
                                // The buddy feed adds 16dp between posts, which the Discover list
                                // does not, and shares the same key and footer rules as the
                                // Discover feed.
                                LazyColumn(
                                    modifier = modifier.fillMaxSize().background(AppColors.background),
                                    state = buddiesLazyListState,
                                    contentPadding = PaddingValues(bottom = 16.dp),
                                    verticalArrangement = Arrangement.spacedBy(16.dp),
                                ) {
                                    items(buddiesPaging.snapshot, key = { it.key ?: it.hashCode() }) { item ->
                                        BuddyPost(item, state)
                                    }
                                    // The footer works as in Discover: LoadingMorePosts while
                                    // appending, otherwise FeedEnd under the "last" key.
                                    if (buddiesPaging.appendLoading) {
                                        item { LoadingMorePosts() }
                                    } else {
                                        item(key = "last") { FeedEnd(state) }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Covers buddiesState being loading or idle while the pager already has posts
                    // or has settled, so cached posts stay hidden until buddiesState resolves.
                    LoadingScreen()
                }
            }
        }
    }
}
