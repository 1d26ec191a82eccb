/*
 * Parses and writes the SaveUsername object returned by SaveUsernameMutation. fromJson takes
 * __typename and id directly, then rewinds the reader so UserAdapter2 can read the same object
 * again into meFields. toJson writes the two direct fields and lets UserAdapter2 append its fields
 * to the same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SaveUsernameMutation
import app.graphql.fragment.UserAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object UserNodeAdapter : Adapter<SaveUsernameMutation.SaveUsername> {
    val RESPONSE_NAMES = listOf("__typename", "id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveUsernameMutation.SaveUsername {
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
        val meFields = reader.run {
            rewind()
            // This runs before the required-field checks, so an error in the fragment surfaces
            // before a missing __typename or id.
            UserAdapter2.fromJson(reader, customScalarAdapters)
        }
        // __typename is checked before id, so missingField reports the first of them that is
        // absent.
        return SaveUsernameMutation.SaveUsername(
            __typename = __typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            meFields = meFields,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveUsernameMutation.SaveUsername) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        UserAdapter2.toJson(writer, customScalarAdapters, value.meFields)
    }
}
