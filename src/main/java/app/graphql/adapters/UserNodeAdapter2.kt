/*
 * Converts a phase object of FetchMeQuery between JSON and FetchMeQuery.Phase. One JSON object
 * holds __typename, id and the fields of the PhaseFields fragment. fromJson reads the two own
 * fields, rewinds, and lets PhaseFieldsAdapter parse the object from the start. toJson writes the
 * own fields and then the fragment's fields into the same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchMeQuery
import app.graphql.fragment.PhaseFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object UserNodeAdapter2 : Adapter<FetchMeQuery.Phase> {

    /**
     * __typename
     * id
     * phaseFields
     */
    val RESPONSE_NAMES = listOf(
    "__typename",
    "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMeQuery.Phase {
        var __typename: String? = null
        var id: UUID? = null
        loop@ while (true) {
            // RESPONSE_NAMES holds only the two names the loop reads; their order gives the
            // indexes 0 and 1 matched here.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.rewind()
        // Runs only after the loop and reader.rewind(), on the same reader.
        val phaseFields = PhaseFieldsAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws when __typename or id was not found, so a Phase is only built with
        // both set.
        return FetchMeQuery.Phase(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        phaseFields = phaseFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMeQuery.Phase) {
            writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        PhaseFieldsAdapter.toJson(writer, customScalarAdapters, value.phaseFields)
        }
    }
