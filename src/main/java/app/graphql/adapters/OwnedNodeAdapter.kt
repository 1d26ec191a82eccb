/*
 * Converts the follow request returned by a respond-to-follow-request mutation to and from JSON.
 * fromJson reads __typename, the owner object (through FollowableAdapter) and the UUID id. It then
 * rewinds the reader so BuddyRequestAdapter can read the BuddyFields fragment from the same
 * object. All three plain fields are required. On output the fragment's fields are written
 * straight after id into the same object, so one flat JSON object holds both the plain fields and
 * the fragment's fields.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.RespondFollowRequestMutation
import app.graphql.fragment.BuddyFields
import app.graphql.fragment.BuddyRequestAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.util.UUID

object OwnedNodeAdapter : Adapter<RespondFollowRequestMutation.RespondFollowRequest> {
    /**
     * The order here sets the selectName indices: 0 is __typename, 1 is owner and 2 is id, and the
     * when branches follow that mapping.
     */
    val responseNames: List<String> = listOf("__typename", "owner", "id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RespondFollowRequestMutation.RespondFollowRequest {
        var typename: String? = null
        var owner: RespondFollowRequestMutation.Owner? = null
        var entryId: UUID? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> owner = FollowableAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> entryId = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // The fragment is parsed before the missingField checks below, so a response without owner
        // or id is still read by the fragment adapter before it fails.
        val buddyFields: BuddyFields = BuddyRequestAdapter.fromJson(reader, customScalarAdapters)

        // The local entryId is stored under the id field. Owner and id both fail through
        // missingField when their keys never appeared.
        return RespondFollowRequestMutation.RespondFollowRequest(
            __typename = typename ?: missingField(reader, "__typename"),
            owner = owner ?: missingField(reader, "owner"),
            id = entryId ?: missingField(reader, "id"),
            buddyFields = buddyFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RespondFollowRequestMutation.RespondFollowRequest) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("owner")
        FollowableAdapter.obj().toJson(writer, customScalarAdapters, value.owner)

        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        // The fragment writes its fields into the open object without a key of its own, matching
        // the flat layout that fromJson rewinds over.
        BuddyRequestAdapter.toJson(writer, customScalarAdapters, value.buddyFields)
    }
}
