package widget

import app.core.Result
import app.sync.DataRepository
import export.ExportManager
import importer.ImportManager
import io.nacular.measured.units.Mass
import io.nacular.measured.units.Measure
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import paging.today
import testing.AppTest
import java.util.UUID

/**
 * The widget's data and the JSON import and export, with the classes the program's Koin graph creates,
 * against the GraphQL stand-in server.
 */
class WidgetAndTransferTest : AppTest() {

    @Before
    fun signIn() = runBlocking {
        startProviders()
        assertTrue(koin.get<DataRepository>().signInAnonymous().outcome() is Result.SuccessState)
    }

    @Test
    fun widgetShowsTheLatestWeight() = runBlocking {
        val repository = koin.get<DataRepository>()
        val today = LocalDate.today()
        repository.addWeightRecord(UUID.randomUUID(), today, Measure(81.2, Mass.kilograms), null, emptyList()).outcome()

        val state = withTimeout(30_000) {
            WidgetDataSource.flowFor(repository).first { it.lastWeight != null }
        }
        assertEquals(today, state.date)
        assertEquals(81.2, state.lastWeight!!.amount, 0.01)
        assertEquals(81.2, state.todayWeight!!.amount, 0.01)
    }

    @Test
    fun importedWeighInsComeBackInTheExport() = runBlocking {
        val imported = """[{"date":"2026-11-02","weight":90.5},{"date":"2026-11-03","weight":90.1}]"""
        assertTrue(koin.get<ImportManager>().importJson(imported).outcome() is Result.SuccessState)

        val exported = Json.parseToJsonElement(koin.get<ExportManager>().exportJson()).jsonArray
            .associate { it.jsonObject.getValue("date").jsonPrimitive.content to it.jsonObject.getValue("weight").jsonPrimitive.double }
        assertEquals(mapOf("2026-11-02" to 90.5, "2026-11-03" to 90.1), exported)
        // The server holds them under the app's user.
        assertTrue(server("test/state").contains("2026-11-03"))
    }

    @Test
    fun anEmptyImportSendsNothing() = runBlocking {
        assertEquals(Result.IdleState, koin.get<ImportManager>().importJson("[]").first())
        assertEquals("[]", koin.get<ExportManager>().exportJson())
    }
}
