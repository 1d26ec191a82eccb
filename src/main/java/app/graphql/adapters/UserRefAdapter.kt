/*
 * Converts the author of a chat message in FetchChatMessagesQuery between JSON and
 * FetchChatMessagesQuery.User. fromJson reads __typename and id, rewinds, and has
 * UserProfileAdapter2 read the UserFields fragment from the same object. MessageAdapter supplies
 * the buffered reader this needs through obj(true). toJson writes both fields and then the
 * fragment's fields into that same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchChatMessagesQuery
import app.graphql.fragment.UserFields
import app.graphql.fragment.UserProfileAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UserRefAdapter : Adapter<FetchChatMessagesQuery.User> {
  @Suppress("UNUSED_PARAMETER")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchChatMessagesQuery.User {
    var maybe_typename: String? = null
    var maybe_id: java.util.UUID? = null
    var maybe_userFields: UserFields? = null
    // selectName maps __typename to 0 and id to 1; any other result ends the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> maybe_typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> maybe_id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    // userFields is stored as returned, with no presence check, unlike __typename and id below.
    maybe_userFields = UserProfileAdapter2.fromJson(reader, customScalarAdapters)
    val __typename = maybe_typename
    if(__typename == null) {
      missingField(reader, "__typename")
    }
    val id = maybe_id
    if(id == null) {
      missingField(reader, "id")
    }
    return FetchChatMessagesQuery.User(
      __typename = __typename,
      id = id,
      userFields = maybe_userFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchChatMessagesQuery.User
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // The fragment's fields follow id directly in the same object, with no name of their own.
    UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
  }

  val RESPONSE_NAMES = listOf("__typename", "id")
}
