/*
 * Converts the UUID custom scalar to and from JSON strings in its standard text form.
 */
package app.apollo

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.benasher44.uuid.uuidFrom
import java.util.UUID

/**
 * A UUID adapter to convert Strings from a GraphQL response to [UUID] instances.
 */
val uuidAdapter: Adapter<UUID> = object : Adapter<UUID> {
    // UUID.toString() gives the hyphenated form that uuidFrom reads back.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UUID) {
        writer.value(value.toString())
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UUID {
        // A null string from the reader throws NullPointerException through the non-null
        // assertion.
        return uuidFrom(reader.nextString()!!)
    }
}
