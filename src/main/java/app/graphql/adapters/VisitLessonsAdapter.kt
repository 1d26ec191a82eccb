package app.graphql.adapters

import app.graphql.VisitLessonsMutation.Data
import app.graphql.VisitLessonsMutation.VisitLessons

object VisitLessonsAdapter : K4.a_2<Data> {
  /**
   * Only one name is listed, so any index from reader.e2 other than 0 ends the loop.
   */
  val RESPONSE_NAMES: List<String> = listOf("visitLessons")

  override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): Data {
    var visitLessons: VisitLessons? = null
    loop@while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> visitLessons = K4.b_2.c(ChatMemberAdapter, true).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A response without visitLessons is passed to K4.f_2.a before Data is built.
    if (visitLessons == null) {
      K4.f_2.a(reader, "visitLessons")
    }

    return Data(
      visitLessons = visitLessons
    )
  }

  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: Data
  ) {
    writer.a0("visitLessons")
    K4.b_2.c(ChatMemberAdapter, true).b(writer, customScalarAdapters, value.visitLessons)
  }
}
