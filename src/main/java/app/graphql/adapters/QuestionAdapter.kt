package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.FetchFAQQuery
import java.util.UUID
import slate.Document
import slate.SlateAdapter

/**
 * Reads and writes one FAQ entry. The read loop and writeValue both use the five names listed
 * below.
 */
object QuestionAdapter : K4.a_2<FetchFAQQuery.Faq> {
    /**
     * Branch N in the when below assigns the field at index N of this list, so reordering the list
     * means renumbering the branches.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "question", "position", "answer")

    @Suppress("DuplicatedCode")
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
            FetchFAQQuery.Faq {
        var typename: String? = null
        var id: UUID? = null
        var question: String? = null
        var position: Int? = null
        var answer: Document? = null
        // Any result other than 0–4 ends the loop. A branch that runs twice keeps the last value
        // it read.
        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                2 -> question = K4.b_2.a.a(reader, customScalarAdapters)
                3 -> position = K4.b_2.b.a(reader, customScalarAdapters)
                // answer is read with SlateAdapter.fromJson and written with
                // SlateAdapter.writeDocument, so change both together.
                4 -> answer = SlateAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FetchFAQQuery.Faq(
                typename = typename ?: K4.f_2.a(reader, "__typename"),
                id = id ?: K4.f_2.a(reader, "id"),
                question = question ?: K4.f_2.a(reader, "question"),
                position = position ?: K4.f_2.a(reader, "position"),
                answer = answer ?: K4.f_2.a(reader, "answer")
        )
    }

    @Suppress("DuplicatedCode")
    override fun b(
            writer: O4.g_2,
            customScalarAdapters: K4.A_2,
            value: FetchFAQQuery.Faq
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
            writer: O4.g_2,
            customScalarAdapters: K4.A_2,
            value: FetchFAQQuery.Faq
    ) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.typename)

        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)

        writer.a0("question")
        K4.b_2.a.b(writer, customScalarAdapters, value.question)

        writer.a0("position")
        K4.b_2.b.b(writer, customScalarAdapters, value.position)

        writer.a0("answer")
        SlateAdapter.writeDocument(writer, customScalarAdapters, value.answer)
    }
}
