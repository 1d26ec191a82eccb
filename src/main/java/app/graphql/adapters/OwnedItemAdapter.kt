package app.graphql.adapters

import app.apollo.UuidAdapter
import app.graphql.RemoveFollowerMutation
import app.graphql.fragment.BuddyRequestFields
import app.graphql.fragment.ResourceDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj
import java.util.UUID

/**
 * Maps a removed-follower result that also carries the BuddyRequestFields fragment.
 */
object OwnedItemAdapter : Adapter<RemoveFollowerMutation.RemoveFollowerField> {
    /**
     * List position is the branch number; "id" is stored as entryId.
     */
    val RESPONSE_NAMES = listOf("__typename", "owner", "id")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RemoveFollowerMutation.RemoveFollowerField {
        var __typename: String? = null
        var owner: RemoveFollowerMutation.RemoveFollowerOwner? = null
        var id: UUID? = null
        var buddyRequestFields: BuddyRequestFields? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> owner = FollowingCountAdapter.obj()
                    .fromJson(reader, customScalarAdapters)

                2 -> id = UuidAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Read the fragment fields again from the start of the same object
                    reader.rewind()
                    // The fragment adapter sees "owner" and "id" again, along with its own fields.
                    buddyRequestFields = ResourceDataAdapter.read(reader, customScalarAdapters)
                    break
                }
            }
        }
        // missingField throws, so owner and id are non-null past here; buddyRequestFields is not
        // checked.
        __typename ?: missingField(reader, "__typename")
        owner ?: missingField(reader, "owner")
        id ?: missingField(reader, "id")
        return RemoveFollowerMutation.RemoveFollowerField(
            typename = __typename,
            owner = owner,
            entryId = id,
            buddyRequestFields = buddyRequestFields
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveFollowerMutation.RemoveFollowerField
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("owner")
        FollowingCountAdapter.obj()
            .toJson(writer, customScalarAdapters, value.owner)
        // entryId goes back out under the key "id", matching what fromJson reads.
        writer.name("id")
        UuidAdapter.toJson(writer, customScalarAdapters, value.entryId)
        // These fragment fields go into the same object, next to the three written above.
        ResourceDataAdapter.write(writer, customScalarAdapters, value.buddyRequestFields)
    }
}
