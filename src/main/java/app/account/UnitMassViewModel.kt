/*
 * Holds the state for a screen, made of the chosen weight unit, an open sheet and a dialog flag,
 * plus a shared flow of navigation events for the screen to collect. On creation it starts two
 * collectors on the login flow. One mirrors the cached settings' weight unit into the state and
 * the preferences, and passes the settings to analytics. The other sends the configured units to
 * the server whenever the login flow reports true. The public methods change the state or emit
 * events in viewModelScope, and closing a weight-log success sheet may request an in-app review.
 */
package app.account

import com.apollographql.apollo.api.Optional
import com.apollographql.cache.normalized.FetchPolicy
import analytics.Analytics
import androidx.lifecycle.viewModelScope
import api.graphql.SettingsInput
import app.core.defaultWeightUnit
import app.core.parseWeightUnit
import app.home.chart.WeightLogSuccessSheetState
import app.sync.AppConfig
import app.sync.DataRepository
import app.sync.UserPreferences
import app.core.WeightUnit
import app.core.HeightUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import paging.CrossPlatformUtils
import paging.DurationFormatter
import androidx.navigation.NavOptions

class UnitMassViewModel(
    private val repository: DataRepository,
    private val analytics: Analytics,
    private val formatter: DurationFormatter,
    private val configuration: AppConfig,
    private val userPreferences: UserPreferences,
    private val crossPlatformUtils: CrossPlatformUtils,
) : BaseViewModel() {
    /**
     * The first unit is read once from the formatter when the view model is built; after that it
     * changes only through the settings collector or setWeightUnit.
     */
    private val mutableState = MutableStateFlow(
        UiState(
            unitMass = formatter.weightUnit.value
        )
    )
    val state = mutableState.asStateFlow()

    /** The weight unit the user chose, for the screens that collect it on their own. */
    val weightUnit: StateFlow<WeightUnit> = state.map { it.unitMass }.stateIn(viewModelScope, SharingStarted.Eagerly, state.value.unitMass)

    /**
     * There is no replay or buffer, so an event emitted while no one collects is lost, and emit
     * suspends until every collector has taken it.
     */
    private val actions = MutableSharedFlow<NavEvent>()
    val actionFlow = actions.asSharedFlow()

    init {
        // transformLatest cancels the settings observation whenever the login state changes, so a
        // logout stops it and emits null, and analytics.identify then receives null.
        // distinctUntilChanged keeps equal settings from being identified again.
        repository.loggedInFlow
            .transformLatest { isLogged ->
                if (isLogged) {
                    // CacheOnly reads only the normalized cache, so this reflects settings some
                    // other request has already stored.
                    emitAll(repository.observeSettingsFlow(FetchPolicy.CacheOnly).map { it?.meFields })
                } else {
                    emitAll(flowOf(null))
                }
            }
            .distinctUntilChanged()
            .onEach { meFields ->
                analytics.identify(meFields)
                // A missing or unparseable unit leaves the current unitMass and the stored unit unchanged.
                meFields?.unitWeight
                    ?.let(String::parseWeightUnit)
                    ?.let {
                        mutableState.update { uiState ->
                            uiState.copy(unitMass = it)
                        }
                        // The phone keeps the server's unit, which a start sends back as configured.
                        userPreferences.setUnitWeightString(it)
                    }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // Emitted results are collected and discarded. A new true from the login flow cancels an
        // update still in flight, and a logout only emits an ignored null.
        repository.loggedInFlow
            .transformLatest { isLogged ->
                if (isLogged) {
                    emitAll(
                        repository.updateSettings(
                            SettingsInput(
                                units = Optional.present(configuration.units),
                                unitWeight = Optional.present(configuration.unitWeight.toString()),
                            )
                        )
                    )
                } else {
                    emitAll(flowOf(null))
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    private suspend fun refreshWhenVisible(value: WeightLogSuccessSheetState) {
        // With the flag unset, a weighInCount of 4 sets the flag and asks for a review, while a
        // count of 3 does nothing.
        if (!userPreferences.shownAfterWeightLogsRatePopupFlow.value && value.weighInCount >= 4) {
            // only show the rate popup once
            userPreferences.setShownAfterWeightLogsRatePopup(true)
            crossPlatformUtils.requestInAppReview()
        }
    }

    sealed class SheetAction {
        data object CloseSheet : SheetAction()
        data class OpenSheet(val appSheet: AppSheet) : SheetAction()
    }

    /**
     * appSheet is null while no sheet is open.
     */
    data class UiState(
        val appSheet: AppSheet? = null,
        val unitMass: WeightUnit = WeightUnit.defaultWeightUnit(),
        val showDialog: Boolean = false,
    )

    fun navigateWithFlag(
        screen: Screen? = null,
        inclusive: Boolean = false,
    ) = viewModelScope.launch {
        actions.emit(NavEvent.NavigateBack(screen, inclusive))
    }

    fun navigateTo(
        screen: Screen,
        navOptions: NavOptions? = null,
    ) = viewModelScope.launch {
        actions.emit(NavEvent.Navigate(screen, navOptions))
    }

    /** Switches the app-wide weight unit, so every screen shows weights in it. */
    fun setWeightUnit(unit: WeightUnit) = viewModelScope.launch {
        // The state changes before the preference write, so collectors of state and weightUnit see
        // the new unit at once.
        mutableState.update { it.copy(unitMass = unit) }
        userPreferences.setUnitWeightString(unit)
    }

    /** Switches the app-wide height unit, kept in the preferences the screens read it from. */
    fun setLengthUnit(unit: HeightUnit) = viewModelScope.launch {
        userPreferences.setUnitHeightString(unit)
    }

    /** Shows or hides the unit-mass conversion dialog of the home menu. */
    fun setShowDialog(show: Boolean) = mutableState.update { it.copy(showDialog = show) }

    fun requestDismiss() = viewModelScope.launch {
        actions.emit(NavEvent.ClearFocus)
    }

    fun sendAction(action: SheetAction) = viewModelScope.launch {
        when (action) {
            is SheetAction.CloseSheet -> {
                // The sheet is read before it is cleared so that its success state is still
                // available for the review check.
                val sheet = mutableState.value.appSheet
                mutableState.update {
                    it.copy(appSheet = null)
                }
                // Only a weight-log success sheet leads to the review check; closing any other
                // sheet just clears it.
                if (sheet is AppSheet.WeightLogSuccess)
                    refreshWhenVisible(sheet.state)
            }

            is SheetAction.OpenSheet -> mutableState.update {
                it.copy(appSheet = action.appSheet)
            }
        }
    }
}
