/*
 * Before each test the app signs in anonymously through its own DataRepository. The tests then
 * import weigh-ins with ImportManager and read them back with ExportManager, all taken from the
 * program's Koin graph.
 */
package widget

import app.core.Result
import app.sync.DataRepository
import export.ExportManager
import importer.ImportManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import testing.AppTest

/**
 * The JSON import and export, with the classes the program's Koin graph creates,
 * against the GraphQL stand-in server.
 */
class WidgetAndTransferTest : AppTest() {

    @Before
    fun signIn() = runBlocking {
        // No activity is launched here, so the providers are started by hand before the repository
        // runs.
        startProviders()
        assertTrue(koin.get<DataRepository>().signInAnonymous().outcome() is Result.SuccessState)
    }

    @Test
    fun importedWeighInsComeBackInTheExport() = runBlocking {
        val imported = """[{"date":"2026-11-02","weight":90.5},{"date":"2026-11-03","weight":90.1}]"""
        assertTrue(koin.get<ImportManager>().importJson(imported).outcome() is Result.SuccessState)

        // Reduced to a map from date to weight, so the order of entries and any other fields do
        // not matter.
        val exported = Json.parseToJsonElement(koin.get<ExportManager>().exportJson()).jsonArray
            .associate { it.jsonObject.getValue("date").jsonPrimitive.content to it.jsonObject.getValue("weight").jsonPrimitive.double }
        assertEquals(mapOf("2026-11-02" to 90.5, "2026-11-03" to 90.1), exported)
        // The server holds them under the app's user.
        assertTrue(server("test/state").contains("2026-11-03"))
    }

    @Test
    fun anEmptyImportSendsNothing() = runBlocking {
        // An empty list yields IdleState as the flow's first value.
        assertEquals(Result.IdleState, koin.get<ImportManager>().importJson("[]").first())
        // Nothing was imported in this test, so the export is an empty array.
        assertEquals("[]", koin.get<ExportManager>().exportJson())
    }
}
