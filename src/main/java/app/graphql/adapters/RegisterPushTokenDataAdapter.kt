/*
 * Reads and writes the data object of the push-token registration mutation, which holds a single
 * Boolean under registerPushToken.
 */
package app.graphql.adapters

import app.graphql.RegisterPushTokenMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RegisterPushTokenDataAdapter : Adapter<RegisterPushTokenMutation.Data> {
    val RESPONSE_NAMES = listOf("registerPushToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushTokenMutation.Data {
        var boolean: Boolean? = null
        // If the data has no registerPushToken, the loop ends with boolean still null and
        // missingField throws, so Data is only built from a value that was read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> boolean = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (boolean == null) {
            missingField(reader, "registerPushToken")
        }
        return RegisterPushTokenMutation.Data(registerPushToken = boolean!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterPushTokenMutation.Data) {
        // The key has to be written before its value, because JsonWriter pairs a name with the
        // next value written.
        writer.name("registerPushToken")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.registerPushToken)
    }
}
