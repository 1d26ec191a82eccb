package app.graphql.adapters

import app.graphql.MarkNotificationsAsSeenMutation.MarkNotificationsAsSeenData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Root data of the mark-notifications-as-seen mutation, whose single field is an Int. It is
 * required: an absent or null value throws, while 0 is kept as a normal value.
 */
object MarkNotificationsAsSeenAdapter : Adapter<MarkNotificationsAsSeenData> {
    val RESPONSE_NAMES = listOf("markNotificationsAsSeen")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkNotificationsAsSeenData {
        var markNotificationsAsSeen: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any other top-level name is skipped by selectName rather than failing the parse.
                0 -> markNotificationsAsSeen = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return MarkNotificationsAsSeenData(
            markNotificationsAsSeen = markNotificationsAsSeen ?: missingField(reader, "markNotificationsAsSeen")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkNotificationsAsSeenData) {
        writer.name("markNotificationsAsSeen")
        IntAdapter.toJson(writer, customScalarAdapters, value.markNotificationsAsSeen)
    }
}
