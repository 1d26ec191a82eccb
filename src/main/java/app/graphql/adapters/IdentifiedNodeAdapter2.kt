/*
 * Parses the user object of a sent chat message in two passes over the same JSON. The first pass
 * takes its own __typename and id; after a rewind, UserProfileAdapter2 reads the user profile
 * fragment fields. The rewind works because ChatMessageAdapter wraps this adapter with obj(true),
 * which buffers the object in memory. Writing mirrors this: it emits the two own fields, then lets
 * the fragment adapter add its fields to the same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SendChatMessageMutation.User
import app.graphql.fragment.UserProfileAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object IdentifiedNodeAdapter2 : Adapter<User> {
    val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User {
        var __typename: String? = null
        var id: UUID? = null
        // The first pass needs only the two own fields; the fragment's fields are read after the
        // rewind below.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment adapter reads the same object again from the start
        reader.rewind()
        val userFields = UserProfileAdapter2.fromJson(reader, customScalarAdapters)
        // The required-field checks run after the fragment read, so a missing id is reported only
        // once UserProfileAdapter2 has parsed.
        return User(
            __typename = __typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            userFields = userFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        // Called without writer.name, so the fragment's fields are written into the same object as
        // __typename and id, not nested under a key.
        UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
    }
}
