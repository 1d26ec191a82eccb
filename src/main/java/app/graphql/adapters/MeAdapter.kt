/*
 * Reads and writes the data root of FetchMeQuery, whose only field, me, is handed to
 * ProgressAdapter.
 */
package app.graphql.adapters

import app.graphql.FetchMeQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MeAdapter : Adapter<FetchMeQuery.Data> {
  @Suppress("UNUSED_PARAMETER")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchMeQuery.Data {
    var me: FetchMeQuery.Me? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // me is nullable, so a JSON null or an absent key both leave it null, and no missingField
        // check follows. obj(true) buffers the object so that ProgressAdapter can rewind it for
        // its fragment.
        0 -> me = ProgressAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return FetchMeQuery.Data(
      me = me
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchMeQuery.Data
  ) {
    writer.name("me")
    ProgressAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.me)
  }

  val RESPONSE_NAMES = listOf("me")
}
