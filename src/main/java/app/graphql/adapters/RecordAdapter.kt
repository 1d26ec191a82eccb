/*
 * Reads and writes the data object of the buddies record query, whose only field "record" is a
 * nullable object parsed by BuddyNodeAdapter.
 */
package app.graphql.adapters

import app.graphql.FetchBuddiesRecordQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object RecordAdapter : Adapter<FetchBuddiesRecordQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("record")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchBuddiesRecordQuery.Data {
    var record: FetchBuddiesRecordQuery.Record? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the object so BuddyNodeAdapter can rewind over it, and nullable()
        // passes a JSON null through as null.
        0 -> record = BuddyNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // There is no missingField check here, so a missing "record" key and an explicit JSON null
    // both give record = null, and toJson then writes "record": null.
    return FetchBuddiesRecordQuery.Data(
      record = record
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchBuddiesRecordQuery.Data,
  ) {
    writer.name("record")
    BuddyNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.record)
  }
}
