/*
 * Serializes a RecordCommentInput into the fields of a JSON object, and refuses to parse one. The
 * Optional fields id, createdAt and updatedAt come first and are skipped when Absent. record and
 * content are always written, and they come last.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.RecordCommentInput
import app.apollo.uuidAdapter
import app.apollo.DateAdapter

public object RecordInputAdapter : Adapter<RecordCommentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordCommentInput {
    // Reading is not supported, so any call fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordCommentInput,
  ) {
    if (value.id is com.apollographql.apollo.api.Optional.Present) {
      writer.name("id")
      uuidAdapter.nullable().present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.createdAt is com.apollographql.apollo.api.Optional.Present) {
      writer.name("createdAt")
      DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.createdAt)
    }
    if (value.updatedAt is com.apollographql.apollo.api.Optional.Present) {
      writer.name("updatedAt")
      DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.updatedAt)
    }
    writer.name("record")
    // record is written with the plain uuidAdapter and has no Optional check, so this key appears
    // in every output.
    uuidAdapter.toJson(writer, customScalarAdapters, value.record)
    writer.name("content")
    // content goes through the non-null StringAdapter, so an empty string is still written as a
    // value.
    StringAdapter.toJson(writer, customScalarAdapters, value.content)
  }
}
