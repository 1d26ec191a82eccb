package app.graphql.fragment

import app.apollo.UuidAdapters
import java.util.UUID

object RecordCommentFieldsAdapter : K4.a_2<RecordCommentFields> {
    val FIELD_NAMES = listOf("__typename", "id", "createdAt", "updatedAt", "user", "content")

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): RecordCommentFields {
        var __typename: String? = null
        var id: UUID? = null
        var createdAt: Xa.n_2? = null
        var updatedAt: Xa.n_2? = null
        // Stays null unless the user field appears, which the check below turns into a failure.
        var user: RecordCommentFields.User? = null
        var content: String? = null
        while (true) {
            // Branch numbers are positions in FIELD_NAMES, so changing the list means renumbering.
            // Fields may come in any order, and a repeated one keeps its last value.
            when (reader.e2(FIELD_NAMES)) {
                0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                2 -> createdAt = I4.a_2.a.a(reader, customScalarAdapters)
                3 -> updatedAt = I4.a_2.a.a(reader, customScalarAdapters)
                // The user object is read through a buffered object adapter.
                4 -> user = K4.b_2.c(TypenameIdAdapter, true).a(reader, customScalarAdapters)
                5 -> content = K4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each check reports the missing required field and throws.
        if (__typename == null) {
            K4.f_2.a(reader, "__typename")
        }
        if (id == null) {
            K4.f_2.a(reader, "id")
        }
        if (createdAt == null) {
            K4.f_2.a(reader, "createdAt")
        }
        if (updatedAt == null) {
            K4.f_2.a(reader, "updatedAt")
        }
        if (user == null) {
            K4.f_2.a(reader, "user")
        }
        if (content == null) {
            K4.f_2.a(reader, "content")
        }
        // Reached only with all six fields present; each failure call never returns, letting the
        // nullable locals pass as non-null.
        return RecordCommentFields(
            __typename = __typename,
            id = id,
            createdAt = createdAt,
            updatedAt = updatedAt,
            user = user,
            content = content
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: RecordCommentFields) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
        writer.a0("createdAt")
        I4.a_2.a.d(writer, customScalarAdapters, value.createdAt)
        writer.a0("updatedAt")
        I4.a_2.a.d(writer, customScalarAdapters, value.updatedAt)
        writer.a0("user")
        // Built the same way as in the read branch above; change both together.
        K4.b_2.c(TypenameIdAdapter, true).b(writer, customScalarAdapters, value.user)
        writer.a0("content")
        K4.b_2.a.b(writer, customScalarAdapters, value.content)
    }
}
