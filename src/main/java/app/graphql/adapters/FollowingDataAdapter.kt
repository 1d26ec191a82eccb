/*
 * Maps the data root of a FetchFollowingQuery response to and from FetchFollowingQuery.Data. Its
 * single field, following, is handled by PageConnectionAdapter3 wrapped with obj(), both when
 * reading and when writing. If following is never read, fromJson reports the name through
 * missingField instead of building a Data with a null.
 */
package app.graphql.adapters

import app.graphql.FetchFollowingQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object FollowingDataAdapter : Adapter<FetchFollowingQuery.Data> {
    
    /**
     * Index 0, the only index selectName can match here, selects following.
     */
    val RESPONSE_NAMES = listOf("following")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchFollowingQuery.Data {
        var following: FetchFollowingQuery.Following? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any other index ends the loop. A missing following is passed by name to
                // missingField.
                0 -> following = PageConnectionAdapter3.obj()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return FetchFollowingQuery.Data(
            following = following ?: missingField(reader, "following")
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchFollowingQuery.Data) {
        writer.name("following")
        // This is the same obj() wrapper as on the read side, so one adapter defines the shape of
        // following in both directions.
        PageConnectionAdapter3.obj().toJson(
            writer,
            customScalarAdapters,
            value.following
        )
    }
}
