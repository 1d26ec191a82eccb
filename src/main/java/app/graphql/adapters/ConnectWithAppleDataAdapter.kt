/*
 * Maps the data object of the connect-with-Apple mutation to and from JSON. Its single field,
 * connectWithApple, goes to ProviderGroupAdapter wrapped by obj(true) in both fromJson and
 * writeValue, so reading and writing use the same nesting. toJson only forwards to writeValue.
 */
package app.graphql.adapters

import app.graphql.ConnectWithAppleMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ConnectWithAppleDataAdapter : Adapter<ConnectWithAppleMutation.Data> {
    val RESPONSE_NAMES = listOf("connectWithApple")

    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ConnectWithAppleMutation.Data {
        var connectWithApple: ConnectWithAppleMutation.ConnectWithApple? = null
        while (true) {
            // Nothing here calls beginObject, so the reader must already be inside the data
            // object. selectName returns 0 for connectWithApple, and any other result ends the
            // loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> connectWithApple =
                    ProviderGroupAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing connectWithApple goes to missingField with its response name.
        return ConnectWithAppleMutation.Data(
            connectWithApple = connectWithApple ?: missingField(reader,
                "connectWithApple")
        )
    }

    @Suppress("DuplicatedCode")
    override fun toJson(
            writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectWithAppleMutation.Data,
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ConnectWithAppleMutation.Data
    ) {
        // No braces are written for the data object itself, so the caller must have one open
        // before writeValue runs. obj(true) adds the braces of the nested value.
        writer.name("connectWithApple")
        ProviderGroupAdapter.obj(true).toJson(writer, customScalarAdapters,
            value.connectWithApple)
    }
}
