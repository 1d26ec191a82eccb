/*
 * Reads and writes the owner object of BuddyRequestFields, which holds __typename and id alongside
 * whatever the UserFields fragment covers. fromJson makes two passes over the same object: first
 * for its two keys, then, after a rewind, through UserProfileAdapter2 for the fragment. toJson
 * writes both sets of keys into one object.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import app.graphql.fragment.BuddyRequestFields.Owner
import java.util.UUID
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Adapter for mapping [app.graphql.fragment.BuddyRequestFields.Owner] between JSON and Kotlin values.
 */
public object ResourceOwnerAdapter : Adapter<Owner> {
  public val responseNames: List<String> = listOf(
    "__typename",
    "id",
  )

  /**
   * The rewind needs a reader that can go back over this object, which the buffered obj(true)
   * wrapper in ResourceDataAdapter supplies.
   */
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Owner {
    var _typename: String? = null
    var _id: UUID? = null
    var userFields: UserFields? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The same object is read again to fill in the UserFields fragment
    reader.rewind()
    userFields = UserProfileAdapter2.fromJson(reader, customScalarAdapters)
    val __typename = _typename ?: missingField(reader, "__typename")
    val id = _id ?: missingField(reader, "id")
    return Owner(__typename, id, userFields)
  }

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Owner,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // No name is written before this call, so the fragment's output lands in the same object as
    // __typename and id.
    UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
  }
}
