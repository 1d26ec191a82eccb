/*
 * Writes the idToken and nonce of an Apple sign-in mutation as two string fields, idToken first,
 * into a JSON object that the caller has already opened.
 */
package app.graphql.adapters

import app.graphql.ConnectWithAppleMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object AuthInputWriter {
    fun writeAuthInput(writer: JsonWriter, value: ConnectWithAppleMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("idToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.idToken)
        
        writer.name("nonce")
        StringAdapter.toJson(writer, customScalarAdapters, value.nonce)
    }
}
