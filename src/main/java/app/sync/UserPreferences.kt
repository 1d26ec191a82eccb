/*
 * Exposes the user's stored preferences as flows over one key-value settings store, and offers
 * setters that write to those same keys. Most readers turn a stored key into a hot StateFlow in
 * the supplied scope, with a default or null used until the store first emits and whenever the key
 * is absent. Setters for nullable values remove the key when given null, so the matching flow
 * falls back to its default. Chart options depend on the trendline flow: `updateChartTrendline`
 * writes both keys, and the options flow uses the trendline as its fallback.
 */
package app.sync

import api.graphql.Sex
import app.core.BaseUnitMeasurementSerializer
import app.core.ConvertedUnitMeasurementSerializer
import app.core.Height
import app.core.code
import app.core.defaultLengthUnit
import app.core.defaultWeightUnit
import app.core.parseLengthUnit
import app.core.parseWeightUnit
import app.core.saveValue
import app.core.settingProperty
import app.home.chart.WeightChartOptions
import app.model.Phase
import kotlin.io.encoding.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import paging.DurationFormatter
import paging.currentTimeZone
import paging.withTime
import app.proto.LocalDateSerializer
import serializers.SexSerializer
import app.proto.InstantSerializer as TimestampSerializer
import app.serialization.UuidSerializer
import settings.SettingsProvider
import stats.StatsDashboardPages
import units.HeightUnit
import units.Weight
import units.WeightUnit

/**
 * The `locale` formatter is used only for the unit fallbacks; `settings` is the single store every
 * flow reads and every setter writes.
 */
