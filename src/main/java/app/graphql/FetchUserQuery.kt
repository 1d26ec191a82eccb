/*
 * Describes the FetchUser GraphQL query for the Apollo runtime: two optional variables, the typed
 * result tree, and the hooks the runtime calls. UserIdentityWriter writes the variables,
 * UserDataAdapter parses the response into Data, and rootField takes its compiled selections from
 * the aliased UserQuery object. The operation text, name and id are fixed strings, so instances
 * differ only in their variables.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters.UserDataAdapter
import app.graphql.adapters.UserIdentityWriter
import app.graphql.fragment.FollowStatusFields
import app.graphql.fragment.PhaseFields
import app.graphql.fragment.UserFields
import app.graphql2.UserQuery as FetchUserQuerySelections
import java.util.UUID

/**
 * Both variables default to Optional.Absent; the document declares $id and $username without "!", so
 * either or both may be left out.
 */
data class FetchUserQuery(
    val id: Optional<UUID?> = Optional.Absent,
    val username: Optional<String?> = Optional.Absent
): Query<FetchUserQuery.Data> {
    /**
     * user is nullable, so callers must handle a response that carries no user object.
     */
    data class Data(
        val user: User?
    ): Query.Data
    /**
     * Mirrors the query's user selection: __typename and id are non-null, while the counts and the
     * three nested objects may be null. userFields holds the UserFields fragment data read from
     * the same JSON object, so fields such as username are reached through it rather than directly
     * on User.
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
    /**
     * One element per entry of phases; a null list and an empty list are different results.
     */
    data class Phase(
        val __typename: String,
        val id: UUID,
        val phaseFields: PhaseFields
    )
    /**
     * IAmFollowed and IAmFollowing have the same shape and both wrap FollowStatusFields, but stay
     * separate types so each field keeps its own class.
     */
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
    override fun rootField(): CompiledField {
        /**
         * The selections sit under a field named "data" typed as the schema's Query root, matching
         * the top level of the response that the adapter reads.
         */
        return CompiledField.Builder("data", app.graphql.type.Query.type).selections(FetchUserQuerySelections.rootSelections).build()
    }

    // Writes the query variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Passes this whole instance so the writer can read both id and username; withDefaults is
        // forwarded unchanged.
        UserIdentityWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Adapter for the response data
    override fun adapter(): Adapter<Data> {
        // obj() wraps the field-level adapter so it reads and writes the enclosing JSON object.
        return UserDataAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        // The id is a constant and does not depend on the variables, so every FetchUserQuery
        // instance reports the same value.
        return "046699a7ee1c8cd762c72634943be2397d68d9557e8c3107c3dc230986c539ce"
    }

    // Operation document
    override fun document(): String = Companion.document()

    // Operation name
    override fun name(): String {
        return "FetchUser"
    }

    companion object {
        /**
         * On the companion, so the text can be read without an instance. Because raw strings have
         * no escapes, ${'$'}id yields the literal $id. The operation is followed by the
         * UserFields, PhaseFields and FollowStatusFields fragments, each written out once.
         */
        fun document(): String {
            return """query FetchUser(${'$'}id: UUID, ${'$'}username: String) { user(id: ${'$'}id, username: ${'$'}username) { __typename ...UserFields recordsCount followingCount followersCount phases { __typename ...PhaseFields id } iAmFollowed { __typename ...FollowStatusFields id } iAmFollowing { __typename ...FollowStatusFields id } id } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment PhaseFields on Phase { __typename id createdAt updatedAt slope duration offset }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }"""
        }

    }

}
