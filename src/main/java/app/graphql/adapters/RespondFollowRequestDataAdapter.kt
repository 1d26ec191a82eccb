package app.graphql.adapters

import app.graphql.RespondFollowRequestMutation

/**
 * Top-level data of the follow-request response, which holds the single field
 * respondFollowRequest.
 */
object RespondFollowRequestDataAdapter : K4.a_2<RespondFollowRequestMutation.RespondFollowRequestData> {
    val RESPONSE_NAMES = listOf("respondFollowRequest")

    @Suppress("DuplicatedCode")
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
            RespondFollowRequestMutation.RespondFollowRequestData {
        var respondFollowRequest: RespondFollowRequestMutation.RespondFollowRequestField? = null
        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                // writeValue builds the same wrapped OwnedNodeAdapter with the same true flag.
                // Changing one side alone makes read and write disagree.
                0 -> respondFollowRequest =
                    K4.b_2.c(OwnedNodeAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If branch 0 never ran, the value falls back to K4.f_2.a with the response name.
        return RespondFollowRequestMutation.RespondFollowRequestData(
            respondFollowRequest = respondFollowRequest ?: K4.f_2.a(reader,
                "respondFollowRequest")
        )
    }

    @Suppress("DuplicatedCode")
    override fun b(
            writer: O4.g_2,
            customScalarAdapters: K4.A_2,
            value: RespondFollowRequestMutation.RespondFollowRequestData
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
            writer: O4.g_2,
            customScalarAdapters: K4.A_2,
            value: RespondFollowRequestMutation.RespondFollowRequestData
    ) {
        writer.a0("respondFollowRequest")
        K4.b_2.c(OwnedNodeAdapter, true).b(
            writer, customScalarAdapters, value.respondFollowRequest)
    }
}
