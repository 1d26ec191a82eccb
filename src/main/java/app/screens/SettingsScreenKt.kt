/*
 * Builds the settings screen in Compose. SettingsScreen gets the view model and analytics from
 * Koin, then passes the collected state and the view model's dispatch function to
 * SettingsScreenContent, which renders a scrolling column of rows. Each row either navigates
 * through the nav controller from LocalNavController, opens the store review page, or opens a unit
 * picker. Unit pickers do not hold their own open state: opening, dismissing and choosing are sent
 * back as actions, so whether a menu shows comes entirely from view model state. The smart scale
 * section lists the health services whose SDK is usable, plus a Withings row when its feature flag
 * is on.
 */
package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.sync.AppConfig
import app.sync.FeatureFlags
import app.sync.Platform
import health.WeightSyncManager
import app.icons.AppIcons
import app.icons.AppIcons as StatusIcons
import app.icons.AlarmClockIcon
import app.icons.ChildIcon
import app.icons.CircleInfoIcon
import app.icons.LightbulbOnIcon
import app.icons.PenLineLightIcon
import app.icons.RulerVerticalIcon
import app.icons.UserCircleIcon
import app.icons.UserGroupIcon
import app.icons.WeightHangingIcon
import app.compose.LocalNavController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import paging.CrossPlatformUtils
import app.core.Result
import app.core.poundUnit
import app.core.stoneUnit
import app.account.Screen
import app.account.UnitsViewModel as SettingsViewModel
import api.graphql.ProviderType
import app.icons.CircleCheckIcon
import app.icons.TriangleExclamationIcon
import app.ui.ColorPalette
import app.ui.SettingsListItem
import units.HeightUnit
import io.nacular.measured.units.Units
import io.nacular.measured.units.Length
import io.nacular.measured.units.Mass
import units.WeightUnit

/**
 * Dropdown that lists each unit by its suffix, in list order. Whether it shows is decided only by
 * the caller through expanded. Picking an item only calls onSelect, so closing the menu after a
 * pick is up to whoever handles that callback.
 */
@Composable
fun <T : Units> SettingsListItemMenu(units: kotlin.collections.List<T>, expanded: kotlin.Boolean, offset: DpOffset = DpOffset(0.dp, 0.dp), modifier: androidx.compose.ui.Modifier, onDismiss: () -> Unit, onSelect: (T) -> Unit) {
    // The white background is chained after the caller's modifier, so it applies on top of
    // whatever size the caller set.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier.background(Color.White),
        offset = offset
    ) {
        units.forEach { unit ->
            DropdownMenuItem(
                text = {
                    Text(unit.suffix)
                },
                onClick = { onSelect(unit) },
            )
        }
    }
}

/**
 * Screen entry point. It collects the view model state and forwards it, with dispatch as the
 * action callback, to the stateless content composable.
 */
@Composable
fun SettingsScreen() {
    val analytics: Analytics = koinInject<Analytics>()
    val viewModel: SettingsViewModel = koinViewModel()
    // collectAsState recomposes the screen on each new state the view model emits.
    val `state` by viewModel.`state`.collectAsState()
    // The Unit key never changes, so this block runs once each time the screen enters composition.
    // Returning to the screen after it has left composition loads the data again and logs another
    // SettingsOpened event.
    LaunchedEffect(Unit) {
        viewModel.dispatch(SettingsViewModel.Action.Load)
        analytics.track(
            AnalyticsEvent.SettingsOpened
        )
    }
    SettingsScreenContent(
        `state` = `state`,
        onAction = viewModel::dispatch
    )
}

/**
 * Takes plain state and an action callback, so it can be composed without a view model. Its other
 * dependencies are still pulled from Koin.
 */
