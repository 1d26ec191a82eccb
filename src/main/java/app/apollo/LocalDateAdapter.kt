/*
 * Converts the LocalDate scalar between JSON strings and kotlinx LocalDate values for Apollo.
 */
package app.apollo

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.datetime.LocalDate

/**
 * Adapter of the LocalDate scalar: a "YYYY-MM-DD" string mapped to [LocalDate].
 */
object LocalDateAdapter : Adapter<LocalDate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalDate {
        return LocalDate.parse(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalDate) {
        // LocalDate.toString gives the same ISO form that parse reads, so a value written here
        // reads back unchanged in fromJson.
        writer.value(value.toString())
    }
}
