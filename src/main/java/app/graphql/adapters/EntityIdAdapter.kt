package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.RecordComments
import app.graphql.fragment.RecordCommentFieldsAdapter
import java.util.UUID

/**
 * The only fields read directly are __typename and id. Everything else comes from
 * RecordCommentFieldsAdapter.
 */
object EntityIdAdapter : K4.a_2<RecordComments.Node> {
    val RESPONSE_NAMES = listOf("__typename", "id")

    @Suppress("DuplicatedCode")
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
            RecordComments.Node {
        var typename: String? = null
        var id: UUID? = null
        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.X()
        // This runs once the loop is done with __typename and id. Its result becomes
        // recordCommentFields and has no fallback.
        val recordCommentFields = RecordCommentFieldsAdapter.read(reader, customScalarAdapters)
        return RecordComments.Node(
            typename = typename ?: K4.f_2.a(reader, "__typename"),
            id = id ?: K4.f_2.a(reader, "id"),
            recordCommentFields = recordCommentFields
        )
    }

    @Suppress("DuplicatedCode")
    override fun b(
            writer: O4.g_2,
            customScalarAdapters: K4.A_2,
            value: RecordComments.Node
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: O4.g_2, customScalarAdapters: K4.A_2, value: RecordComments.Node,
    ) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.typename)

        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)

        // The fragment fields get no key of their own. They follow id in the same object.
        RecordCommentFieldsAdapter.write(writer, customScalarAdapters, value.recordCommentFields)
    }
}
