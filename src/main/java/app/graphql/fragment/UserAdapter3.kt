/*
 * Converts the user object inside a record reaction to and from RecordReactionFields.User. It
 * reads the typename and id itself, then rewinds the same object and reads the user fields
 * fragment through UserProfileAdapter2. The rewind needs a buffered reader, which
 * RecordReactionAdapter2 supplies via obj(true), and neither method opens or closes the object.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object UserAdapter3 : Adapter<RecordReactionFields.User> {
  val RESPONSE_NAMES = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecordReactionFields.User {
    var typename: String? = null
    var id: UUID? = null
    do {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    } while (true)
    // The user fields fragment is read from the same object again
    reader.rewind()
    // The fragment is parsed before the required-field checks, so an error in the fragment
    // surfaces ahead of a missing typename or id.
    val fragments = UserProfileAdapter2.fromJson(reader, customScalarAdapters)
    if(typename==null) {
      missingField(reader, "__typename")
    }
    if(id==null) {
      missingField(reader, "id")
    }
    return RecordReactionFields.User(
      __typename=typename!!, id=id!!, userFields=fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordReactionFields.User,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // The fragment writes its fields into this same object, under no key of its own, which matches
    // how fromJson reads it back.
    UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
  }
}
