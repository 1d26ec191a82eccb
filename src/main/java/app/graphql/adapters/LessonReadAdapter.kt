/*
 * Converts the readLesson result of ReadLessonMutation between JSON and
 * ReadLessonMutation.ReadLesson, which holds __typename, a UUID id and a read flag. fromJson
 * stores each field in a nullable local as the reader walks the object, then requires all three.
 * toJson writes the same three names back in RESPONSE_NAMES order. Neither method opens or closes
 * the JSON object itself, which is why ReadLessonAdapter reaches this adapter through obj().
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.ReadLessonMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LessonReadAdapter : Adapter<ReadLessonMutation.ReadLesson> {
  @Suppress("UNUSED_PARAMETER")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReadLessonMutation.ReadLesson {
    var maybe_typename: String? = null
    var maybe_id: java.util.UUID? = null
    var maybe_read: Boolean? = null
    // Each pass reads one key. selectName gives the key's position in RESPONSE_NAMES, so "id"
    // yields 1 and goes to uuidAdapter, and any result outside 0..2 ends the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> maybe_typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> maybe_id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> maybe_read = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField never returns, so a null here stops the parse with an error, and the compiler
    // can treat __typename, id and read as non-null below.
    val __typename = maybe_typename
    if(__typename == null) {
      missingField(reader, "__typename")
    }
    val id = maybe_id
    if(id == null) {
      missingField(reader, "id")
    }
    val read = maybe_read
    if(read == null) {
      missingField(reader, "read")
    }
    return ReadLessonMutation.ReadLesson(
      __typename = __typename,
      id = id,
      read = read
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReadLessonMutation.ReadLesson
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("read")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.read)
  }

  /**
   * Each name's position must match its branch number in fromJson; reordering this list without
   * the branches would send values to the wrong adapter.
   */
  val RESPONSE_NAMES = listOf("__typename", "id", "read")
}
