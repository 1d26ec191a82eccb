package app.graphql.adapters

import app.graphql.RecordComments

/**
 * Paging state of the record comments connection: two flags and two cursors.
 */
object PageInfoAdapter4 : K4.a_2<RecordComments.PageInfo> {
    /**
     * Branch N below assigns the field at index N here. 0 is __typename, 1 and 2 are the flags,
     * and 3 and 4 are the cursors.
     */
    val RESPONSE_NAMES = listOf("__typename", "hasPreviousPage", "hasNextPage", "startCursor",
        "endCursor")

    @Suppress("DuplicatedCode")
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
            RecordComments.PageInfo {
        var typename: String? = null
        var hasPreviousPage: Boolean? = null
        var hasNextPage: Boolean? = null
        var startCursor: String? = null
        var endCursor: String? = null
        // Example: if only branches 2 and 4 run, hasNextPage and endCursor are set. The other
        // three fields then reach their fallbacks below.
        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                // Both flags use K4.b_2.f. Both cursors use K4.b_2.a, the same as __typename.
                1 -> hasPreviousPage = K4.b_2.f.a(reader, customScalarAdapters)
                2 -> hasNextPage = K4.b_2.f.a(reader, customScalarAdapters)
                3 -> startCursor = K4.b_2.a.a(reader, customScalarAdapters)
                4 -> endCursor = K4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return RecordComments.PageInfo(
                typename = typename ?: K4.f_2.a(reader, "__typename"),
                hasPreviousPage = hasPreviousPage ?: K4.f_2.a(reader, "hasPreviousPage"),
                hasNextPage = hasNextPage ?: K4.f_2.a(reader, "hasNextPage"),
                startCursor = startCursor ?: K4.f_2.a(reader, "startCursor"),
                endCursor = endCursor ?: K4.f_2.a(reader, "endCursor")
        )
    }

    @Suppress("DuplicatedCode")
    override fun b(
            writer: O4.g_2,
            customScalarAdapters: K4.A_2,
            value: RecordComments.PageInfo
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
            writer: O4.g_2,
            customScalarAdapters: K4.A_2,
            value: RecordComments.PageInfo
    ) {
        // Keys are written in RESPONSE_NAMES order, and each key comes before its value.
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.typename)

        writer.a0("hasPreviousPage")
        K4.b_2.f.b(writer, customScalarAdapters, value.hasPreviousPage)

        writer.a0("hasNextPage")
        K4.b_2.f.b(writer, customScalarAdapters, value.hasNextPage)

        writer.a0("startCursor")
        K4.b_2.a.b(writer, customScalarAdapters, value.startCursor)

        writer.a0("endCursor")
        K4.b_2.a.b(writer, customScalarAdapters, value.endCursor)
    }
}
