/*
 * Maps the data object of the follow-request response mutation to and from JSON. Its one field,
 * respondFollowRequest, goes through OwnedNodeAdapter wrapped by obj(true) when reading and when
 * writing. toJson simply forwards to writeValue.
 */
package app.graphql.adapters

import app.graphql.RespondFollowRequestMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object RespondFollowRequestDataAdapter : Adapter<RespondFollowRequestMutation.Data> {
    val RESPONSE_NAMES = listOf("respondFollowRequest")

    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            RespondFollowRequestMutation.Data {
        var respondFollowRequest: RespondFollowRequestMutation.RespondFollowRequest? = null
        while (true) {
            // Nothing here opens the data object, so the reader must be positioned inside it. Only
            // index 0 stores a value, and any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> respondFollowRequest =
                    OwnedNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If branch 0 never ran, the value falls back to missingField with the response name.
        return RespondFollowRequestMutation.Data(
            respondFollowRequest = respondFollowRequest ?: missingField(reader,
                "respondFollowRequest")
        )
    }

    @Suppress("DuplicatedCode")
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RespondFollowRequestMutation.Data
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RespondFollowRequestMutation.Data
    ) {
        // The data object's own braces come from the caller, while obj(true) writes the braces of
        // the nested value.
        writer.name("respondFollowRequest")
        OwnedNodeAdapter.obj(true).toJson(
            writer, customScalarAdapters, value.respondFollowRequest)
    }
}
