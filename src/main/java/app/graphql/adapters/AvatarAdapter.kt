/*
 * Converts the object under saveAvatar between JSON and SaveAvatarMutation.SaveAvatar, reading
 * __typename and id directly and handing the whole object to UserAdapter2 for the MeFields
 * fragment. fromJson needs a reader it can rewind, since the fragment pass starts again at the
 * object's first field. toJson writes names only and relies on the enclosing object wrapper for
 * the braces.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SaveAvatarMutation
import app.graphql.fragment.UserAdapter2
import app.graphql.fragment.MeFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

internal object AvatarAdapter : Adapter<SaveAvatarMutation.SaveAvatar> {
  /**
   * selectName's result is an index into this list, so branch 0 is __typename and branch 1 is id.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SaveAvatarMutation.SaveAvatar {
    var __typename: String? = null
    var userId: UUID? = null
    var meFields: MeFields? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Fragment fields are read again from the start of the same object.
    reader.rewind()
    meFields = UserAdapter2.fromJson(reader, customScalarAdapters)
    // missingField throws for a required field that stayed null; meFields is passed on as read,
    // with no such check.
    return SaveAvatarMutation.SaveAvatar(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = userId ?: missingField(reader, "id"),
      meFields = meFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SaveAvatarMutation.SaveAvatar
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    UserAdapter2.toJson(writer, customScalarAdapters, value.meFields)
  }
}
