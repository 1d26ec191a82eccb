package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SaveAvatarMutation
import app.graphql.fragment.UserAdapter2
import app.graphql.fragment.UserFields
import K4.Adapter
import K4.CustomScalarAdapters
import K4.StringAdapter
import K4.missingField
import O4.JsonReader
import O4.JsonWriter
import java.util.UUID

internal object AvatarAdapter : Adapter<SaveAvatarMutation.SaveAvatarField> {
  private val RESPONSE_NAMES = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SaveAvatarMutation.SaveAvatarField {
    var __typename: String? = null
    // The JSON field "id" is held as userId. missingField still reports it under "id".
    var userId: UUID? = null
    var meFields: UserFields? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Fragment fields are read again from the start of the same object.
    reader.rewind()
    // After the rewind, the user fragment is read from the object's start. Unlike the own fields,
    // it may be null.
    meFields = UserAdapter2.fromJson(reader, customScalarAdapters)
    return SaveAvatarMutation.SaveAvatarField(
      __typename = __typename ?: missingField(reader, "__typename"),
      userId = userId ?: missingField(reader, "id"),
      meFields = meFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SaveAvatarMutation.SaveAvatarField
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.userId)
    // The fragment writes its fields into this object after id, with no name of its own.
    UserAdapter2.toJson(writer, customScalarAdapters, value.meFields)
  }
}
