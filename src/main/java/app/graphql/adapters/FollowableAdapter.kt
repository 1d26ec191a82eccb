/*
 * Converts the owner of a follow request to and from JSON: its type name, UUID id and an optional
 * iAmFollowed object. fromJson reads keys in any order and requires only __typename and id. The
 * nested iAmFollowed value goes through ObjectIdAdapter, wrapped in obj(true) and nullable, so a
 * JSON null is accepted. toJson writes the three fields in list order and always emits the
 * iAmFollowed key, even when it is null.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.RespondFollowRequestMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID

object FollowableAdapter : Adapter<RespondFollowRequestMutation.Owner> {
    /**
     * Positions in this list are the selectName results handled by the when branches in fromJson.
     */
    val responseNames: List<String> = listOf("__typename", "id", "iAmFollowed")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RespondFollowRequestMutation.Owner {
        var typename: String? = null
        var userId: UUID? = null
        var iAmFollowed: RespondFollowRequestMutation.IAmFollowed? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> userId = uuidAdapter.fromJson(reader, customScalarAdapters)
                // The nullable wrapper turns a JSON null into Kotlin null, and the same wrapper is
                // used when writing, so reading and writing stay symmetric.
                2 -> iAmFollowed = ObjectIdAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // iAmFollowed is not checked with missingField: a missing key and an explicit null both
        // end up as null in the result.
        return RespondFollowRequestMutation.Owner(
            __typename = typename ?: missingField(reader, "__typename"),
            id = userId ?: missingField(reader, "id"),
            iAmFollowed = iAmFollowed
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RespondFollowRequestMutation.Owner) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("iAmFollowed")
        ObjectIdAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.iAmFollowed)
    }
}
