package app.graphql.adapters

import app.graphql.FetchFAQsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Top-level FAQ list data. The faqs object is handled by UserFieldsAdapter.
 */
object FaqsQueryAdapter : Adapter<FetchFAQsQuery.Data> {
    val RESPONSE_NAMES = listOf("faqs")

    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            FetchFAQsQuery.Data {
        var faqs: FetchFAQsQuery.Faqs? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike the other adapters here, obj gets no argument. writeValue wraps it
                // the same way.
                0 -> faqs = UserFieldsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing faqs goes to missingField with its response name.
        return FetchFAQsQuery.Data(faqs = faqs ?: missingField(reader, "faqs"))
    }

    @Suppress("DuplicatedCode")
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FetchFAQsQuery.Data
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FetchFAQsQuery.Data
    ) {
        writer.name("faqs")
        UserFieldsAdapter.obj().toJson(writer, customScalarAdapters, value.faqs)
    }
}
