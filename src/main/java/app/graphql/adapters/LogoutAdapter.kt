/*
 * Maps the LogoutMutation response, one required Boolean under "logout", between JSON and
 * LogoutMutation.Data.
 */
package app.graphql.adapters

import app.graphql.LogoutMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object LogoutAdapter : Adapter<LogoutMutation.Data> {
  val RESPONSE_NAMES = listOf("logout")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): LogoutMutation.Data {
    // Null until "logout" is read. It is required, so a missing value is passed to missingField
    // under that name.
    var logout: Boolean? = null
    // The loop stops when selectName yields no index in the one-entry list. A repeated "logout"
    // keeps its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> logout = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A false result passes the elvis unchanged. Only a value that was never set reaches
    // missingField.
    return LogoutMutation.Data(
      logout = logout ?: missingField(reader, "logout"),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LogoutMutation.Data
  ) {
    // Writes a bare name and value with no enclosing object, so the caller must already have one
    // open.
    writer.name("logout")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.logout)
  }
}
