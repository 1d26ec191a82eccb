package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.FetchLessonsQuery
import app.graphql.fragment.LessonFieldsAdapter
import java.util.UUID

/**
 * Reads and writes a FetchLessonsQuery.Node from __typename and id, plus lesson fragment fields
 * taken from the same object.
 */
object ObjectWithIdAdapter : K4.a_2<FetchLessonsQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename", "id")

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchLessonsQuery.Node {
        var typename: String? = null
        var id: UUID? = null

        while (true) {
            // Branch numbers follow the order of RESPONSE_NAMES, so change both together. A
            // repeated field overwrites the earlier value.
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment fields are read from the same object
        reader.X()
        val lessonFields = LessonFieldsAdapter.read(reader, customScalarAdapters)

        return FetchLessonsQuery.Node(
            typename = typename ?: K4.f_2.a(reader, "__typename"),
            id = id ?: K4.f_2.a(reader, "id"),
            lessonFields = lessonFields
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: FetchLessonsQuery.Node) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)

        LessonFieldsAdapter.writeFields(writer, customScalarAdapters, value.lessonFields)
    }
}
