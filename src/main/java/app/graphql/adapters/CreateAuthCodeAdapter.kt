/*
 * Converts the data of CreateAuthCodeMutation between JSON and its Data class, which holds one
 * string, createAuthCode. fromJson scans the keys of the current object and keeps the one it
 * knows. writeValue emits that single key back, so a parsed value writes out the same field. Both
 * run inside an object that the caller opens and closes.
 */
package app.graphql.adapters

import app.graphql.CreateAuthCodeMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CreateAuthCodeAdapter: Adapter<CreateAuthCodeMutation.Data> {
  /**
   * Each position in this list is the case number that fromJson matches on, so 0 means
   * createAuthCode.
   */
  val RESPONSE_NAMES = listOf("createAuthCode")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateAuthCodeMutation.Data
  ) = writeValue(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateAuthCodeMutation.Data  {
    var createAuthCode: String? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> createAuthCode = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never appeared, the value is still null and missingField throws, so a response
    // without createAuthCode fails instead of yielding a Data.
    return CreateAuthCodeMutation.Data(
      createAuthCode = createAuthCode ?: missingField(reader, "createAuthCode")
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateAuthCodeMutation.Data
  ) {
    writer.name("createAuthCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.createAuthCode)
  }
}
