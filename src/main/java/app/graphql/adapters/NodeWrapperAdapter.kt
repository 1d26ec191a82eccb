package app.graphql.adapters

import app.graphql.FetchLibraryQuery

 /**
  * Same layout as NodeEdgeAdapter, but for FetchLibraryQuery, with IdentifiedFragmentAdapter
  * reading the node.
  */
 object NodeWrapperAdapter : K4.a_2<FetchLibraryQuery.Edge> {
    val RESPONSE_NAMES = listOf("__typename", "node")

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchLibraryQuery.Edge {
        var typename: String? = null
        var node: FetchLibraryQuery.Node? = null

        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                // The node is wrapped the same way in b, so both calls have to change together.
                1 -> node = K4.b_2.c<FetchLibraryQuery.Node>(IdentifiedFragmentAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A node still null after the loop goes to K4.f_2.a under "node".
        return FetchLibraryQuery.Edge(
            typename = typename ?: K4.f_2.a(reader, "__typename"),
            node = node ?: K4.f_2.a(reader, "node")
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: FetchLibraryQuery.Edge) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.a0("node")
        K4.b_2.c<FetchLibraryQuery.Node>(IdentifiedFragmentAdapter, true).b(writer, customScalarAdapters, value.node)
    }
}
