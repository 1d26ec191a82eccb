/*
 * Reads and writes the FAQ query data, whose only field is the nullable faq object that
 * QuestionAdapter handles inside obj().
 */
package app.graphql.adapters

import app.graphql.FetchFAQQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object FaqQueryAdapter : Adapter<FetchFAQQuery.Data> {
    val RESPONSE_NAMES = listOf("faq")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchFAQQuery.Data {
        var faq: FetchFAQQuery.Faq? = null

        // Unknown names are skipped, and the loop stops at -1 when the object ends. Nothing is
        // required, so a response without faq gives Data(faq = null).
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> faq = QuestionAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return FetchFAQQuery.Data(faq = faq)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchFAQQuery.Data) {
        writer.name("faq")
        QuestionAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.faq)
    }
}
