/*
 * Converts the followed user returned by an unfollow mutation to and from JSON: type name, UUID
 * id, an optional follower count and an optional iAmFollowing object. fromJson gathers the four
 * keys in any order and requires only __typename and id; the other two stay null when absent or
 * null. toJson always writes all four keys, in list order, so a null count is written as a JSON
 * null rather than left out.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.UnfollowMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID

object FollowerCountAdapter : Adapter<UnfollowMutation.Buddy> {
    /**
     * selectName returns positions in this list, so the numbered branches in fromJson depend on
     * this exact order.
     */
    val responseNames: List<String> = listOf("__typename", "id", "followersCount", "iAmFollowing")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfollowMutation.Buddy {
        var typename: String? = null
        var id: UUID? = null
        var followersCount: Int? = null
        var iAmFollowing: UnfollowMutation.IAmFollowing? = null

        while(true) {
            when(reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                // NullableIntAdapter is used because followersCount is optional. A JSON null here
                // yields a null count, not zero.
                2 -> followersCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> iAmFollowing = UserAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename and id are required. For example, a response with a type name and id but
        // no followersCount builds a Buddy whose count is null.
        return UnfollowMutation.Buddy(
            __typename = typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            followersCount = followersCount,
            iAmFollowing = iAmFollowing
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfollowMutation.Buddy) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("followersCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.followersCount)

        writer.name("iAmFollowing")
        // The same obj(true).nullable() chain as in fromJson, so a null iAmFollowing is written as
        // a JSON null.
        UserAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.iAmFollowing)
    }
}
