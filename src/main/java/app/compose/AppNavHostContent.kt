package app.compose

import E.V_2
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
import screens.UnitMassUiState
import app.account.UnitMassViewModel
import x0.s0_2

/**
 * Composable content that sets up the navigation host, its routes and the modal sheet.
 */
class AppNavHostContent(
    private val navController: NavHostController,
    private val screen: Screen,
    private val featureFlags: FeatureFlags,
    private val viewModel: UnitMassViewModel,
    private val state: State<UnitMassUiState>
) {
    /**
     * Draws the navigation host first and the modal sheet after it, so an open sheet is laid over
     * whichever destination is current.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // startDestination is the screen given to the constructor, so whoever creates this class
        // decides the first route shown. That route must be registered by addMainRoutes.
        NavHost(
            navController = navController,
            startDestination = screen,
            builder = { addMainRoutes(navController, featureFlags, this) }
        )

        // The modal sheet is shown while the state holds one
        val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Reading state.value during composition subscribes this function, so it recomposes
        // whenever the UI state changes. A null sheet hides the modal.
        val currentSheet = state.value.sheet

        // The sheet stays in composition only while the state holds a sheet. Once the view model
        // clears it, the sheet leaves the composition on the next recomposition.
        if (currentSheet != null) {
            // Dismissing by swipe, scrim tap or back does not hide the sheet locally. It only asks
            // the view model to close it, and the sheet stays until the state's sheet becomes
            // null.
            ModalBottomSheet(
                onDismissRequest = { dismissSheet(viewModel) },
                modifier = V_2.c(Modifier),
                sheetState = modalSheetState,
                containerColor = s0_2.b.g(),
                dragHandle = { UnitMassModalBottomSheetDragHandle(sheet = currentSheet) }
            ) {
                // currentSheet is a local val, so it is smart-cast to non-null inside these
                // lambdas. Reading state.value.sheet again here could return null if the state
                // changed after the check.
                UnitMassModalBottomSheetContent(sheet = currentSheet)
            }
        }
    }

    companion object {
        /**
         * This only sends CloseSheet. The sheet disappears once the view model publishes a state
         * whose sheet is null.
         */
        fun dismissSheet(viewModel: UnitMassViewModel) {
            viewModel.sendAction(UnitMassViewModel.SheetAction.CloseSheet)
        }

        /**
         * Registers the top-level destinations on the given builder. Routes that pass typeMap =
         * screenTypeMap() get argument types resolved through that map. Routes without it rely on
         * the navigation library's default argument types, so adding a custom-typed field to one
         * of those classes also requires passing the map.
         */
        fun addMainRoutes(navController: NavHostController, featureFlags: FeatureFlags, builder: NavGraphBuilder) {
            with(builder) {
                composable<Screen.Welcome> {
                    ScreenNavigationContent(navController).invoke()
                }

                // Onboarding flow as a nested graph
                navigation<Screen.Onboarding>(startDestination = Screen.OnboardingAttribution) {
                    // The Onboarding graph's start destination is OnboardingAttribution, so that
                    // route must be among the ones addSecondaryRoutes registers, or the nested
                    // graph cannot be built.
                    addSecondaryRoutes(navController, featureFlags, this)
                }

                composable<Screen.Home>(typeMap = screenTypeMap(), content = AppComposables.topBar)

                // ── social routes ─────────────────────────────────────────────
                composable<Screen.Notifications>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.welcome
                )
                composable<Screen.DirectMessages>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.directMessages
                )
                composable<Screen.NewMessage>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.newMessage
                )
                composable<Screen.Chat>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.chat
                )

                // ── weight tracking ───────────────────────────────────────────
                composable<Screen.WeightLogSheet>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.weightLogSheet
                )

                composable<Screen.Login>(
                    content = AppComposables.login
                )

                composable<Screen.PickUsername>(typeMap = screenTypeMap()) {
                    ItemDetailScreen(navController).invoke()
                }

                composable<Screen.PickProfileVisibility>(typeMap = screenTypeMap()) {
                    LoginScreen(navController).invoke()
                }

                composable<Screen.PickUsernameSuccess>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.pickUsernameSuccess
                )

                // ── social interactions ───────────────────────────────────────
                composable<Screen.PostDetail>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.postDetail
                )

                // ── settings ──────────────────────────────────────────────────
                composable<Screen.Settings2>(content = AppComposables.settings)
                // Profile settings pages as a nested graph
                navigation<Screen.SettingsProfile>(startDestination = Screen.SettingsProfileIndex) {
                    // The SettingsProfile graph starts at SettingsProfileIndex, so
                    // addSettingsRoutes must register that route.
                    addSettingsRoutes(navController, this)
                }

                // ── Account ────────────────────────────────────────────────────
                composable<Screen.SettingsAccount>(
                    content = AppComposables.settingsAccount
                )
                composable<Screen.SettingsDeleteAccount>(
                    content = AppComposables.settingsDeleteAccount
                )
                composable<Screen.SettingsReportIssue>(
                    content = AppComposables.settingsReportIssue
                )

                // ── Features ───────────────────────────────────────────────────
                composable<Screen.SettingsBuddies>(
                    content = AppComposables.settingsBuddies
                )
                composable<Screen.SettingsReminders>(
                    content = AppComposables.settingsReminders
                )
                composable<Screen.SettingsWithings>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.settingsWithings
                )
                composable<Screen.SettingsHealthSync>(
                    content = AppComposables.settingsHealthSync
                )

                // ── App ────────────────────────────────────────────────────────
                composable<Screen.SettingsFeatureRequest>(
                    content = AppComposables.settingsFeatureRequest
                )
                composable<Screen.SettingsAbout>(
                    content = AppComposables.settingsAbout
                )

                // ── social profiles & follows ─────────────────────────────────
                composable<Screen.BuddyProfile>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.buddyProfile
                )
                composable<Screen.FollowersFollowing>(
                    typeMap = screenTypeMap(),
                    content = AppComposables.followersFollowing
                )

                composable<Screen.MagicLink>(
                    content = AppComposables.magicLink
                )

                composable<Screen.EditPlanMenu>(
                    content = AppComposables.editPlanMenu
                )
                composable<Screen.EditPlanResetTargetLine>(
                    content = AppComposables.editPlanResetTargetLine
                )
                composable<Screen.EditPlanPause>(
                    content = AppComposables.editPlanPause
                )
                composable<Screen.EditPlanCreateNew>(
                    content = AppComposables.editPlanCreateNew
                )
                composable<Screen.EditPlanChangePace>(
                    content = AppComposables.editPlanChangePace
                )

                // ── content screens ─────────────────────────────────────────────
                composable<Screen.Faqs>(
                    content = AppComposables.faqs
                )
                composable<Screen.Faq>(
                    content = AppComposables.faq
                )
                composable<Screen.Lessons>(
                    content = AppComposables.lessons
                )
                composable<Screen.Lesson>(
                    content = AppComposables.lesson
                )
                composable<Screen.ExtraContent>(
                    content = AppComposables.extraContent
                )
                composable<Screen.SupplementaryContent>(
                    content = AppComposables.supplementaryContent
                )
            }
        }

        /**
         * Called only inside the Onboarding nested graph, so these destinations live under
         * Screen.Onboarding. featureFlags is passed through here solely for the target weight
         * screen.
         */
        fun addSecondaryRoutes(navController: NavHostController, featureFlags: FeatureFlags, builder: NavGraphBuilder) {
            with(builder) {
                // This route is the Onboarding graph's startDestination. Removing or renaming it
                // breaks the nested graph.
                composable<Screen.OnboardingAttribution> {
                    ComposableRouteContent(navController).invoke()
                }

                composable<Screen.OnboardingSex> {
                    GenderSelectionScreen(navController).invoke()
                }

                composable<Screen.OnboardingBodyFat> {
                    HeightWeightScreen(navController).invoke()
                }

                composable<Screen.OnboardingAge> {
                    ScreenEntryOne(navController).invoke()
                }

                // HEIGHT SCREEN
                composable<Screen.OnboardingHeight> {
                    ScreenEntryTwo(navController).invoke()
                }

                // CURRENT WEIGHT SCREEN
                composable<Screen.OnboardingCurrentWeight> {
                    ScreenEntryThree(navController).invoke()
                }

                // TARGET WEIGHT SCREEN
                composable<Screen.OnboardingTargetWeight> {
                    // This is the only onboarding screen built with featureFlags. The others take
                    // just the nav controller.
                    ScreenEntryFour(
                        navController = navController,
                        featureFlags = featureFlags
                    ).invoke()
                }

                // CHART TUTORIAL SCREEN
                composable<Screen.OnboardingChartTutorial> {
                    ScreenEntryFive(navController).invoke()
                }

                // PACE SCREEN
                composable<Screen.OnboardingPace> {
                    PlanPickerScreen(navController).invoke()
                }

                // DAILY WEIGHINGS SCREEN
                composable<Screen.OnboardingDailyWeighings> {
                    ComposableRouteContent2(navController).invoke()
                }

                // NOTIFICATIONS SCREEN
                composable<Screen.OnboardingReachWithNotifications> {
                    PlaceholderRoute(navController).invoke()
                }

                // FREE MEMBERSHIP GIFT SCREEN
                composable<Screen.OnboardingFreeMembershipGift> {
                    ComposableRouteWrapper(navController).invoke()
                }

                // RATE SCREEN
                composable<Screen.OnboardingRate> {
                    ComposableRouteWrapper2(navController).invoke()
                }

                composable<Screen.OnboardingPickUsername> {
                    OnboardingEmailScreen(navController).invoke()
                }

                // PICK PROFILE VISIBILITY SCREEN
                composable<Screen.OnboardingPickProfileVisibility> {
                    OnboardingUsernameScreen(navController).invoke()
                }

                composable<Screen.OnboardingConnectAccount> {
                    AuthMenuScreen(navController).invoke()
                }

                composable<Screen.OnboardingAccountAlreadyExists> {
                    ProfileScreen(navController).invoke()
                }
            }
        }

        /**
         * Called only inside the SettingsProfile nested graph, which starts at
         * SettingsProfileIndex.
         */
        fun addSettingsRoutes(navController: NavHostController, builder: NavGraphBuilder) {
            with(builder) {
                // This is the start destination of the SettingsProfile graph and must stay
                // registered.
                composable<Screen.SettingsProfileIndex> {
                    ProfileScreen2(navController).invoke()
                }

                composable<Screen.SettingsProfileAge> {
                    AccountScreen(navController).invoke()
                }

                composable<Screen.SettingsProfileSex> {
                    SettingsScreen(navController).invoke()
                }

                composable<Screen.SettingsProfileHeight> {
                    HistoryScreen(navController).invoke()
                }

                composable<Screen.SettingsProfileBodyFat> {
                    NotificationsScreen(navController).invoke()
                }
            }
        }
    }
}
