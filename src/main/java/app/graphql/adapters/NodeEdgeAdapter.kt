package app.graphql.adapters

import app.graphql.FetchBuddiesRecordsQuery

object NodeEdgeAdapter : K4.a_2<FetchBuddiesRecordsQuery.Edge> {
    val RESPONSE_NAMES = listOf("__typename", "node")

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchBuddiesRecordsQuery.Edge {
        var typename: String? = null
        var node: FetchBuddiesRecordsQuery.Node? = null

        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                // The node adapter is wrapped the same way here and in b, so change both together.
                1 -> node = K4.b_2.c<FetchBuddiesRecordsQuery.Node>(IdentifiedPairAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required. A node still null after the loop goes to K4.f_2.a under the
        // name "node".
        return FetchBuddiesRecordsQuery.Edge(
            typename = typename ?: K4.f_2.a(reader, "__typename"),
            node = node ?: K4.f_2.a(reader, "node")
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: FetchBuddiesRecordsQuery.Edge) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.a0("node")
        K4.b_2.c<FetchBuddiesRecordsQuery.Node>(IdentifiedPairAdapter, true).b(writer, customScalarAdapters, value.node)
    }
}
