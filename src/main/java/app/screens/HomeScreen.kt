/*
 * Builds the app's main tabbed screen as a Scaffold with three parts: a top bar with logo, bell
 * and overflow menu that shows only on the Home tab, a bottom bar of tabs filtered by feature
 * flags, and a body chosen by the current tab. All screen state comes from MainViewModel's state
 * flow, and every user interaction goes back to it as an Action through dispatch, for example
 * SwitchTab or ScrollToTop. ScrollToTop sets shouldScrollToTop, which the Home and Buddies bodies
 * read and clear again with ScrollToTopConsume. The avatar URL read from cached settings is handed
 * to HomeScreenBottomBar, and both bars use IconButtonWithBadge for badged icons.
 */
package app.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.sync.DataRepository
import health.WeightSyncManager as HealthConnectRepository
import app.data.ProductionFeatureFlags
import app.sync.UserPreferences
import app.icons.AppIcons
import app.icons.LightIcons
import app.icons.BarsLight
import app.icons.BellLight
import app.main.AppSettings
import app.account.MainViewModel
import app.account.connectedServices
import app.account.Screen as Route
import app.account.Screen2 as Screen
import app.compose.LocalNavController
import com.mohamedrejeb.calf.permissions.ExperimentalPermissionsApi
import com.mohamedrejeb.calf.permissions.Permission
import com.mohamedrejeb.calf.permissions.rememberPermissionState
import lanrotix.LanroTix
import app.home.chart.HomeTab
import librarytab.LibraryTab
import profile.ProfileTab
import app.ui.BackHandler
import app.ui.ColorPalette
import app.ui.Theme
import app.ui.drawWithEdges
import app.ui.noRippleClickable
import app.account.UnitMassViewModel
import coil3.compose.AsyncImage
import com.apollographql.apollo.cache.normalized.FetchPolicy
import kotlinx.coroutines.flow.map
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
fun HomeScreen(
    selectedTab: Screen = Screen.Home,
    requestPermission: Boolean,
    modifier: Modifier = Modifier,
) {
    val dataRepository = koinInject<DataRepository>()
    val productionFeatureFlags = koinInject<ProductionFeatureFlags>()
    val healthConnectRepository = koinInject<HealthConnectRepository>()
    val unitMassViewModel = koinInject<UnitMassViewModel>()
    val navController = LocalNavController.current
    val appSettings = koinInject<AppSettings>()
    // selectedTab is only handed to the view model as a Koin parameter; the screen never reads it
    // again and draws whatever uiState.tab holds.
    val mainViewModel: MainViewModel = koinViewModel<MainViewModel> { parametersOf(selectedTab) }
    val uiState by mainViewModel.state.collectAsState()
    val userPreferences = koinInject<UserPreferences>()
    // CacheOnly reads the settings from the Apollo cache and makes no network request here. The
    // value starts as null and stays null when the cache has no settings or no avatarUrl.
    val title by dataRepository.observeSettingsFlow(FetchPolicy.CacheOnly)
        .map { it?.meFields?.avatarUrl }
        .collectAsState(null)
    // Shorthand for dispatch; the other lambdas below call mainViewModel.dispatch directly, and
    // both forms do the same.
    fun handleAction(action: MainViewModel.Action) = mainViewModel.dispatch(action)

    val hasFinishedOnboarding by
        userPreferences.hasFinishedOnboardingFlow.collectAsState()

    val notificationPermission =
        rememberPermissionState(Permission.Notification)

    // True on every tab except Home; its only use here is to enable the back handler below.
    val showFab = uiState.tab != Screen.Home

    // On a non-Home tab, back returns to Home instead of leaving the screen; on Home the handler
    // is disabled, so back falls through to the next handler.
    BackHandler(showFab) { mainViewModel.dispatch(MainViewModel.Action.SwitchTab(Screen.Home)) }

    // The Unit key makes Load run once when HomeScreen enters composition, not on recompositions;
    // it runs again only if the screen leaves composition and comes back.
    LaunchedEffect(key1 = Unit) { handleAction(MainViewModel.Action.Load) }

    // Keyed on the flag, so a request is launched whenever it becomes true, including the first
    // composition; going back to false does nothing.
    LaunchedEffect(requestPermission) {
        if (requestPermission) {
            notificationPermission.launchPermissionRequest()
        }
    }

    // Zero contentWindowInsets stops the Scaffold from adding inset padding itself. The bars
    // handle their own insets instead, the top bar with statusBarsPadding and the bottom bar with
    // navigationBarsPadding. On every tab except Profile, the body consumes the Scaffold padding
    // before imePadding, so the keyboard adds only the height it has beyond that padding.
    Scaffold(
        modifier = modifier,
        topBar = {
            if (uiState.tab == Screen.Home) {
                // The top bar exists only on Home, so other tabs start right at the top with no
                // status bar padding from the Scaffold.
                Row(
                    modifier = Modifier.statusBarsPadding().fillMaxWidth().padding(bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(modifier = Modifier.width(16.dp))
                    Icon(
                        imageVector = app.icons3.icon,
                        contentDescription = "Acme logo",
                        tint = ColorPalette.primary,
                        modifier =
                            Modifier.noRippleClickable {
                                // Tapping the logo does not scroll anything here; it sets
                                // shouldScrollToTop, which HomeTab reacts to and then
                                // acknowledges.
                                handleAction(MainViewModel.Action.ScrollToTop)
                            }.padding(top = 8.dp),
                    )
                    // The weighted spacer takes all free width, pushing the bell and menu to the
                    // right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    // buddiesEnabled is nullable; null is treated as disabled, so the bell stays
                    // hidden until the value is true.
                    if (uiState.buddiesEnabled == true) {
                        IconButtonWithBadge(
                            modifier = Modifier.size(24.dp),
                            showBadge = uiState.unseenNotificationsCount > 0,
                            onClick = { navController?.navigate(Route.Notifications) },
                        ) {
                            Icon(imageVector = AppIcons.BellLight, contentDescription = null)
                        }
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    // Remembered inside the topBar lambda, so the menu state is lost and starts
                    // closed again whenever the top bar leaves composition, such as on a tab
                    // switch.
                    var expanded by remember { mutableStateOf(false) }
                    Box {
                        Icon(
                            imageVector = LightIcons.BarsLight,
                            contentDescription = "More",
                            modifier = Modifier.size(24.dp).noRippleClickable { expanded = true },
                        )
                        // onDismissRequest covers only taps outside the menu and back; each item
                        // closes the menu itself by setting expanded to false.
                        DropdownMenu(
                            expanded = expanded,
                            onDismissRequest = { expanded = false },
                            offset = DpOffset(0.dp, 8.dp),
                            shape = RoundedCornerShape(12.dp),
                        ) {
                            // Safe calls plus == true hide the item when profile,
                            // connectedServices or the garmin value is null.
                            if (uiState.profile?.connectedServices?.garmin == true) {
                                DropdownMenuItem(
                                    { Text("Sync Garmin") },
                                    onClick = {
                                        navController?.navigate(Route.SyncGarmin) {
                                            // popUpTo the same route with inclusive removes an
                                            // existing SyncGarmin entry before pushing, so
                                            // repeated taps leave one copy on the back stack.
                                            popUpTo(Route.SyncGarmin) { inclusive = true }
                                        }
                                        expanded = false
                                    },
                                )
                            }
                            // This item stays on the current screen: it triggers refreshWeights on
                            // the injected manager instead of navigating.
                            if (uiState.profile?.connectedServices?.healthConnect == true) {
                                DropdownMenuItem(
                                    { Text("Read Health Connect Data") },
                                    onClick = {
                                        healthConnectRepository.refreshWeights()
                                        expanded = false
                                    },
                                )
                            }
                            // Read from appSettings as a plain property; the item opens a dialog
                            // by setting a view model flag rather than through navigation.
                            if (appSettings.isUnitMassConversionEnabled) {
                                DropdownMenuItem(
                                    { Text("Unit Mass Conversion") },
                                    onClick = {
                                        unitMassViewModel.setShowDialog(true)
                                        expanded = false
                                    },
                                )
                            }
                            DropdownMenuItem(
                                { Text("Import from JSON", color = Theme.colors.destructive) },
                                onClick = {
                                    expanded = false
                                    navController?.navigate(Route.ImportMenu)
                                },
                            )
                            // Uses the same healthConnect check as the refresh item, so both
                            // Health Connect entries appear together.
                            if (uiState.profile?.connectedServices?.healthConnect == true) {
                                DropdownMenuItem(
                                    { Text("Import from Health Connect") },
                                    onClick = {
                                        expanded = false
                                        navController?.navigate(Route.ImportHealthConnect)
                                    },
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                }
            }
        },
        bottomBar = {
            HomeScreenBottomBar(
                uiState.tab,
                title,
                Modifier,
                buddiesEnabled = uiState.buddiesEnabled == true,
                unreadCount = uiState.unreadChatsCount,
                showEducationBadge = uiState.lessonsCanUnlockNextDay,
            ) {
                // The chosen tab goes through SwitchTab, so uiState.tab changes and the top bar,
                // body and selection marker all recompose from it.
                handleAction(MainViewModel.Action.SwitchTab(it))
            }
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        Box(
            modifier = if (uiState.tab != Screen.Profile)
                Modifier.padding(paddingValues).consumeWindowInsets(paddingValues).imePadding()
            else
                Modifier.padding(paddingValues)
        ) {
            // One branch per tab; a new Screen entry needs its own branch here and a rule in the
            // bottom bar filter.
            when (uiState.tab) {
                Screen.Home -> {
                    HomeTab(
                        shouldScrollToTop = uiState.shouldScrollToTop,
                        onScrolledToTop = { mainViewModel.dispatch(MainViewModel.Action.ScrollToTopConsume) },
                        onOpenWeightLogSheet = { navController?.navigate(Route.WeightLogSheet(date = it)) },
                        onOpenEditPlan = { navController?.navigate(Route.EditPlanMenu) },
                        onOpenTab = { mainViewModel.dispatch(MainViewModel.Action.SwitchTab(Screen.entries[it])) }
                    )
                }

                Screen.Education -> {
                    LibraryTab()
                }

                Screen.Buddies -> {
                    // The scroll-to-top flag is passed as refreshOnMount and cleared with the same
                    // consume action HomeTab uses.
                    LanroTix(
                        refreshOnMount = uiState.shouldScrollToTop,
                        onScrolledToTop = { mainViewModel.dispatch(MainViewModel.Action.ScrollToTopConsume) },
                    )
                }

                Screen.Profile -> {
                    ProfileTab()
                }
                Screen.DirectMessages -> {
                    DirectMessagesScreen()
                }
            }
        }
    }
}

/**
 * @param title image URL of the user, shown as the profile tab icon when not null
 */
@Composable
fun HomeScreenBottomBar(
    selectedTab: Screen,
    title: String?,
    modifier: Modifier = Modifier,
    buddiesEnabled: Boolean,
    unreadCount: Int,
    showEducationBadge: Boolean,
    onSelectTab: (Screen) -> Unit,
) {
    // The flags are injected here rather than passed in, so the caller cannot override which tabs
    // are shown.
    val productionFeatureFlags = koinInject<ProductionFeatureFlags>()

    // navigationBarsPadding sits on the Surface's modifier, so the gray surface ends above the
    // system navigation bar instead of drawing behind it.
    Surface(
        color = Color.LightGray,
        shadowElevation = 10.dp,
        modifier = modifier.navigationBarsPadding().drawWithEdges(drawBottom = true),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Filtering keeps the declaration order. Education needs the library flag,
            // DirectMessages needs both the chat flag and buddiesEnabled, Buddies needs
            // buddiesEnabled, and every other entry is always shown. For example, with
            // buddiesEnabled false, Buddies and DirectMessages are both dropped whatever the chat
            // flag says.
            Screen.entries
                .filter { screen ->
                    when (screen) {
                        Screen.Education -> productionFeatureFlags.isLibraryEnabled
                        Screen.DirectMessages -> productionFeatureFlags.isChatEnabled && buddiesEnabled
                        else -> {
                            // Hide buddies tab when buddies are disabled
                            (buddiesEnabled || screen != Screen.Buddies)
                        }
                    }
                }
                .forEach { tab ->
                    val selected = selectedTab == tab
                    // This color applies only to the underline drawn below each icon; the icons
                    // themselves keep their default tint.
                    val color =
                        if (selected) ColorPalette.primary
                        else Color.Gray
                    // Only two tabs can show a badge: DirectMessages when unreadCount is above
                    // zero, and Education when showEducationBadge is set. The badge shows that
                    // something is there, not how many, so 1 and 40 unread look the same.
                    val hasUnreadBadge = (tab == Screen.DirectMessages && unreadCount > 0) ||
                        (tab == Screen.Education && showEducationBadge)
                    Column(
                        verticalArrangement = Arrangement.spacedBy(0.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        IconButtonWithBadge(
                            showBadge = hasUnreadBadge,
                            onClick = { onSelectTab(tab) },
                        ) {
                            // Profile shows the avatar cropped to a 28dp circle once a URL is
                            // known; until then it falls back to its regular icon like every other
                            // tab.
                            if (tab == Screen.Profile && title != null) {
                                AsyncImage(
                                    model = title,
                                    modifier =
                                        Modifier.size(28.dp)
                                            .clip(CircleShape),
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop,
                                )
                            } else {
                                Icon(
                                    imageVector = tab.icon(selected),
                                    contentDescription = null,
                                    modifier = Modifier.size(if (tab == Screen.DirectMessages) 22.dp else 26.dp),
                                )
                            }
                        }
                        // Every visible tab draws this 12×2dp bar, primary for the selected tab
                        // and gray for the rest, so unselected tabs keep the same height.
                        Box(Modifier.width(12.dp).height(2.dp).background(color = color))
                    }
                }
        }
    }
}

/**
 * Wraps content in an IconButton and overlays a dot badge at the content's bottom-end corner. The
 * modifier sizes the IconButton, for example 24dp for the bell in the top bar, while the bottom
 * bar passes no modifier. AnimatedVisibility animates the badge in and out when showBadge changes
 * instead of showing or hiding it at once.
 */
@Composable
fun IconButtonWithBadge(
    modifier: Modifier = Modifier,
    showBadge: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Box(contentAlignment = Alignment.BottomEnd) {
            content()

            AnimatedVisibility(visible = showBadge) {
                Badge()
            }
        }
    }
}
