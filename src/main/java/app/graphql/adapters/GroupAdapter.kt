/*
 * Maps the readChat result of the mark-as-read mutation to and from the generated ReadChat class.
 * The object holds a type name, a UUID id and a list of members. Each member is handled by
 * ChatReadStateAdapter inside an object wrapper, and list() turns that element adapter into one
 * for a JSON array. All three fields are required on read, and toJson writes them in the same
 * order as this list.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.MarkChatAsReadMutation.Member
import app.graphql.MarkChatAsReadMutation.ReadChat
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.util.UUID

object GroupAdapter : Adapter<ReadChat> {
    /**
     * The indices 0, 1 and 2 in fromJson refer to these names by position, so reordering the list
     * means reordering the branches too.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "members")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReadChat {
        var __typename: String? = null
        var id: UUID? = null
        var members: List<Member>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                // An empty JSON array gives an empty list, which is not null and so passes the
                // missing-field check below; only an absent key fails.
                2 -> members = ChatReadStateAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ReadChat(
            __typename = __typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            members = members ?: missingField(reader, "members")
        )
    }

    /**
     * The members are written in list order as a JSON array, with each element written as its own
     * object by the wrapped ChatReadStateAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReadChat) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("members")
        ChatReadStateAdapter.obj().list().toJson(writer, customScalarAdapters, value.members)
    }
}
