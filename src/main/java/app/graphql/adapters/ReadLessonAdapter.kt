/*
 * Reads and writes the data root of ReadLessonMutation, whose single required field, readLesson,
 * is handled by LessonReadAdapter.
 */
package app.graphql.adapters

import app.graphql.ReadLessonMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ReadLessonAdapter : Adapter<ReadLessonMutation.Data> {
  @Suppress("UNUSED_PARAMETER")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReadLessonMutation.Data {
    var maybe_readLesson: ReadLessonMutation.ReadLesson? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps LessonReadAdapter without buffering. That adapter never rewinds, so reading
        // the stream straight through is enough.
        0 -> maybe_readLesson = LessonReadAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent readLesson makes missingField end the parse, so the returned Data always holds a
    // value.
    val readLesson = maybe_readLesson
    if(readLesson == null) {
      missingField(reader, "readLesson")
    }
    return ReadLessonMutation.Data(
      readLesson = readLesson
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReadLessonMutation.Data
  ) {
    writer.name("readLesson")
    LessonReadAdapter.obj().toJson(writer, customScalarAdapters, value.readLesson)
  }

  val RESPONSE_NAMES = listOf("readLesson")
}
