package app.graphql.adapters

import app.graphql.RemoveFollowerMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * Root data of the remove-follower mutation. removeFollower is required, so the result never holds
 * a null in its place.
 */
object RemoveFollowerDataAdapter : Adapter<RemoveFollowerMutation.RemoveFollowerData> {
    val RESPONSE_NAMES = listOf("removeFollower")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFollowerMutation.RemoveFollowerData {
        var first: RemoveFollowerMutation.RemoveFollowerField? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The true argument buffers the removeFollower object before
                // RemoveFollowerFieldAdapter reads it.
                0 -> first = RemoveFollowerFieldAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null here means the key never arrived. It is reported through missingField and does
        // not reach the !! below.
        if (first == null) {
            missingField(reader, "removeFollower")
        }
        return RemoveFollowerMutation.RemoveFollowerData(removeFollower = first!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFollowerMutation.RemoveFollowerData) {
        writer.name("removeFollower")
        RemoveFollowerFieldAdapter.obj(true).toJson(writer, customScalarAdapters, value.removeFollower)
    }
}
