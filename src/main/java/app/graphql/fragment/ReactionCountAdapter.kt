package app.graphql.fragment

object ReactionCountAdapter : K4.a_2<Fragments.ReactionCount> {
    val FIELD_NAMES = listOf("__typename", "reaction", "count")

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): Fragments.ReactionCount {
        var __typename: String? = null
        var reaction: String? = null
        var count: Int? = null
        while (true) {
            // Branch numbers follow FIELD_NAMES; a repeated field overwrites the earlier value.
            when (reader.e2(FIELD_NAMES)) {
                0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> reaction = K4.b_2.a.a(reader, customScalarAdapters)
                2 -> count = K4.b_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each check reports the missing required field and throws.
        if (__typename == null) {
            K4.f_2.a(reader, "__typename")
        }
        if (reaction == null) {
            K4.f_2.a(reader, "reaction")
        }
        if (count == null) {
            K4.f_2.a(reader, "count")
        }
        // Reaching here means all three fields were read; a count of zero passes the null check,
        // and only an absent field fails.
        return Fragments.ReactionCount(__typename, reaction, count)
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: Fragments.ReactionCount) {
        // Written in the order of FIELD_NAMES, each name before its value.
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.a0("reaction")
        K4.b_2.a.b(writer, customScalarAdapters, value.reaction)
        writer.a0("count")
        K4.b_2.b.b(writer, customScalarAdapters, value.count)
    }
}
