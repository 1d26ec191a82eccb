/*
 * Turns one notification node into FetchNotificationsQuery.Node. It reads __typename and id
 * itself, then lets NotificationAdapter read the fragment fields from the same JSON object.
 * Reading takes two passes over the object, so it relies on the buffered reader that
 * NodeEdgeAdapter3 supplies through obj(true). Writing puts the two named keys first and lets
 * NotificationAdapter add its keys into the same open object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchNotificationsQuery
import app.graphql.fragment.NotificationAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object NodeIdAdapter : Adapter<FetchNotificationsQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchNotificationsQuery.Node {
        var typename: String? = null
        var first: UUID? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> first = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the same object
        reader.rewind()
        val fragment = NotificationAdapter.fromJson(reader, customScalarAdapters)
        // The required-key checks come after the fragment pass. A missing __typename or id
        // therefore throws only once NotificationAdapter has already run.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        if (first == null) {
            missingField(reader, "id")
        }
        return FetchNotificationsQuery.Node(__typename = typename!!, id = first!!, notificationFields = fragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchNotificationsQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        NotificationAdapter.toJson(writer, customScalarAdapters, value.notificationFields)
    }
}
