/*
 * Converts the top-level data of an unfollow mutation to and from JSON. That data holds one
 * required unfollow object, which is read and written through BuddyAdapter wrapped in obj(true).
 */
package app.graphql.adapters

import app.graphql.UnfollowMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object UnfollowAdapter : Adapter<UnfollowMutation.Data> {
    val responseNames: List<String> = listOf("unfollow")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfollowMutation.Data {
        var unfollow: UnfollowMutation.Unfollow? = null
        while(true) {
            when(reader.selectName(responseNames)) {
                0 -> unfollow = BuddyAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the record query's data, unfollow is required: a response with no unfollow key
        // fails here through missingField. The object adapter is not wrapped in nullable, so it is
        // not built to accept a JSON null.
        return UnfollowMutation.Data(unfollow = unfollow ?: missingField(reader, "unfollow"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnfollowMutation.Data) {
        writer.name("unfollow")
        BuddyAdapter.obj(true).toJson(writer, customScalarAdapters, value.unfollow)
    }

}
