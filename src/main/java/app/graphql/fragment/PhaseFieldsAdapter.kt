package app.graphql.fragment

import app.apollo.UuidAdapters
import java.util.UUID

object PhaseFieldsAdapter : K4.a_2<PhaseFields> {
    val FIELD_NAMES = listOf("__typename", "id", "createdAt", "updatedAt", "slope", "duration", "offset")

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): PhaseFields {
        var __typename: String? = null
        var id: UUID? = null
        var createdAt: Xa.n_2? = null
        var updatedAt: Xa.n_2? = null
        var slope: Double? = null
        var duration: Double? = null
        var offset: Double? = null
        while (true) {
            // Branch numbers match positions in FIELD_NAMES, so inserting or reordering a name
            // means renumbering every branch after it. A field sent twice keeps its last value.
            when (reader.e2(FIELD_NAMES)) {
                0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                2 -> createdAt = I4.a_2.a.a(reader, customScalarAdapters)
                3 -> updatedAt = I4.a_2.a.a(reader, customScalarAdapters)
                // slope, duration and offset share one adapter; a zero is a real value, and only
                // an absent field stays null.
                4 -> slope = K4.b_2.c.a(reader, customScalarAdapters)
                5 -> duration = K4.b_2.c.a(reader, customScalarAdapters)
                6 -> offset = K4.b_2.c.a(reader, customScalarAdapters)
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
        if (slope == null) {
            K4.f_2.a(reader, "slope")
        }
        if (duration == null) {
            K4.f_2.a(reader, "duration")
        }
        if (offset == null) {
            K4.f_2.a(reader, "offset")
        }
        // Reached only when all seven fields were found; the failure calls above never return,
        // which lets the locals pass as non-null.
        return PhaseFields(__typename, id, createdAt, updatedAt, slope, duration, offset)
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: PhaseFields) {
        // Writes every field, in FIELD_NAMES order.
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
        writer.a0("createdAt")
        I4.a_2.a.d(writer, customScalarAdapters, value.createdAt)
        writer.a0("updatedAt")
        I4.a_2.a.d(writer, customScalarAdapters, value.updatedAt)
        writer.a0("slope")
        K4.b_2.c.b(writer, customScalarAdapters, value.slope)
        writer.a0("duration")
        K4.b_2.c.b(writer, customScalarAdapters, value.duration)
        writer.a0("offset")
        K4.b_2.c.b(writer, customScalarAdapters, value.offset)
    }
}
