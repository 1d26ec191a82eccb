package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import api.graphql.RecordCommentInput
import app.apollo.UuidAdapters
import scalars.DateAdapter

/**
 * Writes RecordCommentInput fields only; the caller opens and closes the object.
 */
public object RecordInputAdapter : Adapter<RecordCommentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordCommentInput {
    // Input-only type, so reading one back always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordCommentInput,
  ) {
    // Optional fields are written only when Present. Present(null) gives an explicit null, and
    // Absent omits the key.
    if (value.id is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("id")
      UuidAdapters.uuidAdapter.nullable().present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.createdAt is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("createdAt")
      DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.createdAt)
    }
    if (value.updatedAt is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("updatedAt")
      DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.updatedAt)
    }
    // record and content are required, so they are always written.
    writer.name("record")
    UuidAdapters.uuidAdapter.toJson(writer, customScalarAdapters, value.record)
    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)
  }
}
