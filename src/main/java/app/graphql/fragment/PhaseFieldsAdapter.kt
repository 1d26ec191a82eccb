/*
 * Converts PhaseFields to and from GraphQL JSON through Apollo's Adapter interface. fromJson reads
 * the fields of an object the caller has already opened, in any key order, keeping each in a
 * nullable local. It then requires all seven fields before it builds the value. toJson writes the
 * same seven names back in a fixed order. Neither method opens or closes the object, so the caller
 * owns the surrounding braces.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import java.util.UUID
import app.apollo.DateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import kotlinx.datetime.Instant

object PhaseFieldsAdapter : Adapter<PhaseFields> {
    /**
     * The order of this list matters: selectName returns a position in it, and the when branches
     * in fromJson are keyed by those positions. Reordering or inserting a name means renumbering
     * those branches.
     */
    val FIELD_NAMES = listOf("__typename", "id", "createdAt", "updatedAt", "slope", "duration", "offset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhaseFields {
        var __typename: String? = null
        var id: UUID? = null
        var createdAt: Instant? = null
        var updatedAt: Instant? = null
        var slope: Double? = null
        var duration: Double? = null
        var offset: Double? = null
        // The loop stops on any selectName result outside 0 to 6. A key seen twice is overwritten
        // by its later value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                2 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
                3 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
                4 -> slope = DoubleAdapter.fromJson(reader, customScalarAdapters)
                5 -> duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
                6 -> offset = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each check reports the missing required field and throws.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        if (id == null) {
            missingField(reader, "id")
        }
        if (createdAt == null) {
            missingField(reader, "createdAt")
        }
        if (updatedAt == null) {
            missingField(reader, "updatedAt")
        }
        if (slope == null) {
            missingField(reader, "slope")
        }
        if (duration == null) {
            missingField(reader, "duration")
        }
        if (offset == null) {
            missingField(reader, "offset")
        }
        // The nullable locals pass as non-null here because every check above ends in a call that
        // throws, so the compiler smart-casts them.
        return PhaseFields(__typename, id, createdAt, updatedAt, slope, duration, offset)
    }

    /**
     * Writes names and values only, in list order. Each value is non-null by the data class, so
     * there are no null branches.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhaseFields) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("createdAt")
        DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("updatedAt")
        DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
        writer.name("slope")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.slope)
        writer.name("duration")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
        writer.name("offset")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.offset)
    }
}
