/*
 * Parses and writes the IAmFollowing object of FollowMutation. fromJson reads __typename and id in
 * one pass, then rewinds the reader to the object's start and lets FollowStatusFieldsAdapter read
 * it again. The result therefore carries both the two direct fields and the fragment's fields. The
 * rewind step relies on a reader that can go back over the object. toJson writes the two direct
 * fields, then lets the fragment adapter add its own fields to the same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FollowMutation
import app.graphql.fragment.FollowStatusFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object BuddyIdNodeAdapter : Adapter<FollowMutation.IAmFollowing> {
    val RESPONSE_NAMES = listOf("__typename", "id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowMutation.IAmFollowing {
        var __typename: String? = null
        var id: UUID? = null

        // The loop stops at the first selectName result outside 0 and 1, and a repeated key
        // overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object
        val followStatusFields = reader.run {
            rewind()
            // The fragment is read before the required-field checks, so a failure inside it
            // surfaces ahead of a missing id.
            FollowStatusFieldsAdapter.fromJson(reader, customScalarAdapters)
        }
        // A missing id or __typename makes missingField throw.
        return FollowMutation.IAmFollowing(
            __typename = __typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            followStatusFields = followStatusFields,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowMutation.IAmFollowing) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        // There is no name call before this line, so the fragment's fields land in the same object
        // as __typename and id.
        FollowStatusFieldsAdapter.toJson(writer, customScalarAdapters, value.followStatusFields)
    }
}
