package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.ReadLessonMutation

object ReadStatusInputAdapter {
    /**
     * Writes both fields on every call, id before read, with no optional-value checks.
     */
    fun write(writer: O4.g_2, value: ReadLessonMutation, customScalarAdapters: K4.A_2, assumeOptionalValues: Boolean) {
            writer.a0("id")
            UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
            writer.a0("read")
            K4.b_2.f.b(writer, customScalarAdapters, value.read)
    }
}
