package app.home

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import api.graphql.SettingsInput
import app.core.Result
import app.account.UnitMassViewModel
import app.graphql.FetchMeQuery
import app.mapping.toDomainRecord
import app.model.Phase
import app.model.Plan
import app.sync.DataRepository
import app.sync.UserPreferences
import com.apollographql.apollo.api.Optional
import com.apollographql.cache.normalized.FetchPolicy
import io.nacular.measured.units.Mass
import io.nacular.measured.units.Measure
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import paging.plusDays
import paging.today
import testing.AppTest
import kotlin.time.Duration.Companion.days

/**
 * Base of the home and plan job tests: a user prepared through the app's own classes as onboarding
 * leaves one (signed in, 90 kg start, a plan down to 80 kg at 0.5 % a week, onboarding done).
 */
abstract class HomeUserTest : AppTest() {

    lateinit var userId: String

    /** A success sheet left open would outlive the activity; it is closed as a swipe would close it. */
    @org.junit.After
    fun closeSheet() {
        val sheets = koin.get<UnitMassViewModel>()
        if (sheets.state.value.appSheet != null) {
            sheets.sendAction(UnitMassViewModel.SheetAction.CloseSheet)
            compose.waitUntil(10_000) { sheets.state.value.appSheet == null }
            compose.waitForIdle()
        }
    }

    /** Waits for [text]; on a timeout the screens' trees are printed first. */
    fun see(text: String, substring: Boolean = false) {
        try {
            waitForText(text, substring)
        } catch (e: Throwable) {
            val roots = compose.onAllNodes(isRoot())
            for (i in 0 until roots.fetchSemanticsNodes().size) println("DUMP\n" + roots[i].printToString())
            throw e
        }
    }

    fun tap(text: String, substring: Boolean = false) {
        see(text, substring)
        click(text, substring)
    }

    val repository: DataRepository get() = koin.get()

    fun onboardedUser(pastWeight: Double? = null) = runBlocking {
        startProviders()
        userId = (repository.signInAnonymous().outcome() as Result.SuccessState).data.signInAnonymous.id.toString()
        val start = LocalDate.today().plusDays(-14)
        repository.saveSettings(
            SettingsInput(
                startWeight = Optional.present(90.0),
                targetWeight = Optional.present(80.0),
                // The device's unit, which the app also sends at its start (a late answer of either would win).
                unitWeight = Optional.present(koin.get<paging.DurationFormatter>().weightUnit.value.toString()),
                planStartDate = Optional.present(start.toString()),
                journeyStartDate = Optional.present(start),
                journeyStartWeight = Optional.present(90.0),
                height = Optional.present(180.0),
            )
        ).outcome()
        repository.savePlan(Plan(start, Measure(90.0, Mass.kilograms), listOf(Phase(duration = 140.days, slope = -0.5)))).outcome()
        if (pastWeight != null) {
            repository.addWeightRecord(UUID.randomUUID(), LocalDate.today().plusDays(-1), Measure(pastWeight, Mass.kilograms), null, emptyList()).outcome()
        }
        koin.get<UserPreferences>().setHasFinishedOnboarding(true)
        // As on a warm start, the stored flag is read before the first screen (a link's screens are
        // pushed onto the start screen, which the flag decides).
        withTimeout(10_000) { koin.get<UserPreferences>().hasFinishedOnboardingFlow.first { it } }
    }

    /** The records the stand-in server holds for the test user. */
    fun serverRecords(): JsonArray =
        Json.parseToJsonElement(server("test/state")).jsonObject["users"]!!.jsonArray
            .map { it.jsonObject }.first { it["id"]!!.jsonPrimitive.content == userId }["records"]!!.jsonArray

    /** The user's profile as the server now answers it. */
    fun serverMe(): FetchMeQuery.Me = runBlocking {
        (repository.fetchMe(FetchPolicy.NetworkOnly).outcome() as Result.SuccessState).data.me!!
    }

    fun serverPlan(): Plan = serverMe().toDomainRecord()!!

    /** Presses a key of the app's number keypad. */
    fun key(label: String) {
        compose.onAllNodes((hasText(label) or hasContentDescription(label)) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }
}
