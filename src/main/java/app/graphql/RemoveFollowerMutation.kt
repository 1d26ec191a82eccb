/*
 * Describes the RemoveFollower GraphQL mutation for Apollo. The UUID held by the class becomes the
 * $id variable, and the query text in DOCUMENT is sent with it. RemoveFollowerDataAdapter parses
 * the reply into the nested Data classes. The client calls serializeVariables when it builds the
 * request and adapter() when it reads the response. rootField supplies the compiled selection tree
 * for the result.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.RemoveFollowerDataAdapter
import app.graphql.adapters.RemoveFollowerInputWriter
import app.graphql.fragment.BuddyRequestFields
import app.graphql.fragment.FollowStatusFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

data class RemoveFollowerMutation(
    val id: UUID
) : Mutation<RemoveFollowerMutation.Data> {
    override fun document(): String = DOCUMENT

    override fun id(): String = "608fdaf9060edd77c8ab2dc7ac9e0b4a1dd4e62814bed740df8504e4d4f20ccf"

    override fun name(): String = "RemoveFollower"

    override fun adapter(): Adapter<Data> = RemoveFollowerDataAdapter.obj()

    /**
     * The selections come from the object of the same name in app.graphql2, so that tree has to
     * list the same fields that DOCUMENT requests.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(
        app.graphql2.RemoveFollowerMutation.rootSelections
    ).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes this whole instance, so the writer reads id from it; withDefaultValues is passed
        // through unchanged.
        RemoveFollowerInputWriter.writeRemoveFollowerInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val removeFollower: RemoveFollower
    ) : Mutation.Data

    /**
     * Holds the Buddy record returned by the removal. The fields of the BuddyRequestFields spread
     * are kept in a nested object rather than flattened into this class.
     */
    data class RemoveFollower(
        val __typename: String,
        val owner: Owner,
        val id: UUID,
        val buddyRequestFields: BuddyRequestFields,
    )

    /**
     * followingCount and iAmFollowed are nullable types, so callers have to handle null for both.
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
         * Being a getter, this builds the string on each access. UserFields is appended because
         * BuddyRequestFields spreads it, and FollowStatusFields is appended because iAmFollowed
         * uses it.
         */
        val DOCUMENT: String
            get() = "mutation RemoveFollower(\$id: UUID!) { removeFollower(id: \$id) { __typename ...BuddyRequestFields owner { __typename id followingCount iAmFollowed { __typename ...FollowStatusFields id } } id } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment BuddyRequestFields on Buddy { __typename id createdAt updatedAt status owner { __typename ...UserFields id } }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }"
    }
}
