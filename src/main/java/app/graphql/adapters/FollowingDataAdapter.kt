package app.graphql.adapters

import app.graphql.FetchFollowingQuery

object FollowingDataAdapter : K4.a_2<FetchFollowingQuery.Data> {
    
    /**
     * The only response field, matched as index 0 below.
     */
    val RESPONSE_NAMES = listOf("following")
    
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchFollowingQuery.Data {
        var following: FetchFollowingQuery.Following? = null

        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                // Any other index ends the loop. A missing following is passed by name to
                // K4.f_2.a.
                0 -> following = K4.b_2.d(PageConnectionAdapter3, false, 1, null)
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }

        return FetchFollowingQuery.Data(
            following = following ?: K4.f_2.a(reader, "following")
        )
    }
    
    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: FetchFollowingQuery.Data) {
        writer.a0("following")
        // This must match the read side's construction so that output reads back unchanged.
        K4.b_2.d(PageConnectionAdapter3, false, 1, null).b(
            writer,
            customScalarAdapters,
            value.following
        )
    }
}
