/*
 * Builds the app's navigation host and lays a state-driven modal bottom sheet over it. invoke()
 * creates a NavHost whose builder calls addMainRoutes, which registers the top-level destinations
 * and fills two nested graphs through addSecondaryRoutes (onboarding) and addSettingsRoutes
 * (profile settings). After the host, invoke reads appSheet from the shared view-model state, and
 * a non-null value shows a ModalBottomSheet whose handle and body are built from that sheet.
 * Dismissing sends CloseSheet to the same view model, so the sheet is composed only while the
 * state still holds a sheet.
 */
package app.compose

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.sync.FeatureFlags
import app.account.Screen
import app.account.UnitMassViewModel
import androidx.compose.ui.graphics.Color

/**
 * Composable content that sets up the navigation host, its routes and the modal sheet.
 */
class AppNavHostContent(
    private val navController: NavHostController,
    private val screen: Screen,
    private val featureFlags: FeatureFlags,
    private val viewModel: UnitMassViewModel,
    private val state: State<UnitMassViewModel.UiState>
) {
    /**
     * The operator modifier lets a caller compose this as AppNavHostContent(...)() from another
     * composable. The opt-in is needed because ModalBottomSheet and rememberModalBottomSheetState
     * are experimental Material3 APIs.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The constructor's screen object is the type-safe start route, so it must be one of the
        // Screen types registered by addMainRoutes. The builder lambda's receiver is the
        // NavGraphBuilder, handed on as this.
        NavHost(
            navController = navController,
            startDestination = screen,
            builder = { addMainRoutes(navController, featureFlags, this) }
        )

        // The modal sheet is shown while the state holds one
        val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The sheet state is remembered before the null check, so it lives as long as invoke stays
        // composed. skipPartiallyExpanded = true opens the sheet straight to full height. Reading
        // state.value during composition subscribes to it, so a change to appSheet recomposes this
        // function.
        val currentSheet = state.value.appSheet

        // When appSheet becomes null, nothing below is composed and the sheet leaves the screen. A
        // dismiss gesture only sends an action, so the sheet stays up until the state drops the
        // sheet.
        if (currentSheet != null) {
            // statusBarsPadding keeps the expanded sheet clear of the status bar. The default drag
            // handle is replaced by content built from the same currentSheet value as the body.
            ModalBottomSheet(
                onDismissRequest = { dismissSheet(viewModel) },
                modifier = Modifier.statusBarsPadding(),
                sheetState = modalSheetState,
                containerColor = Color.White,
                dragHandle = { LoadingIndicatorContent(currentSheet).Content() }
            ) {
                // The body is drawn into the sheet's ColumnScope receiver, passed as this, so the
                // sheet content can use column-scoped modifiers.
                ModalSheetContent(currentSheet).drawSheetContent(this)
            }
        }
    }

    /**
     * The helpers take every dependency as a parameter instead of reading the class's fields, so
     * route registration can run outside any instance.
     */
    companion object {
        /**
         * Wired to onDismissRequest, which fires on a swipe down, a scrim tap or back. It sends
         * CloseSheet instead of hiding the sheet locally, because visibility follows appSheet.
         */
        fun dismissSheet(viewModel: UnitMassViewModel) {
            viewModel.sendAction(UnitMassViewModel.SheetAction.CloseSheet)
        }

        /**
         * Registers each top-level destination keyed by its Screen type; with(builder) points the
         * composable and navigation extension calls at that builder. Routes given typeMap =
         * screenTypeMap() get NavType mappings for route properties of custom types, while routes
         * without it rely on the library's built-in argument types.
         */
        fun addMainRoutes(navController: NavHostController, featureFlags: FeatureFlags, builder: NavGraphBuilder) {
            with(builder) {
                // Inside composable the receiver is an AnimatedContentScope and it is the
                // NavBackStackEntry, and both are passed on so the screen can read its route and
                // take part in transitions.
                composable<Screen.Welcome> {
                    ScreenNavigationContent(navController).drawNavContent(this, it)
                }

                // Onboarding flow as a nested graph
                navigation<Screen.Onboarding>(startDestination = Screen.OnboardingAttribution) {
                    // Navigating to Screen.Onboarding enters this nested graph at
                    // OnboardingAttribution. this is the nested graph's own builder, so the
                    // onboarding routes are not added to the outer graph.
                    addSecondaryRoutes(navController, featureFlags, this)
                }

                // Content here is a ready-made composable value from AppComposables rather than an
                // inline lambda, so this route builds no object of its own and gets no
                // navController.
                composable<Screen.Home>(typeMap = screenTypeMap(), content = AppComposables.topBar)

                // ── social routes ─────────────────────────────────────────────
                composable<Screen.Notifications>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.welcome
                )
                // Like the other AppComposables entries, this content lambda must fit the
                // AnimatedContentScope.(NavBackStackEntry) -> Unit shape that composable expects.
                composable<Screen.DirectMessages>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.lambda4
                )
                composable<Screen.NewMessage>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.lambda5
                )
                composable<Screen.Chat>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.lambda6
                )

                // ── weight tracking ───────────────────────────────────────────
                composable<Screen.WeightLogSheet>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.lambda7
                )

                // Registered without a typeMap, so any argument properties on Screen.Login must
                // use types the library maps by default.
                composable<Screen.Login>(
                    content = AppComposables.lambda8
                )

                // Routes that build their screen inline create a new wrapper object, with
                // navController, each time the destination composes.
                composable<Screen.PickUsername>(typeMap = screenTypeMap()) {
                    ItemDetailScreen(navController).Content(this, it)
                }

                composable<Screen.PickProfileVisibility>(typeMap = screenTypeMap()) {
                    LoginScreen(navController).Content(this, it)
                }

                composable<Screen.PickUsernameSuccess>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.lambda9
                )

                // ── social interactions ───────────────────────────────────────
                composable<Screen.PostDetail>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.lambda10
                )

                // ── settings ──────────────────────────────────────────────────
                composable<Screen.Settings>(content = AppComposables.lambda11)
                // Profile settings pages as a nested graph
                navigation<Screen.SettingsProfile>(startDestination = Screen.SettingsProfileIndex) {
                    // Entering SettingsProfile starts at SettingsProfileIndex; addSettingsRoutes
                    // gets no featureFlags because none of its screens use them.
                    addSettingsRoutes(navController, this)
                }

                // ── Account ────────────────────────────────────────────────────
                composable<Screen.SettingsAccount>(
                    content = AppComposables.lambda18
                )
                composable<Screen.SettingsDeleteAccount>(
                    content = AppComposables.lambda17
                )
                composable<Screen.SettingsReportIssue>(
                    content = AppComposables.lambda19
                )

                // ── Features ───────────────────────────────────────────────────
                composable<Screen.SettingsBuddies>(
                    content = AppComposables.lambda21
                )
                composable<Screen.SettingsReminders>(
                    content = AppComposables.lambda20
                )
                composable<Screen.SettingsWithings>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.lambda22
                )
                composable<Screen.SettingsHealthSync>(
                    content = AppComposables.lambda23
                )

                // ── App ────────────────────────────────────────────────────────
                composable<Screen.SettingsFeatureRequest>(
                    content = AppComposables.lambda24
                )
                composable<Screen.SettingsAbout>(
                    content = AppComposables.lambda25
                )
                // The Home menu's imports
                composable<Screen.ImportMenu> { app.screens.ImportMenuScreen() }
                // These two screens are called with no arguments, so they get neither
                // navController nor the back stack entry and must navigate or read arguments by
                // other means.
                composable<Screen.ImportHealthConnect> { app.screens.ImportHealthConnectScreen() }

                // ── social profiles & follows ─────────────────────────────────
                composable<Screen.BuddyProfile>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.lambda26
                )
                composable<Screen.FollowersFollowing>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.lambda27
                )

                composable<Screen.MagicLink>(
                    content = AppComposables.lambda28
                )

                composable<Screen.EditPlanMenu>(
                    content = AppComposables.lambda29
                )
                composable<Screen.EditPlanResetTargetLine>(
                    content = AppComposables.lambda30
                )
                composable<Screen.EditPlanPause>(
                    content = AppComposables.lambda31
                )
                composable<Screen.EditPlanCreateNew>(
                    content = AppComposables.lambda32
                )
                composable<Screen.EditPlanChangePace>(
                    content = AppComposables.lambda33
                )

                // ── content screens ─────────────────────────────────────────────
                composable<Screen.FAQs>(
                    content = AppComposables.lambda34
                )
                composable<Screen.FAQ>(
                    content = AppComposables.lambda35
                )
                composable<Screen.Lessons>(
                    content = AppComposables.lambda36
                )
                composable<Screen.Lesson>(
                    content = AppComposables.lambda37
                )
                composable<Screen.JourneyStart>(
                    content = AppComposables.lambda38
                )
                composable<Screen.Paywall>(
                    content = AppComposables.lambda39
                )
            }
        }

        /**
         * Fills the onboarding nested graph. OnboardingAttribution must stay registered here
         * because the nested graph's start destination has to be one of its own routes. Every
         * screen gets navController, and featureFlags reaches only the target-weight screen.
         */
        fun addSecondaryRoutes(navController: NavHostController, featureFlags: FeatureFlags, builder: NavGraphBuilder) {
            with(builder) {
                composable<Screen.OnboardingAttribution> {
                    ComposableRouteContent(navController).drawRoute(this, it)
                }

                composable<Screen.OnboardingSex> {
                    GenderSelectionScreen(navController).Content(this, it)
                }

                composable<Screen.OnboardingBodyFat> {
                    HeightWeightScreen(navController).Content(this, it)
                }

                composable<Screen.OnboardingAge> {
                    ScreenEntryOne(navController).content(this, it)
                }

                // HEIGHT SCREEN
                composable<Screen.OnboardingHeight> {
                    ScreenEntryTwo(navController).content(this, it)
                }

                // CURRENT WEIGHT SCREEN
                composable<Screen.OnboardingCurrentWeight> {
                    ScreenEntryThree(navController).content(this, it)
                }

                // TARGET WEIGHT SCREEN
                composable<Screen.OnboardingTargetWeight> {
                    // The target-weight screen is the only onboarding route built with the feature
                    // flags, passed by name as flags.
                    ScreenEntryFour(
                        navController = navController,
                        flags = featureFlags
                    ).content(this, it)
                }

                // CHART TUTORIAL SCREEN
                composable<Screen.OnboardingChartTutorial> {
                    ScreenEntryFive(navController).content(this, it)
                }

                // PACE SCREEN
                composable<Screen.OnboardingPace> {
                    PlanPickerScreen(navController).Content(this, it)
                }

                // DAILY WEIGHINGS SCREEN
                composable<Screen.OnboardingDailyWeighings> {
                    ComposableRouteContent2(navController).drawRoute(this, it)
                }

                // NOTIFICATIONS SCREEN
                composable<Screen.OnboardingReachWithNotifications> {
                    PlaceholderRoute(navController).drawPlaceholder(this, it)
                }

                // FREE MEMBERSHIP GIFT SCREEN
                composable<Screen.OnboardingFreeMembershipGift> {
                    ComposableRouteWrapper(navController).drawRoute(this, it)
                }

                // RATE SCREEN
                composable<Screen.OnboardingRate> {
                    ComposableRouteWrapper2(navController).drawRoute(this, it)
                }

                composable<Screen.OnboardingPickUsername> {
                    OnboardingEmailScreen(navController).Content(this, it)
                }

                // PICK PROFILE VISIBILITY SCREEN
                composable<Screen.OnboardingPickProfileVisibility> {
                    OnboardingUsernameScreen(navController).Content(this, it)
                }

                composable<Screen.OnboardingConnectAccount> {
                    AuthMenuScreen(navController).Content(this, it)
                }

                composable<Screen.OnboardingAccountAlreadyExists> {
                    ProfileScreen(navController).Content(this, it)
                }
            }
        }

        /**
         * Fills the profile-settings nested graph, whose start route SettingsProfileIndex is
         * registered first. None of these routes pass a typeMap, so their route properties must
         * use types the library maps by default.
         */
        fun addSettingsRoutes(navController: NavHostController, builder: NavGraphBuilder) {
            with(builder) {
                composable<Screen.SettingsProfileIndex> {
                    ProfileScreen2(navController).Content(this, it)
                }

                composable<Screen.SettingsProfileAge> {
                    AccountScreen(navController).Content(this, it)
                }

                composable<Screen.SettingsProfileSex> {
                    SettingsScreen(navController).Content(this, it)
                }

                composable<Screen.SettingsProfileHeight> {
                    HistoryScreen(navController).Content(this, it)
                }

                composable<Screen.SettingsProfileBodyFat> {
                    NotificationsScreen(navController).Content(this, it)
                }
            }
        }
    }
}
