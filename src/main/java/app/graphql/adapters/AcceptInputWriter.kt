package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.RespondFollowRequestMutation
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

object AcceptInputWriter {
    fun writeAcceptInput(writer: JsonWriter, value: RespondFollowRequestMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // The input key is "id", and its value comes from buddyId.
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.buddyId)
        
        // accept is always written, for both true and false.
        writer.name("accept")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.accept)
    }
}
