/*
 * Checks two of the app's Apollo operations against JSON with no network in between. A stored
 * server response is parsed through FetchMeQuery's generated adapters, and SaveRecordsMutation's
 * variables are written out as a request body. Fields inside fragments are reached through
 * wrappers such as meFields, recordFields, phaseFields and chartDataFields.
 */
package app.graphql

import api.graphql.RecordInput
import api.graphql.Sex
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.composeJsonRequest
import com.apollographql.apollo.api.json.buildJsonString
import com.apollographql.apollo.api.parseResponse
import com.apollographql.apollo.api.json.jsonReader
import java.util.UUID
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The app's own operations against the wire format: responses in through their adapters, variables out. */
class OperationsTest {
    /**
     * Reads a file under /graphql on the test classpath; the !! turns a missing resource into an
     * immediate failure.
     */
    private fun resource(name: String) = javaClass.getResource("/graphql/$name")!!.readText()

    @Test
    fun fetchMeParsesAServerResponseIntoItsData() {
        // The Buffer feeds the fixture's bytes to a JSON reader, and parseResponse fills both data
        // and errors from it.
        val response = FetchMeQuery().parseResponse(Buffer().writeUtf8(resource("fetch-me.json")).jsonReader())

        assertEquals(null, response.errors)
        val me = response.data!!.me!!
        assertEquals(UUID.fromString("cd148bb4-194f-4f19-aa73-8ebae21c4b95"), me.id)
        assertEquals(Sex.FEMALE, me.meFields.sex)
        assertEquals(82.5, me.meFields.startWeight!!, 0.0)
        assertEquals(LocalDate(2026, 12, 14), me.meFields.latestRecord!!.localDate)
        assertNull(me.meFields.email)
        val record = me.lastWeekRecords.single().recordFields
        assertEquals(81.2, record.weight, 0.0)
        assertEquals(Instant.parse("2026-12-14T07:30:00Z"), record.date)
        assertEquals(-0.5, me.phases!!.single().phaseFields.slope, 0.0)
        // The second chart point has no plan value, so its pair holds null.
        assertEquals(listOf("2026-12-01" to 82.5, "2026-12-14" to null),
            me.chartData.map { it!!.chartDataFields.date to it.chartDataFields.plan })
    }

    @Test
    fun saveRecordsWritesItsVariablesAsTheServerExpects() {
        val mutation = SaveRecordsMutation(
            records = listOf(RecordInput(
                id = Optional.present(UUID.fromString("6f1c2d3e-4a5b-4c6d-8e7f-901234567890")),
                date = Optional.present(Instant.parse("2026-12-14T07:30:00Z")),
                localDate = Optional.present(LocalDate(2026, 12, 14)),
                weight = Optional.present(81.2),
            )),
            includeMe = true,
        )
        // Builds the whole request body as one string, with an empty set of custom scalar
        // adapters.
        val json = buildJsonString { mutation.composeJsonRequest(this, CustomScalarAdapters.Empty) }

        // Only the variables object is matched, as a substring, so its key order and number
        // formatting must match exactly.
        val expected = """"variables":{"records":[{"id":"6f1c2d3e-4a5b-4c6d-8e7f-901234567890",""" +
            """"date":"2026-12-14T07:30:00Z","localDate":"2026-12-14","weight":81.2}],"includeMe":true}"""
        // The lambda hands over the full body as the failure message.
        assert(json.contains(expected)) { json }
        assert(json.contains(""""operationName":"SaveRecords"""")) { json }
    }
}
