/*
 * Describes the Follow GraphQL mutation: one required UUID variable, the typed result, and the
 * hooks the Apollo runtime calls. FollowResponseAdapter writes the variable, FollowAdapter parses
 * the response into Data, and rootField takes its selections from the aliased BuddyFollowMutation
 * object.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters.FollowAdapter
import app.graphql.adapters.FollowResponseAdapter
import app.graphql.fragment.BuddyFields
import app.graphql.fragment.FollowStatusFields
import app.graphql2.BuddyFollowMutation as FollowMutationSelections
import java.util.UUID

/**
 * id is non-null, matching the UUID! declaration in the document.
 */
data class FollowMutation(
    val id: UUID
): Mutation<FollowMutation.Data> {
    /**
     * Unlike FetchUserQuery.Data, follow is non-null here, so Data cannot be built without it.
     */
    data class Data(
        val follow: Follow
    ): Mutation.Data
    /**
     * buddyFields holds the BuddyFields fragment data read from the same object as buddy and id.
     */
    data class Follow(
        val __typename: String,
        val buddy: Buddy,
        val id: UUID,
        val buddyFields: BuddyFields
    )
    /**
     * A small direct selection next to the fragment: followersCount and iAmFollowing let the
     * followed user's counts and follow state be read from this result.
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
    override fun rootField(): CompiledField {
        /**
         * Same wrapping as the queries, but typed as the schema's Mutation root.
         */
        return CompiledField.Builder("data", app.graphql.type.Mutation.type).selections(FollowMutationSelections.rootSelections).build()
    }

    // Writes the mutation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Passes this instance so the writer can read id; withDefaults is forwarded unchanged.
        FollowResponseAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Adapter for the response data
    override fun adapter(): Adapter<Data> {
        return FollowAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        return "73c1718735687153326270d9494d85246d07ba08e907d738ff6f561f3d6eaea7"
    }

    // Operation document
    override fun document(): String = Companion.document()

    // Operation name
    override fun name(): String {
        return "Follow"
    }

    companion object {
        fun document(): String {
            // UserFields appears even though the mutation never spreads it directly, because
            // BuddyFields spreads it inside buddy; all three fragments are written out once after
            // the operation.
            return """mutation Follow(${'$'}id: UUID!) { follow(id: ${'$'}id) { __typename ...BuddyFields buddy { __typename id followersCount iAmFollowing { __typename ...FollowStatusFields id } } id } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment BuddyFields on Buddy { __typename id createdAt updatedAt status buddy { __typename ...UserFields id } }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }"""
        }
    }
}
