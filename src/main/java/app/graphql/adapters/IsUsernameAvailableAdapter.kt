/*
 * Converts the IsUsernameAvailableQuery result, a single required Boolean named
 * "isUsernameAvailable", between JSON and IsUsernameAvailableQuery.Data.
 */
package app.graphql.adapters

import app.graphql.IsUsernameAvailableQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object IsUsernameAvailableAdapter : Adapter<IsUsernameAvailableQuery.Data> {
  val RESPONSE_NAMES = listOf("isUsernameAvailable")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): IsUsernameAvailableQuery.Data {
    // Null until the field appears. The answer is required, so a missing value goes to missingField
    // under its name.
    var isUsernameAvailable: Boolean? = null
    // The loop ends once selectName gives no index in the list. If the field appears twice, the
    // second value overwrites the first.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isUsernameAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // For {"isUsernameAvailable": false}, the loop stores false and the elvis keeps it, because
    // only null leads to missingField.
    return IsUsernameAvailableQuery.Data(
      isUsernameAvailable = isUsernameAvailable ?: missingField(reader, "isUsernameAvailable"),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IsUsernameAvailableQuery.Data
  ) {
    // Only the member is written here. No object is opened or closed, so the caller must already
    // be inside one.
    writer.name("isUsernameAvailable")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isUsernameAvailable)
  }
}
