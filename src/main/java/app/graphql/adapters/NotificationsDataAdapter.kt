/*
 * Reads and writes the top-level data of FetchNotificationsQuery. Its one required field,
 * notifications, is parsed and written through ConnectionAdapter wrapped with obj().
 */
package app.graphql.adapters

import app.graphql.FetchNotificationsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object NotificationsDataAdapter : Adapter<FetchNotificationsQuery.Data> {

    /**
     * notifications
     */
    val RESPONSE_NAMES = listOf(
    "notifications"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchNotificationsQuery.Data {
        var notifications: FetchNotificationsQuery.Notifications? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() is used without buffering and without nullable(), so the value is read as
                // an object directly from the reader, with no buffered copy.
                0 -> notifications = ConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws when the loop never saw notifications, so Data is only built with a
        // value present.
        return FetchNotificationsQuery.Data(
        notifications = notifications ?: missingField(reader, "notifications")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchNotificationsQuery.Data) {
            writer.name("notifications")
        ConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.notifications)
        }
    }
