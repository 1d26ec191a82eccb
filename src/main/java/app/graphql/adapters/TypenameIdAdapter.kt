/*
 * Parses the saveSettings result object of the save settings mutation in two passes. The first
 * pass keeps __typename and id. The reader is then rewound and UserAdapter2 reads the same object
 * to build meFields. Both required fields are checked only after that second read. toJson writes
 * __typename and id, then lets UserAdapter2 append its own keys.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SaveSettingsMutation
import app.graphql.fragment.UserAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

public object TypenameIdAdapter : Adapter<SaveSettingsMutation.SaveSettings> {
  /**
   * The when branches below depend on this order: index 0 is __typename and index 1 is id.
   */
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SaveSettingsMutation.SaveSettings {
    var __typename: String? = null
    var id: UUID? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Go back to the start of the object so the fragment fields can be read from it
    reader.rewind()
    val meFields = UserAdapter2.fromJson(reader, customScalarAdapters)
    if (__typename == null) missingField(reader, "__typename")
    if (id == null) missingField(reader, "id")
    return SaveSettingsMutation.SaveSettings(
      __typename = __typename!!,
      id = id!!,
      meFields = meFields
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SaveSettingsMutation.SaveSettings,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // No name is written before this call, so the fragment's keys join the object the caller
    // opened.
    UserAdapter2.toJson(writer, customScalarAdapters, value.meFields)
  }
}
