package app.graphql

import K4.A_2
import K4.X_2
import K4.Z_2
import K4.a_2
import K4.b_2
import K4.r_2
import O4.g_2
import app.graphql.adapters.UserDataAdapter
import app.graphql.adapters.UserIdentityWriter
import app.graphql.fragment.FollowStatusFields
import app.graphql.fragment.PhaseFields
import app.graphql.fragment.UserFields
import app.graphql.selections.FetchUserQuerySelections
import app.graphql.type.Query
import java.util.UUID

/**
 * Both variables default to X_2.a_2.b; the document declares $id and $username without "!", so
 * either or both may be left out.
 */
data class FetchUserQuery(
    val id: X_2<UUID?> = X_2.a_2.b,
    val username: X_2<String?> = X_2.a_2.b
): Z_2<FetchUserQuery.Data> {
    /**
     * user may be null, so callers must handle a missing user.
     */
    data class Data(
        val user: User?
    ): Z_2.a_2
    /**
     * Fields from the UserFields spread are held in userFields. The counts, the phases list and
     * both follow statuses may be null.
     */
    data class User(
        val __typename: String,
        val recordsCount: Int?,
        val followingCount: Int?,
        val followersCount: Int?,
        val phases: List<Phase>?,
        val iAmFollowed: IAmFollowed?,
        val iAmFollowing: IAmFollowing?,
        val id: UUID,
        val userFields: UserFields
    )
    data class Phase(
        val __typename: String,
        val id: UUID,
        val phaseFields: PhaseFields
    )
    data class IAmFollowed(
        val __typename: String,
        val id: UUID,
        val followStatusFields: FollowStatusFields
    )
    data class IAmFollowing(
        val __typename: String,
        val id: UUID,
        val followStatusFields: FollowStatusFields
    )

    // Root "data" field with its selections
    override fun a(): r_2 {
        return r_2.a_2("data", Query.type).d(FetchUserQuerySelections.root).b()
    }

    // Writes the query variables
    override fun b(
        writer: g_2,
        customScalarAdapters: A_2,
        withDefaults: Boolean
    ) {
        UserIdentityWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Adapter for the response data
    override fun c(): a_2<Data> {
        return b_2.d(UserDataAdapter, false)
    }

    // Operation id
    override fun d(): String {
        // Fixed literal kept apart from document(); editing the query text does not change this
        // value.
        return "046699a7ee1c8cd762c72634943be2397d68d9557e8c3107c3dc230986c539ce"
    }

    // Operation document
    override fun e(): String = document()

    // Operation name
    override fun f(): String {
        return "FetchUser"
    }

    companion object {
        fun document(): String {
            // ${'$'} yields a literal dollar sign, since raw strings have no backslash escape.
            // Every fragment spread in the query is defined after it in the same string.
            return """query FetchUser(${'$'}id: UUID, ${'$'}username: String) { user(id: ${'$'}id, username: ${'$'}username) { __typename ...UserFields recordsCount followingCount followersCount phases { __typename ...PhaseFields id } iAmFollowed { __typename ...FollowStatusFields id } iAmFollowing { __typename ...FollowStatusFields id } id } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment PhaseFields on Phase { __typename id createdAt updatedAt slope duration offset }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }"""
        }

    }

}
