package app.graphql.adapters

import app.graphql.SaveAvatarMutation
import K4.Adapter
import K4.CustomScalarAdapters
import K4.missingField
import K4.obj
import O4.JsonReader
import O4.JsonWriter

/**
 * Top-level data adapter for the avatar mutation. It holds one required field.
 */
internal object SaveAvatarDataAdapter : Adapter<SaveAvatarMutation.SaveAvatarData> {
  private val RESPONSE_NAMES = listOf("saveAvatar")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SaveAvatarMutation.SaveAvatarData {
    var saveAvatar: SaveAvatarMutation.SaveAvatarField? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // AvatarAdapter reads the nested object. toJson uses the same obj(true) wrapping so both
        // directions agree.
        0 -> saveAvatar = AvatarAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A response without saveAvatar fails through missingField.
    return SaveAvatarMutation.SaveAvatarData(
      saveAvatar = saveAvatar ?: missingField(reader, "saveAvatar")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SaveAvatarMutation.SaveAvatarData
  ) {
    writer.name("saveAvatar")
    AvatarAdapter.obj(true).toJson(writer, customScalarAdapters, value.saveAvatar)
  }
}
