/*
 * Converts the buddy object nested in a buddy request to and from a BuddyFields.Buddy, which holds
 * a typename, an id and the user fields fragment. Reading makes two passes over one object: first
 * its own fields, then, after a rewind, the fragment via UserProfileAdapter2. Neither method opens
 * or closes the object, so callers wrap this adapter with obj.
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

object BuddyAdapter : Adapter<BuddyFields.Buddy> {
  /**
   * selectName returns the index into this list, so the when branches below depend on this order.
   */
  val RESPONSE_NAMES = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BuddyFields.Buddy {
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
    val fragments = UserProfileAdapter2.fromJson(reader, customScalarAdapters)
    // missingField throws, so once these checks pass the !! calls in the return cannot fail.
    if(typename==null) {
      missingField(reader, "__typename")
    }
    if(id==null) {
      missingField(reader, "id")
    }
    return BuddyFields.Buddy(
      __typename=typename!!, id=id!!, userFields=fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BuddyFields.Buddy,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // The fragment writes its fields straight into this same object, under no key of its own,
    // which matches the rewind on read.
    UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
  }
}
