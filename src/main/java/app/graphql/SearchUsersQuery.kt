/*
 * Defines the SearchUsers GraphQL query for an Apollo client. It takes a required search text and
 * an optional chat flag, and it returns a list of user edges that carry follow status in both
 * directions. The client takes the operation text from document() and writes the variables through
 * serializeVariables. It then parses the response with adapter() into the nested Data classes,
 * whose shape must mirror the selections in DOCUMENT.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import api.graphql.QueryArguments
import app.graphql.adapters.TextInputVariablesWriter
import app.graphql.adapters.UsersQueryAdapter
import app.graphql.fragment.FollowStatusFields
import app.graphql.fragment.UserFields
import app.graphql2.UsersQuery
import java.util.UUID

/**
 * chat uses Apollo's Optional, so leaving the flag Absent is distinct from sending Present(null).
 * textInput is a plain non-null String because the document declares $textInput as String!.
 */
data class SearchUsersQuery(val textInput: String, val chat: Optional<Boolean?>) : Query<SearchUsersQuery.Data> {
    override fun document(): String = DOCUMENT

    override fun name(): String = "SearchUsers"

    override fun id(): String = "4b1d72ea5cca5ed10ce2bb2d631eb2b9ad9893602f5ff902c8309c7c078398f4"

    // Writes the query variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writing the variables is delegated; withDefaultValues and the scalar adapters are passed
        // along unchanged, so the writer alone controls how an Absent chat value is emitted.
        TextInputVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Adapter for the response data
    override fun adapter(): Adapter<Data> = UsersQueryAdapter.obj()

    // Root "data" field with the query's selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryArguments.queryType)
        .selections(UsersQuery.selections)
        .build()

    data class Data(
        val users: Users
    ) : Query.Data

    data class Users(
        val __typename: String,
        val edges: List<Edge>
    )

    data class Edge(
        val __typename: String,
        val node: Node
    )

    /**
     * iAmFollowing and iAmFollowed can each be null in the response. When present, each carries
     * the FollowStatusFields fragment plus its own id.
     */
    data class Node(
        val __typename: String,
        val iAmFollowing: IAmFollowing?,
        val iAmFollowed: IAmFollowed?,
        val id: UUID,
        val userFields: UserFields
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

    companion object {
        /**
         * The operation text is followed by the UserFields and FollowStatusFields fragment
         * definitions because the query spreads both, and dropping either would leave a spread
         * with no definition. Any selection added here also needs a matching property in the data
         * classes above and in the response adapter.
         */
        val DOCUMENT: String
            get() = "query SearchUsers(\$textInput: String!, \$chat: Boolean) { users(search: \$textInput, chat: \$chat) { __typename edges { __typename node { __typename ...UserFields iAmFollowing { __typename ...FollowStatusFields id } iAmFollowed { __typename ...FollowStatusFields id } id } } } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }"
    }
}
