/*
 * Converts the connectWithApple result, a ConnectWithAppleMutation.ConnectWithApple, between JSON
 * and Kotlin. fromJson reads __typename, a list of providers and an id, then rewinds and lets
 * UserAdapter2 read the whole object into meFields. writeValue writes the three keys in the same
 * order and then UserAdapter2's fields into the same object. ConnectWithAppleDataAdapter wraps
 * this adapter with obj(true), which supplies the object braces and buffers the object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.ConnectWithAppleMutation
import app.graphql.fragment.UserAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.util.UUID

object ProviderGroupAdapter : Adapter<ConnectWithAppleMutation.ConnectWithApple> {
    val RESPONSE_NAMES = listOf("__typename", "providers", "id")

    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ConnectWithAppleMutation.ConnectWithApple {
        var typename: String? = null
        // providers stays null unless the providers key is read. An empty JSON array gives an
        // empty list, which passes the missingField check.
        var providers: List<ConnectWithAppleMutation.Provider>? = null
        var id: UUID? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // Each list element goes through NodeAdapter wrapped by obj(true). writeValue
                // builds the same nesting, so element handling must match on both sides.
                1 -> providers =
                    NodeAdapter.obj(true).list()
                        .fromJson(reader, customScalarAdapters)
                2 -> id = uuidAdapter.fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        // meFields is read from the whole rewound object, so UserAdapter2 can see __typename,
        // providers and id as well as its own keys.
        val meFields = UserAdapter2.fromJson(reader, customScalarAdapters)
        return ConnectWithAppleMutation.ConnectWithApple(
            __typename = typename ?: missingField(reader, "__typename"),
            providers = providers ?: missingField(reader, "providers"),
            id = id ?: missingField(reader, "id"), meFields = meFields
        )
    }

    @Suppress("DuplicatedCode")
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ConnectWithAppleMutation.ConnectWithApple
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectWithAppleMutation.ConnectWithApple,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // list() writes value.providers as a JSON array, with each element written as an object
        // through obj(true) and NodeAdapter.
        writer.name("providers")
        NodeAdapter.obj(true).list().toJson(
            writer, customScalarAdapters, value.providers)

        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        // UserAdapter2 adds its fields directly after id, inside the object the caller opened,
        // with no key of their own.
        UserAdapter2.toJson(writer, customScalarAdapters, value.meFields)
    }
}
