/*
 * Describes the RespondFollowRequest mutation, which answers the follow request with the given id,
 * with accept set to true or false. serializeVariables hands both constructor values to
 * AcceptInputWriter, which writes them as $id and $accept. RespondFollowRequestDataAdapter turns
 * the reply into Data. rootField builds its selection tree from the object of the same name in
 * app.graphql2, which has to match the fields requested in DOCUMENT.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.AcceptInputWriter
import app.graphql.adapters.RespondFollowRequestDataAdapter
import app.graphql.fragment.BuddyFields
import app.graphql.fragment.FollowStatusFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

data class RespondFollowRequestMutation(
    val id: UUID,
    val accept: Boolean
) : Mutation<RespondFollowRequestMutation.Data> {
    override fun document(): String = DOCUMENT

    override fun id(): String = "8db3440fd55134c528f159e2f37bed790d516c76152b02d028ef04d29f5d8612"

    override fun name(): String = "RespondFollowRequest"

    override fun adapter(): Adapter<Data> = RespondFollowRequestDataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(
        app.graphql2.RespondFollowRequestMutation.selections
    ).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // DOCUMENT declares both variables as non-null (UUID! and Boolean!), so the writer has to
        // emit both of them.
        AcceptInputWriter.writeAcceptInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val respondFollowRequest: RespondFollowRequest
    ) : Mutation.Data

    /**
     * Unlike the removal result, this spreads BuddyFields. In that fragment the nested user sits
     * under buddy rather than under owner.
     */
    data class RespondFollowRequest(
        val __typename: String,
        val owner: Owner,
        val id: UUID,
        val buddyFields: BuddyFields,
    )

    /**
     * This Owner selects no followingCount, so only iAmFollowed is refreshed. That field is
     * nullable.
     */
    data class Owner(
        val __typename: String,
        val id: UUID,
        val iAmFollowed: IAmFollowed?,
    )

    /**
     * Carries the current follow status through FollowStatusFields. The id is selected both inside
     * the spread and again next to it.
     */
    data class IAmFollowed(
        val __typename: String,
        val id: UUID,
        val followStatusFields: FollowStatusFields,
    )

    companion object {
        /**
         * UserFields has to be appended to the text because BuddyFields spreads it, and
         * FollowStatusFields is appended for the iAmFollowed selection.
         */
        val DOCUMENT: String
            get() = "mutation RespondFollowRequest(\$id: UUID!, \$accept: Boolean!) { respondFollowRequest(id: \$id, accept: \$accept) { __typename ...BuddyFields owner { __typename id iAmFollowed { __typename ...FollowStatusFields id } } id } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment BuddyFields on Buddy { __typename id createdAt updatedAt status buddy { __typename ...UserFields id } }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }"
    }
}
