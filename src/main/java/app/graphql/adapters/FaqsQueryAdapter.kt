package app.graphql.adapters

import app.graphql.FetchFAQsQuery

/**
 * Top-level FAQ list data. The faqs object is handled by EdgeListAdapter.
 */
object FaqsQueryAdapter : K4.a_2<FetchFAQsQuery.Data> {
    val RESPONSE_NAMES = listOf("faqs")

    @Suppress("DuplicatedCode")
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
            FetchFAQsQuery.Data {
        var faqs: FetchFAQsQuery.Faqs? = null
        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                // Unlike the other adapters here, c gets no second argument. writeValue wraps it
                // the same way.
                0 -> faqs = K4.b_2.c(EdgeListAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing faqs goes to K4.f_2.a with its response name.
        return FetchFAQsQuery.Data(faqs = faqs ?: K4.f_2.a(reader, "faqs"))
    }

    @Suppress("DuplicatedCode")
    override fun b(
            writer: O4.g_2,
            customScalarAdapters: K4.A_2,
            value: FetchFAQsQuery.Data
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
            writer: O4.g_2,
            customScalarAdapters: K4.A_2,
            value: FetchFAQsQuery.Data
    ) {
        writer.a0("faqs")
        K4.b_2.c(EdgeListAdapter).b(writer, customScalarAdapters, value.faqs)
    }
}
