/*
 * Converts the deleteAvatar mutation payload between JSON and DeleteAvatarMutation.Data, handing
 * the single required nested object to NodeRefAdapter.
 */
package app.graphql.adapters

import app.graphql.DeleteAvatarMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object DeleteAvatarMutationAdapter : Adapter<DeleteAvatarMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("deleteAvatar")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAvatarMutation.Data {
    var _deleteAvatar: DeleteAvatarMutation.DeleteAvatar? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the whole nested object before NodeRefAdapter sees it, which lets
        // NodeRefAdapter rewind and read it a second time for its fragment.
        0 -> _deleteAvatar = NodeRefAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeleteAvatarMutation.Data(
      deleteAvatar = _deleteAvatar ?: missingField(reader, "deleteAvatar")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteAvatarMutation.Data,
  ) {
    writer.name("deleteAvatar")
    // On write, the same wrapper opens and closes the JSON object around the fields that
    // NodeRefAdapter emits.
    NodeRefAdapter.obj(true).toJson(writer, customScalarAdapters, value.deleteAvatar)
  }
}
