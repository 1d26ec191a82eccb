package app.graphql.adapters

import app.graphql.FetchFollowingQuery

object UserEdgeAdapter : K4.a_2<FetchFollowingQuery.Edge> {
    
    /**
     * Positions here are the indices matched in the when below.
     */
    val RESPONSE_NAMES = listOf("__typename", "node")
    
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchFollowingQuery.Edge {
        var typename: String? = null
        var node: FetchFollowingQuery.Node? = null

        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                // node uses K4.b_2.c(UserRelationshipAdapter, true). The write side below must use
                // the same arguments.
                1 -> node = K4.b_2.c(UserRelationshipAdapter, true)
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: either one missing goes by name to K4.f_2.a.
        return FetchFollowingQuery.Edge(
            typename = typename ?: K4.f_2.a(reader, "__typename"),
            node = node ?: K4.f_2.a(reader, "node")
        )
    }
    
    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: FetchFollowingQuery.Edge) {
        writer.a0("__typename")
        K4.b_2.a.b(
            writer,
            customScalarAdapters,
            value.typename
        )

        writer.a0("node")
        K4.b_2.c(UserRelationshipAdapter, true).b(
            writer,
            customScalarAdapters,
            value.node
        )
    }
}
