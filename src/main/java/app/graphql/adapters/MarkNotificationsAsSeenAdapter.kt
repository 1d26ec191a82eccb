/*
 * Converts the top-level data of the mark-notifications-as-seen mutation, a single required
 * integer, between JSON and the generated Data class.
 */
package app.graphql.adapters

import app.graphql.MarkNotificationsAsSeenMutation.Data
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MarkNotificationsAsSeenAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("markNotificationsAsSeen")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        // This stays null until the key is seen. A JSON value of 0 is still a valid result and
        // passes the check below, because only null triggers missingField.
        var markNotificationsAsSeen: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> markNotificationsAsSeen = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            markNotificationsAsSeen = markNotificationsAsSeen ?: missingField(reader, "markNotificationsAsSeen")
        )
    }

    /**
     * Writes the name and the integer as a bare field; no object opening or closing is written by
     * this method.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("markNotificationsAsSeen")
        IntAdapter.toJson(writer, customScalarAdapters, value.markNotificationsAsSeen)
    }
}
