/*
 * Converts the provider object of FetchMeQuery between JSON and FetchMeQuery.Provider. Its JSON
 * object holds __typename, id and the fields of the ProviderInfo fragment side by side. fromJson
 * reads the two own fields in a loop, then rewinds so ProviderInfoAdapter can parse the whole
 * object. toJson writes the own fields and then the fragment fields into the same object, without
 * a key of their own.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchMeQuery
import app.graphql.fragment.ProviderInfoAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object IdentifiedEntityAdapter2 : Adapter<FetchMeQuery.Provider> {

    /**
     * __typename
     * id
     * userProviderFields
     */
    val RESPONSE_NAMES = listOf(
    "__typename",
    "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMeQuery.Provider {
        var __typename: String? = null
        var id: UUID? = null
        var userProviderFields: app.graphql.fragment.ProviderInfo? = null
        loop@ while (true) {
            // RESPONSE_NAMES lists only the loop's own fields. userProviderFields has no JSON key
            // and is read by ProviderInfoAdapter after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Moves the reader back to the start of the object, so the fragment adapter reads every
        // field from the beginning.
        reader.rewind()
        // Read after the loop and reader.rewind(), from the same reader.
        userProviderFields = ProviderInfoAdapter.fromJson(reader, customScalarAdapters)
        return FetchMeQuery.Provider(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id"),
        userProviderFields = userProviderFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMeQuery.Provider) {
            writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        ProviderInfoAdapter.toJson(writer, customScalarAdapters, value.userProviderFields)
        }
    }
