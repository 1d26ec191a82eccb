/*
 * Converts a user object in a CreateChatMutation response to and from CreateChatMutation.User.
 * fromJson first reads __typename and id, then rewinds so that UserProfileAdapter2 can parse the
 * same object into userFields. A required field that never turned up is passed to missingField.
 * toJson mirrors this: it writes the two named fields and then lets UserProfileAdapter2 add its
 * output to the same open object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.CreateChatMutation
import app.graphql.fragment.UserProfileAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object EntityRefAdapter : Adapter<CreateChatMutation.User> {
    
    /**
     * selectName returns an index into this list, so 0 means __typename and 1 means id, as in the
     * branches below.
     */
    val RESPONSE_NAMES = listOf("__typename", "id")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateChatMutation.User {
        var typename: String? = null
        var id: UUID? = null

        // A result outside 0 and 1 stops the scan. Both variables stay null if their keys were not
        // met before that point.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads the same object again from its start.
        reader.rewind()
        // This must stay after reader.rewind(), so the fragment also sees __typename and id.
        val userFields = UserProfileAdapter2.fromJson(reader, customScalarAdapters)

        return CreateChatMutation.User(
            __typename = typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            userFields = userFields
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateChatMutation.User) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )

        writer.name("id")
        uuidAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        )
        // No key is written before this call, so the profile fragment's output sits beside
        // __typename and id in one JSON object.
        UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
    }
}
