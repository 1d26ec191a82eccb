package app.graphql.adapters

import app.graphql.FetchLibraryQuery

/**
 * Top-level data for FetchLibraryQuery. Unlike the node adapters, it has no __typename, only the
 * faqs and lessons objects.
 */
object FaqsAndLessonsAdapter : K4.a_2<FetchLibraryQuery.Data> {
    val RESPONSE_NAMES = listOf("faqs", "lessons")

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchLibraryQuery.Data {
        var faqs: FetchLibraryQuery.Faqs? = null
        var lessons: FetchLibraryQuery.Lessons? = null

        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> faqs = K4.b_2.c(PageInfoHolderAdapter).a(reader, customScalarAdapters)
                1 -> lessons = K4.b_2.c(PageConnectionAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return FetchLibraryQuery.Data(
            faqs = faqs ?: K4.f_2.a(reader, "faqs"),
            lessons = lessons ?: K4.f_2.a(reader, "lessons")
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: FetchLibraryQuery.Data) {
        writer.a0("faqs")
        // Keys are written in RESPONSE_NAMES order, each wrapped exactly as when reading.
        K4.b_2.c(PageInfoHolderAdapter).b(writer, customScalarAdapters, value.faqs)
        writer.a0("lessons")
        K4.b_2.c(PageConnectionAdapter).b(writer, customScalarAdapters, value.lessons)
    }
}
