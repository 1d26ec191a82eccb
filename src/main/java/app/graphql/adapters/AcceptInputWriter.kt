/*
 * Writes a follow-request answer into a JSON object that the caller has already opened, as two
 * fields: the request id through the UUID adapter, then the accept flag as a boolean.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.RespondFollowRequestMutation
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object AcceptInputWriter {
    fun writeAcceptInput(writer: JsonWriter, value: RespondFollowRequestMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // The input key is "id".
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        
        writer.name("accept")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.accept)
    }
}
