/*
 * Converts the provider object of an Apple sign-in mutation, together with its ProviderInfoAdapter
 * fragment fields, to and from JSON. fromJson first reads __typename and id, then rewinds to the
 * start of the same object so the fragment adapter can read its own fields from it. When writing,
 * the fragment's fields go into the same flat object right after id, with no key of their own. The
 * reader must support rewind, so the object has to be readable a second time.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.ConnectWithAppleMutation
import app.graphql.fragment.ProviderInfoAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object NodeAdapter : Adapter<ConnectWithAppleMutation.Provider> {
    val responseNames: List<String> = listOf("__typename", "id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectWithAppleMutation.Provider {
        var typename: String? = null
        var id: UUID? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // The fragment adapter starts again at the object's first key, so it may also read
        // __typename and id. The required-field checks below run only after the fragment has been
        // read.
        var userProviderFields = ProviderInfoAdapter.fromJson(reader, customScalarAdapters)
        return ConnectWithAppleMutation.Provider(
            __typename = typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            userProviderFields = userProviderFields,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectWithAppleMutation.Provider) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        // No writer.name call comes first, so the fragment's fields are merged into this object
        // instead of being nested, which matches the flat layout that fromJson rewinds over.
        ProviderInfoAdapter.toJson(writer, customScalarAdapters, value.userProviderFields)
    }
}