@Composable
fun SettingsScreenContent(`state`: SettingsViewModel.State, onAction: (SettingsViewModel.Action) -> Unit) {
    val config: AppConfig = koinInject<AppConfig>()
    val cross: CrossPlatformUtils = koinInject<CrossPlatformUtils>()
    val writer: WeightSyncManager = koinInject<WeightSyncManager>()
    // The nav controller may be null. In that case every row that navigates with ?. silently does
    // nothing when tapped.
    val navController: NavHostController? = LocalNavController.current
    val flags: FeatureFlags = koinInject<FeatureFlags>()
    Scaffold(
        topBar = {
            SettingsTopBar()
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize().padding(it).verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                SettingsListItem(
                    title = "Profile",
                    showChevron = true,
                    onClick = { navController?.navigate(Screen.SettingsProfileIndex) },
                    icon = AppIcons.ChildIcon,
                )
                SettingsListItem(
                    title = "Account",
                    showChevron = true,
                    onClick = { navController?.navigate(Screen.SettingsAccount) },
                    icon = AppIcons.UserCircleIcon,
                    trailing = {
                        if (`state`.remindToLinkAccount && `state`.noProviders) {
                            Icon(
                                StatusIcons.TriangleExclamationIcon,
                                null,
                                modifier = Modifier.size(24.dp),
                                tint = ColorPalette.error
                            )
                        }
                    },
                )
                SettingsListItem(
                    title = "Community",
                    showChevron = true,
                    onClick = { navController?.navigate(Screen.SettingsBuddies) },
                    icon = AppIcons.UserGroupIcon,
                )
                SettingsListItem(
                    title = "Reminders",
                    showChevron = true,
                    onClick = { navController?.navigate(Screen.SettingsReminders) },
                    icon = AppIcons.AlarmClockIcon,
                )
                // The menu's open state is heightInputExpanded. Tapping the row sends
                // HeightInputToggle(true), dismissing the menu sends HeightInputToggle(false), and
                // a pick sends SetHeightUnit.
                SettingsUnitListItem(
                    `title`="Height unit",
                    `icon`=AppIcons.RulerVerticalIcon,
                    `selected`=`state`.unitHeight,
                    `units`=listOf(Length.feet, Length.centimeters),
                    `enabled`=`state`.heightInputExpanded,
                    `result`=`state`.saveHeightUnitLoadingState,
                    `onToggle`={
                        onAction(SettingsViewModel.Action.HeightInputToggle(it))
                    },
                    `onSelect`={
                        onAction(SettingsViewModel.Action.SetHeightUnit(it))
                    }
                )
                SettingsUnitListItem(
                    `title`="Weight unit",
                    `icon`=AppIcons.WeightHangingIcon,
                    `selected`=`state`.unitWeight,
                    `units`=listOfNotNull(Mass.kilograms, poundUnit, stoneUnit),
                    `enabled`=`state`.weightInputExpanded,
                    `result`=`state`.saveWeightUnitLoadingState,
                    `onToggle`={
                        onAction(SettingsViewModel.Action.WeightInputToggle(it))
                    },
                    `onSelect`={
                        onAction(SettingsViewModel.Action.SetWeightUnit(it))
                    }
                )
                Subheading("Smart scale sync")
                // The number of rows here varies with the device. Each service whose isSdkUsable
                // returns true draws its own row and receives meFields from state.
                for (service in writer.healthServices) {
                    if (service.isSdkUsable()) {
                        service.SettingsListItem(`state`.meFields)
                    }
                }
                if (flags.isWithingsEnabled()) {
                    SettingsListItem(
                        title = "Withings",
                        showChevron = true,
                        onClick = { navController?.navigate(Screen.SettingsWithings()) },
                        trailing = {
                            `state`.providers.find { it.provider == ProviderType.WITHINGS }?.let {
                                // A non-null error code shows the error triangle, and a null
                                // one shows the check.
                                if (it.errorCode != null) {
                                    Icon(StatusIcons.TriangleExclamationIcon, null, modifier = Modifier.size(24.dp), tint = ColorPalette.error)
                                } else {
                                    Icon(StatusIcons.CircleCheckIcon, null, modifier = Modifier.size(24.dp), tint = ColorPalette.success)
                                }
                            }
                        },
                    )
                }

                Subheading("Contact us")
                SettingsListItem(
                    title = "Feature request",
                    showChevron = true,
                    onClick = { navController?.navigate(Screen.SettingsFeatureRequest) },
                    icon = AppIcons.LightbulbOnIcon,
                )
                // The when is used as a value with no else branch. Adding another Platform value
                // will stop this from compiling until that value gets a store name.
                val store = when (config.platform) {
                    Platform.ANDROID -> "Google Play"
                    Platform.IOS -> "App Store"
                }
                SettingsListItem(
                    title = "Review Fernly on ${store}",
                    showChevron = true,
                    onClick = { cross.openReviewPage() },
                    icon = AppIcons.PenLineLightIcon,
                )
                SettingsListItem(
                    title = "About & contact",
                    showChevron = true,
                    onClick = { navController?.navigate(Screen.SettingsAbout) },
                    icon = AppIcons.CircleInfoIcon,
                )
                // Extra space after the last row so it is not flush with the bottom when the list
                // is scrolled to the end.
                Spacer(Modifier.height(16.dp))
            }
        }
    )
}

/**
 * Row that shows the current unit's suffix, with a dropdown of choices anchored to it. Despite its
 * name, the enabled flag means the menu is open: it dims the row and expands the menu. Callers
 * keep that flag in their own state, driven by onToggle.
 */
@Composable
fun <T : Units> SettingsUnitListItem(title: kotlin.String, icon: ImageVector, selected: T, units: kotlin.collections.List<T>, enabled: kotlin.Boolean, result: Result<*>, boxModifier: androidx.compose.ui.Modifier = Modifier, onToggle: (kotlin.Boolean) -> Unit, onSelect: (T) -> Unit) {
    // BoxWithConstraints supplies maxWidth, which the menu offset below is computed from.
    BoxWithConstraints(boxModifier) {
        // Dim the row while its menu is open
        val itemModifier = if (enabled) Modifier.alpha(0.5f) else Modifier
        SettingsListItem(
            icon = icon,
            title = title,
            modifier = itemModifier,
            trailing = {
                Text(
                    selected.suffix,
                    color = ColorPalette.onSurfaceVariant,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
            },
            onClick = { onToggle(true) },
        )
        SettingsListItemMenu(
            units=units,
            expanded=enabled,
            offset=DpOffset(maxWidth * 0.25f, 0.dp),
            modifier=Modifier.fillMaxWidth(0.5f),
            onDismiss={
                onToggle(false)
            },
            onSelect=onSelect
        )
    }
}

/**
 * Section label placed between groups of rows. The two paddings add up, giving 28dp above the text
 * (4 + 24), 4dp below it and 16dp on each side.
 */
@Composable
fun Subheading(title: kotlin.String) {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).padding(top = 24.dp),
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 20.sp,
        color = ColorPalette.onSurfaceVariant,
        text = title
    )
}
