package app.graphql.adapters

import app.graphql.RegisterPushTokenMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Root data of the push-token mutation: a single required Boolean.
 */
object RegisterPushTokenDataAdapter : Adapter<RegisterPushTokenMutation.RegisterPushTokenData> {
    val RESPONSE_NAMES = listOf("registerPushToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushTokenMutation.RegisterPushTokenData {
        var boolean: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> boolean = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A JSON false is kept as a normal result. A null variable here only means the
        // registerPushToken key never arrived.
        if (boolean == null) {
            missingField(reader, "registerPushToken")
        }
        return RegisterPushTokenMutation.RegisterPushTokenData(registerPushToken = boolean!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterPushTokenMutation.RegisterPushTokenData) {
        writer.name("registerPushToken")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.registerPushToken)
    }
}
