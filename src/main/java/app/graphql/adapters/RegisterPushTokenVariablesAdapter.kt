package app.graphql.adapters

import app.graphql.RegisterPushTokenMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the RegisterPushTokenMutation variables: $token is required, so it is written on every call.
 */
object RegisterPushTokenVariablesAdapter {
    fun write(writer: JsonWriter, value: RegisterPushTokenMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
}
