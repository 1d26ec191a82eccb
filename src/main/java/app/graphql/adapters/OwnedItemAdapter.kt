/*
 * Converts the remove-follower mutation's result object. It reads __typename, owner and id by
 * name, then the BuddyRequestFields fragment from the same object through ResourceDataAdapter.
 * Parsing first makes a name-matching pass, then rewinds to the object's start so the fragment
 * adapter sees every field. Writing puts the three fields, then the fragment's fields, into one
 * object that the caller opens and closes.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.RemoveFollowerMutation
import app.graphql.fragment.BuddyRequestFields
import app.graphql.fragment.ResourceDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.util.UUID

object OwnedItemAdapter : Adapter<RemoveFollowerMutation.RemoveFollower> {
    /**
     * List position is the branch number.
     */
    val RESPONSE_NAMES = listOf("__typename", "owner", "id")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RemoveFollowerMutation.RemoveFollower {
        var __typename: String? = null
        var owner: RemoveFollowerMutation.Owner? = null
        var id: UUID? = null
        var buddyRequestFields: BuddyRequestFields? = null

        while (true) {
            // owner goes through an unbuffered obj() around FollowingCountAdapter, which reads the
            // nested object straight from the reader.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> owner = FollowingCountAdapter.obj()
                    .fromJson(reader, customScalarAdapters)

                2 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Read the fragment fields again from the start of the same object
                    reader.rewind()
                    // rewind needs a reader that can return to the object's start. The loop only
                    // leaves here, so buddyRequestFields is always set before the checks below.
                    buddyRequestFields = ResourceDataAdapter.fromJson(reader, customScalarAdapters)
                    break
                }
            }
        }
        // All three listed fields are required. An absent one, owner included, makes missingField
        // throw and stops parsing.
        __typename ?: missingField(reader, "__typename")
        owner ?: missingField(reader, "owner")
        id ?: missingField(reader, "id")
        return RemoveFollowerMutation.RemoveFollower(
            __typename = __typename,
            owner = owner,
            id = id,
            buddyRequestFields = buddyRequestFields
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveFollowerMutation.RemoveFollower
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("owner")
        FollowingCountAdapter.obj()
            .toJson(writer, customScalarAdapters, value.owner)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        // No name precedes the fragment, so its fields are written inline, after id, into the same
        // object.
        ResourceDataAdapter.toJson(writer, customScalarAdapters, value.buddyRequestFields)
    }
}
