package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.AcceptInputWriter
import app.graphql.adapters.RespondFollowRequestDataAdapter
import app.graphql.fragment.BuddyFields
import app.graphql.fragment.FollowStatusFields
import java.util.UUID

data class RespondFollowRequestMutation(
    val id: UUID,
    val accept: Boolean
) : K4.Q_2<RespondFollowRequestMutation.Data> {
    override fun e(): String = DOCUMENT

    override fun d(): String = "8db3440fd55134c528f159e2f37bed790d516c76152b02d028ef04d29f5d8612"

    override fun f(): String = "RespondFollowRequest"

    override fun c(): K4.a_2<Data> = K4.d(RespondFollowRequestDataAdapter)

    override fun a(): K4.r_2 = K4.r_2.a_2("data", MutationType.type).d(
        app.graphql2.RespondFollowRequestMutation.selections
    ).b()

    override fun b(
        writer: O4.g_2,
        customScalarAdapters: K4.A_2,
        withDefaultValues: Boolean,
    ) {
        AcceptInputWriter.instance.writeAcceptInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val respondFollowRequest: RespondFollowRequest
    ) : K4.Q_2.a_2

    data class RespondFollowRequest(
        val __typename: String,
        val owner: Owner,
        val id: UUID,
        val buddyFields: BuddyFields,
    )

    /**
     * Only the fields selected directly under owner live here, and iAmFollowed may be null. Data
     * spread in through BuddyFields is read via buddyFields instead.
     */
    data class Owner(
        val __typename: String,
        val id: UUID,
        val iAmFollowed: IAmFollowed?,
    )

    data class IAmFollowed(
        val __typename: String,
        val id: UUID,
        val followStatusFields: FollowStatusFields,
    )

    companion object {
        /**
         * Both variables are declared non-null, so id and accept must always be sent. BuddyFields
         * selects the buddy side while the operation selects owner. UserFields is defined here
         * because BuddyFields spreads it.
         */
        val DOCUMENT: String
            get() = "mutation RespondFollowRequest(\$id: UUID!, \$accept: Boolean!) { respondFollowRequest(id: \$id, accept: \$accept) { __typename ...BuddyFields owner { __typename id iAmFollowed { __typename ...FollowStatusFields id } } id } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment BuddyFields on Buddy { __typename id createdAt updatedAt status buddy { __typename ...UserFields id } }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }"
    }
}
