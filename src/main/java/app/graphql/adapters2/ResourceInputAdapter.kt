/*
 * Serializes a RecordPhotoInput into JSON object fields. EntryInputAdapter wraps it in obj() and
 * uses it for each element of the photos list.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.RecordPhotoInput
import app.apollo.uuidAdapter

public object ResourceInputAdapter : Adapter<RecordPhotoInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordPhotoInput {
    // This adapter only writes, so reading throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordPhotoInput,
  ) {
    // id is left out when Absent and written as null for Present(null). resourceId below is always
    // written.
    if (value.id is com.apollographql.apollo.api.Optional.Present) {
      writer.name("id")
      uuidAdapter.nullable().present().toJson(writer, customScalarAdapters, value.id)
    }
    writer.name("resourceId")
    uuidAdapter.toJson(writer, customScalarAdapters, value.resourceId)
  }
}