class UserPreferences(
    private val settings: SettingsProvider,
    private val coroutineScope: CoroutineScope,
    private val locale: DurationFormatter
) {

    // Scalar StateFlows
    val ageFlow: StateFlow<Int?> = settings.getIntOrNullFlow("age")
        .stateIn(
            coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * Starts eagerly, so `.value` holds the stored target once the store has emitted, and null
     * before that or when the key is missing.
     */
    val targetWeightFromFlow: StateFlow<Weight?> = settings.settingProperty("targetWeightFrom", ConvertedUnitMeasurementSerializer)
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    val targetWeightToFlow: StateFlow<Weight?> = settings.settingProperty("targetWeightTo", ConvertedUnitMeasurementSerializer)
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    // Falls back to the locale's unit when no valid unit is stored.
    val unitHeightStringFlow: StateFlow<HeightUnit> = settings.settingProperty("unitHeightString", String.serializer())
        .transformLatest { raw ->
            val value = raw?.parseLengthUnit()
            // `transformLatest` cancels the locale collection below as soon as a new raw value
            // arrives, so storing a parsable unit later replaces the locale unit immediately.
            if (value != null) {
                emit(value)
            } else {
                // Keeps following the locale's preferred unit for as long as the stored string is
                // missing or cannot be parsed.
                emitAll(locale.preferredHeightUnit)
            }
        }
        .stateIn(coroutineScope, SharingStarted.Eagerly, HeightUnit.defaultLengthUnit)

    // Falls back to the locale's unit when no valid unit is stored.
    val unitWeightStringFlow: StateFlow<WeightUnit> = settings.settingProperty("unitWeightString", String.serializer())
        .transformLatest { raw ->
            val value = raw?.let { parseWeightUnit(it) }
            // As with height, a non-null parse wins, and null or unparsable text hands control to
            // the locale's weight unit flow.
            if (value != null) {
                emit(value)
            } else {
                emitAll(locale.preferredWeightUnit)
            }
        }
        .stateIn(coroutineScope, SharingStarted.Eagerly, WeightUnit.defaultWeightUnit())

    /**
     * A cold Flow, not a StateFlow: each collector reads the store itself, and no value is cached
     * here.
     */
    val phasesFlow: Flow<List<Phase>?> = settings.settingProperty("phases", ListSerializer(Phase.serializer()))

    val planStartDateFlow: Flow<LocalDate?> = settings.settingProperty("planStartDateDateOnly", LocalDateSerializer)

    /**
     * `SharingStarted.Lazily` means collection begins at the first subscriber and never stops, so
     * reading `.value` before anyone has collected returns false even if true is stored.
     */
    val hasFinishedOnboardingFlow: StateFlow<Boolean> = settings.settingProperty("hasFinishedOnboarding", Boolean.serializer())
        .map { it ?: false }
        .stateIn(
            coroutineScope,
            started = SharingStarted.Lazily,
            initialValue = false
        )

    val sexFlow: StateFlow<Sex?> = settings.settingProperty("sex", SexSerializer)
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    /**
     * Private and eager, so the stored id is tracked from construction even though nothing here
     * reads it.
     */
    private val userIdFlow = settings.settingProperty("userId", UuidSerializer)
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    val bodyFatPercentageFlow: StateFlow<Double?> = settings.getDoubleOrNullFlow("bodyFatPercentage")
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    val heightFlow: StateFlow<Height?> = settings.settingProperty("height", BaseUnitMeasurementSerializer)
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    /**
     * The stored instant is turned back into a wall-clock time using the zone current at read
     * time, and a missing value gives 07:00. For example, a reminder saved at 21:30 local reads
     * back as 21:30 while the zone stays the same.
     */
    val remindersTimeFlow: StateFlow<LocalTime> = settings.settingProperty("remindersTime", TimestampSerializer)
        .map { value ->
            value?.toLocalDateTime(TimeZone.currentTimeZone())?.time ?: LocalTime(7, 0)
        }
        .stateIn(coroutineScope, SharingStarted.Eagerly, LocalTime(7, 0))

    /**
     * The store's own default and the StateFlow's initial value are the same 14 days, so readers
     * see 14 both before loading and when the key is unset.
     */
    val chartTimePeriodDaysFlow: StateFlow<Int> = settings.getIntFlow("chartTimePeriodDays", DEFAULT_CHART_TIME_PERIOD_DAYS)
        .stateIn(
            coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = DEFAULT_CHART_TIME_PERIOD_DAYS
        )

    /**
     * Null means no trendline is stored; this value also seeds `weightChartOptions` when no
     * options object is saved.
     */
    val chartTrendlineFlow: StateFlow<Int?> = settings.getIntOrNullFlow("chartTrendline")
        .stateIn(
            coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    val chart14DayTrendUnlockedFlow: StateFlow<Boolean> = settings.settingProperty("chartIs14DayTrendUnlocked", Boolean.serializer())
        .map { it ?: false }
        .stateIn(
            coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    /**
     * Declared as Flow although built with `stateIn`, so callers see only the Flow interface and
     * cannot read `.value`.
     */
    val chartAllTrendUnlockedFlow: Flow<Boolean> = settings.settingProperty("chartIsAllTrendUnlocked", Boolean.serializer())
        .map { it ?: false }
        .stateIn(
            coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    /**
     * The options flow is built on the first read of `weightChartOptions`, not at construction, so
     * its initial trendline is whatever `chartTrendlineFlow` holds at that moment.
     */
    private val weightChartOptionsLazy = lazy { createWeightChartOptionsFlow() }
    val weightChartOptions: StateFlow<WeightChartOptions>
        get() = weightChartOptionsLazy.value

    val firstWelcomedFlow: StateFlow<Boolean> = settings.settingProperty("firstWelcomed", Boolean.serializer())
        .map { it ?: false }
        .stateIn(coroutineScope, SharingStarted.Lazily, false)

    val notificationPermissionFlow: StateFlow<Boolean> = settings.settingProperty("notificationPermissionIsGranted", Boolean.serializer())
        .map { it ?: false }
        .stateIn(coroutineScope, SharingStarted.Lazily, false)

    /**
     * A nullable override: null means no manual choice is stored, as opposed to an explicit true
     * or false.
     */
    val composeEnabledOverrideFlow: StateFlow<Boolean?> = settings.getBooleanOrNullFlow("composeEnabledManualOverride")
        .stateIn(coroutineScope, SharingStarted.Lazily, null)

    val healthConnectChangesTokenFlow: Flow<String?> = settings.getStringOrNullFlow("healthConnectChangesToken")

    val shownAfterWeightLogsRatePopupFlow: StateFlow<Boolean> = settings.settingProperty("shownAfterWeightLogsRatePopup", Boolean.serializer())
        .map { it ?: false }
        .stateIn(coroutineScope, SharingStarted.Lazily, false)

    /**
     * The stored anchor is a Base64 string and is decoded to bytes on each emission; a missing key
     * stays null.
     */
    private val appleHealthSyncAnchorFlow: StateFlow<ByteArray?> = settings.getStringOrNullFlow("appleHealthSyncAnchorBodyMass")
        .map { anchorBase64 -> anchorBase64?.let { Base64.decode(it) } }
        .stateIn(coroutineScope, SharingStarted.Lazily, null)

    /**
     * Falls back to a default-constructed `StatsDashboardPages` both before loading and when
     * nothing is stored.
     */
    internal val statsDashboardPagesFlow: StateFlow<StatsDashboardPages> =
        settings.settingProperty(KEY_STATS_DASHBOARD_PAGES, StatsDashboardPages.serializer())
            .map { it ?: StatsDashboardPages() }
            .stateIn(coroutineScope, SharingStarted.Lazily, StatsDashboardPages())

    /**
     * Clears the whole store behind this class, including every key that the flows and setters
     * here share.
     */
    suspend fun clearAll() {
        settings.clear()
    }

    /**
     * Unlike most nullable setters, this has no removal path; the age can only be overwritten.
     */
    suspend fun setAge(age: Int) = settings.putInt("age", age)

    suspend fun setBodyFatPercentage(bodyFatPercentage: Double?) {
        if (bodyFatPercentage != null) {
            settings.putDouble("bodyFatPercentage", bodyFatPercentage)
        } else {
            settings.remove("bodyFatPercentage")
        }
    }

    suspend fun setChart14DayTrendUnlocked(isUnlocked: Boolean) = settings.saveValue("chartIs14DayTrendUnlocked", isUnlocked, Boolean.serializer())

    suspend fun setChartAllTrendUnlocked(isUnlocked: Boolean) = settings.saveValue("chartIsAllTrendUnlocked", isUnlocked, Boolean.serializer())

    /**
     * Fire-and-forget: the write runs in `coroutineScope`, and the returned Job is the only way to
     * await it.
     */
    fun updateChartTimePeriodDays(days: Int) = coroutineScope.launch {
        settings.putInt("chartTimePeriodDays", days)
    }

    /**
     * Runs in `coroutineScope` and keeps two keys in step: the saved chart options and the
     * separate `chartTrendline` value.
     */
    fun updateChartTrendline(trendline: Int?) = coroutineScope.launch {
        // Reads the saved options once; if none are stored, it starts from options carrying the
        // current trendline so the other fields take their defaults.
        val currentOptions = settings.settingProperty("weightChartOptions", WeightChartOptions.serializer()).first()
            ?: WeightChartOptions(trendline = chartTrendlineFlow.value)
        val updatedOptions = currentOptions.copy(trendline = trendline)
        // The options are saved before the scalar key, so `weightChartOptions` reflects the new
        // trendline before `chartTrendlineFlow` does.
        setWeightChartOptions(updatedOptions)

        // A null trendline removes the key, so `chartTrendlineFlow` reads null again instead of
        // holding a stale number.
        if (trendline != null) {
            settings.putInt("chartTrendline", trendline)
        } else {
            settings.remove("chartTrendline")
        }
    }

    suspend fun setFirstWelcomed(firstWelcomed: Boolean) = settings.saveValue("firstWelcomed", firstWelcomed, Boolean.serializer())

    suspend fun setHasFinishedOnboarding(hasFinishedOnboarding: Boolean) =
        settings.saveValue("hasFinishedOnboarding", hasFinishedOnboarding, Boolean.serializer())

    /**
     * Null removes the token, so `healthConnectChangesTokenFlow` emits null afterwards.
     */
    suspend fun setHealthConnectChangesToken(value: String?) {
        if (value != null) {
            settings.putString("healthConnectChangesToken", value)
        } else {
            settings.remove("healthConnectChangesToken")
        }
    }

    suspend fun setHeight(height: Height?) {
        if (height != null) {
            settings.saveValue("height", height, BaseUnitMeasurementSerializer)
        } else {
            settings.remove("height")
        }
    }

    suspend fun setNotificationPermissionIsGranted(isGranted: Boolean) =
        settings.saveValue("notificationPermissionIsGranted", isGranted, Boolean.serializer())

    /**
     * Null removes the key, so `phasesFlow` emits null, not an empty list.
     */
    suspend fun setPhases(phases: List<Phase>?) {
        if (phases != null) {
            settings.saveValue("phases", phases, ListSerializer(Phase.serializer()))
        } else {
            settings.remove("phases")
        }
    }

    suspend fun setPlanStartDate(planStartDate: LocalDate?) {
        if (planStartDate != null) {
            settings.saveValue("planStartDateDateOnly", planStartDate, LocalDateSerializer)
        } else {
            settings.remove("planStartDateDateOnly")
        }
    }

    /**
     * Only a time of day is given, but the store expects an instant, so today's local date is
     * added to it.
     */
    suspend fun setRemindersTime(time: LocalTime?) {
        if (time != null) {
            // Stored as an instant: today's date combined with the given time.
            val nowInstant = Clock.System.now()
            val nowDateTime = nowInstant.toLocalDateTime(TimeZone.currentTimeZone())
            // Keeps today's date and replaces the clock time with the requested one.
            val dateTime = nowDateTime.withTime(time)
            // Converted in the same current zone that `remindersTimeFlow` uses to read it back, so
            // the wall-clock time round-trips within that zone.
            val instant = dateTime.toInstant(TimeZone.currentTimeZone())
            settings.saveValue("remindersTime", instant, TimestampSerializer)
        } else {
            settings.remove("remindersTime")
        }
    }

    suspend fun setSex(sex: Sex?) {
        if (sex != null) {
            settings.saveValue("sex", sex, SexSerializer)
        } else {
            settings.remove("sex")
        }
    }

    suspend fun setShownAfterWeightLogsRatePopup(value: Boolean) =
        settings.saveValue("shownAfterWeightLogsRatePopup", value, Boolean.serializer())

    /**
     * Writes under the same companion key that `statsDashboardPagesFlow` reads.
     */
    internal suspend fun setStatsDashboardPages(pages: StatsDashboardPages) =
        settings.saveValue(KEY_STATS_DASHBOARD_PAGES, pages, StatsDashboardPages.serializer())

    suspend fun setTargetWeightFrom(targetWeightFrom: Weight?) {
        if (targetWeightFrom != null) {
            settings.saveValue("targetWeightFrom", targetWeightFrom, ConvertedUnitMeasurementSerializer)
        } else {
            settings.remove("targetWeightFrom")
        }
    }

    suspend fun setTargetWeightTo(targetWeightTo: Weight?) {
        if (targetWeightTo != null) {
            settings.saveValue("targetWeightTo", targetWeightTo, ConvertedUnitMeasurementSerializer)
        } else {
            settings.remove("targetWeightTo")
        }
    }

    /**
     * Stores the unit's code string, which `unitHeightStringFlow` parses back with
     * `parseLengthUnit`.
     */
    suspend fun setUnitHeightString(value: HeightUnit) = settings.saveValue("unitHeightString", value.code, String.serializer())

    /**
     * Stores the unit's code string, which `unitWeightStringFlow` parses back with
     * `parseWeightUnit`.
     */
    suspend fun setUnitWeightString(value: WeightUnit) = settings.saveValue("unitWeightString", value.code, String.serializer())

    /**
     * Replaces the whole options object; `updateChartTrendline` uses this after copying the stored
     * value.
     */
    suspend fun setWeightChartOptions(value: WeightChartOptions) = settings.saveValue("weightChartOptions", value, WeightChartOptions.serializer())

    suspend fun setYearOfBirth(yearOfBirth: Int?) {
        if (yearOfBirth != null) {
            settings.putInt("yearOfBirth", yearOfBirth)
        } else {
            settings.remove("yearOfBirth")
        }
    }

    // Complex Flow Handling

    private fun createWeightChartOptionsFlow(): StateFlow<WeightChartOptions> {
        // A missing options object is replaced by one built from the trendline value current at
        // that emission, not the one captured when the flow was created.
        return settings.settingProperty("weightChartOptions", WeightChartOptions.serializer())
            .map { value ->
                value ?: WeightChartOptions(
                    trendline = chartTrendlineFlow.value
                )
            }
            .stateIn(
                coroutineScope,
                started = SharingStarted.Eagerly,
                initialValue = WeightChartOptions(
                    trendline = chartTrendlineFlow.value
                )
            )
    }

    /**
     * The dashboard key is shared by one reader and one writer; the 14-day value is both the store
     * default and the initial value for the chart period.
     */
    private companion object {
        const val KEY_STATS_DASHBOARD_PAGES = "statsDashboardPages"
        const val DEFAULT_CHART_TIME_PERIOD_DAYS = 14
    }

    // Onboarding answers the setup view model stores besides the ones above: the username, whether
    // reminders are on, and whether the membership gift was shown.
    private val usernameFlow: StateFlow<String?> = settings.getStringOrNullFlow("username")
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    /** The stored username; empty while none is stored. */
    val username: String get() = usernameFlow.value ?: ""

    /**
     * Nothing here removes the username; the `username` getter reports an empty string only while
     * no value has been stored.
     */
    suspend fun setUsername(username: String) = settings.putString("username", username)

    /**
     * Stored through the Boolean serializer like the other flags, under its own key.
     */
    suspend fun setRemindersEnabled(enabled: Boolean) =
        settings.saveValue("remindersEnabled", enabled, Boolean.serializer())

    /**
     * Recorded under the key `hasSeenFreeMembershipGift`, which differs from this method's name.
     */
    suspend fun setMembershipGiftSeen(seen: Boolean) =
        settings.saveValue("hasSeenFreeMembershipGift", seen, Boolean.serializer())
}
