package app.graphql

import K4.A_2
import K4.Q_2
import K4.a_2
import K4.b_2
import K4.r_2
import O4.g_2
import app.graphql.adapters.FollowAdapter
import app.graphql.adapters.FollowResponseAdapter
import app.graphql.fragment.BuddyFields
import app.graphql.fragment.FollowStatusFields
import app.graphql.selections.FollowMutationSelections
import app.graphql.type.Mutation
import java.util.UUID

/**
 * id is non-null, matching $id: UUID! in the document.
 */
data class FollowMutation(
    val id: UUID
): Q_2<FollowMutation.Data> {
    /**
     * follow is declared non-null, so callers need no null check.
     */
    data class Data(
        val follow: Follow
    ): Q_2.a_2
    data class Follow(
        val __typename: String,
        val buddy: Buddy,
        val id: UUID,
        val buddyFields: BuddyFields
    )
    /**
     * Holds only the nested buddy selection; followersCount and iAmFollowing may be null.
     */
    data class Buddy(
        val __typename: String,
        val id: UUID,
        val followersCount: Int?,
        val iAmFollowing: IAmFollowing?
    )
    data class IAmFollowing(
        val __typename: String,
        val id: UUID,
        val followStatusFields: FollowStatusFields
    )

    // Root "data" field with its selections
    override fun a(): r_2 {
        return r_2.a_2("data", Mutation.type).d(FollowMutationSelections.root).b()
    }

    // Writes the mutation variables
    override fun b(
        writer: g_2,
        customScalarAdapters: A_2,
        withDefaults: Boolean
    ) {
        FollowResponseAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Adapter for the response data
    override fun c(): a_2<Data> {
        return b_2.d(FollowAdapter, false)
    }

    // Operation id
    override fun d(): String {
        // Fixed literal kept apart from document(); editing the mutation text does not change this
        // value.
        return "73c1718735687153326270d9494d85246d07ba08e907d738ff6f561f3d6eaea7"
    }

    // Operation document
    override fun e(): String = document()

    // Operation name
    override fun f(): String {
        return "Follow"
    }

    companion object {
        fun document(): String {
            // UserFields is defined here although the mutation never spreads it directly, because
            // BuddyFields spreads it; dropping it would leave an undefined fragment.
            return """mutation Follow(${'$'}id: UUID!) { follow(id: ${'$'}id) { __typename ...BuddyFields buddy { __typename id followersCount iAmFollowing { __typename ...FollowStatusFields id } } id } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment BuddyFields on Buddy { __typename id createdAt updatedAt status buddy { __typename ...UserFields id } }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }"""
        }
    }
}
