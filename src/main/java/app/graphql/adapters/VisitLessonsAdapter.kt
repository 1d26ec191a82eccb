package app.graphql.adapters

import app.graphql.VisitLessonsMutation.Data
import app.graphql.VisitLessonsMutation.VisitLessons
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object VisitLessonsAdapter : Adapter<Data> {
  /**
   * Only one name is listed, so any index from reader.selectName other than 0 ends the loop.
   */
  val RESPONSE_NAMES: List<String> = listOf("visitLessons")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var visitLessons: VisitLessons? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> visitLessons = ChatMemberAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A response without visitLessons is passed to missingField before Data is built.
    if (visitLessons == null) {
      missingField(reader, "visitLessons")
    }

    return Data(
      visitLessons = visitLessons
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("visitLessons")
    ChatMemberAdapter.obj(true).toJson(writer, customScalarAdapters, value.visitLessons)
  }
}
