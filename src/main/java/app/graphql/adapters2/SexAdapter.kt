/*
 * Converts the Sex enum to and from JSON strings. Reading passes the next string to
 * Sex.safeValueOf, and the !! fails on a null string; writing emits rawValue.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.Sex

object SexAdapter : Adapter<Sex> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sex {
        return Sex.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Sex) {
        writer.value(value.rawValue)
    }
}
