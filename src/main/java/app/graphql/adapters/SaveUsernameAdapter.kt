/*
 * Maps the data object of the saveUsername mutation, which holds one required object.
 * UserNodeAdapter parses that object after it has been buffered, and writes it back the same way.
 */
package app.graphql.adapters

import app.graphql.SaveUsernameMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object SaveUsernameAdapter : Adapter<SaveUsernameMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("saveUsername")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SaveUsernameMutation.Data {
    var saveUsername: SaveUsernameMutation.SaveUsername? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If "saveUsername" occurs twice, the second object replaces the first.
        0 -> saveUsername = UserNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // missingField throws when the key never appeared, so the !! below only runs after
    // saveUsername was set.
    if (saveUsername == null) missingField(reader, "saveUsername")
    return SaveUsernameMutation.Data(
      saveUsername = saveUsername!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SaveUsernameMutation.Data,
  ) {
    writer.name("saveUsername")
    UserNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.saveUsername)
  }
}
