/*
 * Reads and writes the data object of the remove-follower mutation. Its single key,
 * removeFollower, is handed to OwnedItemAdapter inside a buffered object wrapper in both
 * directions.
 */
package app.graphql.adapters

import app.graphql.RemoveFollowerMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object RemoveFollowerDataAdapter : Adapter<RemoveFollowerMutation.Data> {
    val RESPONSE_NAMES = listOf("removeFollower")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFollowerMutation.Data {
        var first: RemoveFollowerMutation.RemoveFollower? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The true argument buffers the removeFollower object before
                // OwnedItemAdapter reads it.
                0 -> first = OwnedItemAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws when removeFollower never arrived, so the !! in the return only sees
        // a value that was read.
        if (first == null) {
            missingField(reader, "removeFollower")
        }
        return RemoveFollowerMutation.Data(removeFollower = first!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFollowerMutation.Data) {
        writer.name("removeFollower")
        // toJson uses the same obj(true) wrapping as fromJson, so OwnedItemAdapter receives the
        // object in the same form in both directions.
        OwnedItemAdapter.obj(true).toJson(writer, customScalarAdapters, value.removeFollower)
    }
}
