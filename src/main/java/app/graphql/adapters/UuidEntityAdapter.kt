/*
 * Converts the phase object in the user query between JSON and FetchUserQuery.Phase. fromJson
 * reads __typename and id, then rewinds and hands the whole object to PhaseFieldsAdapter so the
 * fragment sees every field; the result combines both reads. toJson writes the two direct fields,
 * then the fragment's fields into the same object, without opening an object itself.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchUserQuery
import app.graphql.fragment.PhaseFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object UuidEntityAdapter : Adapter<FetchUserQuery.Phase> {
    val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchUserQuery.Phase {
        var typename: String? = null
        var id: UUID? = null
        // Indices 0 and 1 fill typename and id, and any other result ends the labelled loop, so
        // these keys may arrive in either order.
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.rewind() // the fragment reads the same object again
        // The fragment is parsed before the null checks below, so an error raised inside it is
        // reported first.
        val phaseRecord = PhaseFieldsAdapter.fromJson(reader, customScalarAdapters)
        // An absent typename or id throws through missingField.
        return FetchUserQuery.Phase(
                __typename = typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                phaseFields = phaseRecord
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchUserQuery.Phase) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        // PhaseFieldsAdapter adds its fields with no enclosing name, after id, in the object the
        // caller has open.
        PhaseFieldsAdapter.toJson(writer, customScalarAdapters, value.phaseFields)
    }
}
