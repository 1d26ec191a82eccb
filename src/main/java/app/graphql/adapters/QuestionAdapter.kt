/*
 * Converts one FAQ entry, a FetchFAQQuery.Faq, between JSON and Kotlin. fromJson fills __typename,
 * id, question, position and answer as their keys appear, each through its own adapter, and then
 * requires all five. writeValue writes them back in RESPONSE_NAMES order with the same adapters.
 * The caller opens and closes the object, and no fragment is read, so there is no rewind.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchFAQQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID
import slate.Document
import slate.SlateAdapter

object QuestionAdapter : Adapter<FetchFAQQuery.Faq> {
    /**
     * Each name's position is the branch number that stores it, from __typename at 0 to answer at
     * 4. The list and the branches must change together.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "question", "position", "answer")

    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            FetchFAQQuery.Faq {
        var typename: String? = null
        var id: UUID? = null
        var question: String? = null
        var position: Int? = null
        // answer holds a slate Document rather than a plain string, and SlateAdapter builds it.
        var answer: Document? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                2 -> question = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                // answer is read with SlateAdapter.fromJson and written with
                // SlateAdapter.toJson, so change both together.
                4 -> answer = SlateAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All five fields are required and are checked in argument order. An entry missing both
        // question and answer therefore fails on question.
        return FetchFAQQuery.Faq(
                __typename = typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                question = question ?: missingField(reader, "question"),
                position = position ?: missingField(reader, "position"),
                answer = answer ?: missingField(reader, "answer")
        )
    }

    @Suppress("DuplicatedCode")
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FetchFAQQuery.Faq
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FetchFAQQuery.Faq
    ) {
        // Keys are written in RESPONSE_NAMES order, each through the adapter that reads it in
        // fromJson.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("question")
        StringAdapter.toJson(writer, customScalarAdapters, value.question)

        writer.name("position")
        IntAdapter.toJson(writer, customScalarAdapters, value.position)

        writer.name("answer")
        SlateAdapter.toJson(writer, customScalarAdapters, value.answer)
    }
}
