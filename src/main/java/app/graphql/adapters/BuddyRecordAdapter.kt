/*
 * Converts the Follow object returned by FollowMutation between JSON and FollowMutation.Follow.
 * fromJson reads __typename, the nested buddy object through FollowStatusAdapter wrapped by obj(),
 * and id. It then rewinds so BuddyRequestAdapter can read the whole object again for buddyFields.
 * toJson mirrors this: it writes the three named fields in list order, then adds the fragment's
 * fields to the same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FollowMutation
import app.graphql.fragment.BuddyRequestAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.util.UUID

object BuddyRecordAdapter : Adapter<FollowMutation.Follow> {
    val RESPONSE_NAMES = listOf("__typename", "buddy", "id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowMutation.Follow {
        var __typename: String? = null
        var buddy: FollowMutation.Buddy? = null
        var id: UUID? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() enters and leaves the nested buddy object around FollowStatusAdapter, so
                // that adapter sees only the buddy's fields.
                1 -> buddy = FollowStatusAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object
        val buddyFields = reader.run {
            // Without this rewind, the reader would already be past the object's last field and
            // the fragment adapter would find nothing to read.
            rewind()
            BuddyRequestAdapter.fromJson(reader, customScalarAdapters)
        }
        // __typename, buddy and id are all required, and missingField throws for the first one
        // absent.
        return FollowMutation.Follow(
            __typename = __typename ?: missingField(reader, "__typename"),
            buddy = buddy ?: missingField(reader, "buddy"),
            id = id ?: missingField(reader, "id"),
            buddyFields = buddyFields,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowMutation.Follow) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("buddy")
        // The buddy value goes back through the same obj() wrapper, which writes the braces of the
        // nested object.
        FollowStatusAdapter.obj().toJson(writer, customScalarAdapters, value.buddy)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        // The fragment is written last and unnamed, into the same object as the named fields.
        BuddyRequestAdapter.toJson(writer, customScalarAdapters, value.buddyFields)
    }
}
