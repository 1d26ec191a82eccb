/*
 * Top-level data adapter for the avatar mutation; in both directions it delegates the saveAvatar
 * object to AvatarAdapter.
 */
package app.graphql.adapters

import app.graphql.SaveAvatarMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object SaveAvatarDataAdapter : Adapter<SaveAvatarMutation.Data> {
  private val RESPONSE_NAMES = listOf("saveAvatar")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SaveAvatarMutation.Data {
    var saveAvatar: SaveAvatarMutation.SaveAvatar? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the object so that AvatarAdapter's rewind before its MeFields pass has
        // data to go back over.
        0 -> saveAvatar = AvatarAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // saveAvatar is required; missingField throws when the key never appeared.
    return SaveAvatarMutation.Data(
      saveAvatar = saveAvatar ?: missingField(reader, "saveAvatar")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SaveAvatarMutation.Data
  ) {
    writer.name("saveAvatar")
    AvatarAdapter.obj(true).toJson(writer, customScalarAdapters, value.saveAvatar)
  }
}
