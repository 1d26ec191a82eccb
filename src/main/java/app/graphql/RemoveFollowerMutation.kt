package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.RemoveFollowerDataAdapter
import app.graphql.adapters.RemoveFollowerInputWriter
import app.graphql.fragment.BuddyRequestFields
import app.graphql.fragment.FollowStatusFields
import java.util.UUID

data class RemoveFollowerMutation(
    val id: UUID
) : K4.Q_2<RemoveFollowerMutation.Data> {
    override fun e(): String = DOCUMENT

    override fun d(): String = "608fdaf9060edd77c8ab2dc7ac9e0b4a1dd4e62814bed740df8504e4d4f20ccf"

    override fun f(): String = "RemoveFollower"

    override fun c(): K4.a_2<Data> = K4.d(RemoveFollowerDataAdapter)

    override fun a(): K4.r_2 = K4.r_2.a_2("data", MutationType.type).d(
        app.graphql2.RemoveFollowerMutation.rootSelections
    ).b()

    override fun b(
        writer: O4.g_2,
        customScalarAdapters: K4.A_2,
        withDefaultValues: Boolean,
    ) {
        RemoveFollowerInputWriter.instance.writeRemoveFollowerInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val removeFollower: RemoveFollower
    ) : K4.Q_2.a_2

    data class RemoveFollower(
        val __typename: String,
        val owner: Owner,
        val id: UUID,
        val buddyRequestFields: BuddyRequestFields,
    )

    /**
     * Holds only fields selected directly under owner. followingCount and iAmFollowed are
     * nullable, so a response without them still maps.
     */
    data class Owner(
        val __typename: String,
        val id: UUID,
        val followingCount: Int?,
        val iAmFollowed: IAmFollowed?,
    )

    data class IAmFollowed(
        val __typename: String,
        val id: UUID,
        val followStatusFields: FollowStatusFields,
    )

    companion object {
        /**
         * Every fragment spread here is defined in this same string, including UserFields, which
         * only BuddyRequestFields spreads. The backslash keeps Kotlin from treating \$id as a
         * string template, so the literal $id variable reaches the document.
         */
        val DOCUMENT: String
            get() = "mutation RemoveFollower(\$id: UUID!) { removeFollower(id: \$id) { __typename ...BuddyRequestFields owner { __typename id followingCount iAmFollowed { __typename ...FollowStatusFields id } } id } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment BuddyRequestFields on Buddy { __typename id createdAt updatedAt status owner { __typename ...UserFields id } }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }"
    }
}
