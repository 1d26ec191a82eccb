package app.graphql.fragment

import app.apollo.UuidAdapters
import java.util.UUID

object ReactionFieldsAdapter : K4.a_2<Fragments.ReactionFields> {
    val FIELD_NAMES = listOf("__typename", "id", "reaction")

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): Fragments.ReactionFields {
        var __typename: String? = null
        var id: UUID? = null
        var reaction: String? = null
        while (true) {
            // Branch numbers follow FIELD_NAMES order; fields may arrive in any order, and a
            // repeated field keeps its last value.
            when (reader.e2(FIELD_NAMES)) {
                0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                2 -> reaction = K4.b_2.a.a(reader, customScalarAdapters)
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
        if (reaction == null) {
            K4.f_2.a(reader, "reaction")
        }
        // The nullable locals pass as non-null only because each failure call above never returns.
        return Fragments.ReactionFields(__typename, id, reaction)
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: Fragments.ReactionFields) {
        // Written in FIELD_NAMES order, each name before its value.
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
        writer.a0("reaction")
        K4.b_2.a.b(writer, customScalarAdapters, value.reaction)
    }
}
