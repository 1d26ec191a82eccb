/*
 * Describes a cursor-paginated GraphQL query for the following connection of one user id, and the
 * typed result it decodes into. Apollo calls serializeVariables to write userId and the four
 * paging Optionals through PaginationVariablesWriter. It then reads the response through
 * adapter(), which fills the nested Data, Following, PageInfo, Edge and Node classes. id(), name()
 * and document() return companion constants that never vary with the variables, so
 * serializeVariables is the only member here that reads instance state.
 */
package app.graphql

import api.graphql.QueryArguments
import app.graphql.adapters.FollowingDataAdapter
import app.graphql.adapters.PaginationVariablesWriter
import app.graphql.fragment.FollowStatusFields
import app.graphql.fragment.UserFields
import app.graphql2.FollowingSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * first and last are PaginationLimit in the document, and after and before are String.
 * Optional.Absent is Apollo's marker for a variable that was never set, which is distinct from
 * Present(null).
 */
data class FetchFollowingQuery(
  val userId: UUID,
  val first: Optional<Int?> = Optional.Absent,
  val after: Optional<String?> = Optional.Absent,
  val last: Optional<Int?> = Optional.Absent,
  val before: Optional<String?> = Optional.Absent,
) : Query<FetchFollowingQuery.Data> {
  override fun id(): String = FetchFollowingQuery.OPERATION_ID

  override fun name(): String = FetchFollowingQuery.OPERATION_NAME

  override fun document(): String = FetchFollowingQuery.document()

  /**
   * Hands this whole instance to PaginationVariablesWriter, so any change to the constructor
   * properties has to be matched there; customScalarAdapters and withDefaultValues pass through
   * unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = PaginationVariablesWriter.writeVariables(writer, this, customScalarAdapters,
      withDefaultValues)

  override fun adapter(): Adapter<Data> = FollowingDataAdapter.obj()

  /**
   * Builds the root field tree Apollo walks for this operation: a field named data of the shared
   * query type. Its selections come from FollowingSelections rather than from OPERATION_DOCUMENT,
   * so the two must be edited together.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryArguments.queryType).selections(
      FollowingSelections.followingField
  ).build()

  data class Data(
    val following: Following,
  ) : Query.Data

  data class Following(
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  /**
   * Both cursors are typed non-null, so a response carrying a null startCursor or endCursor cannot
   * be held by this class.
   */
  data class PageInfo(
    val __typename: String,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
    val startCursor: String,
    val endCursor: String,
  )

  data class Edge(
    val __typename: String,
    val node: Node,
  )

  /**
   * iAmFollowing and iAmFollowed are nullable, while userFields carries the UserFields fragment
   * spread on the same node.
   */
  data class Node(
    val __typename: String,
    val iAmFollowing: IAmFollowing?,
    val iAmFollowed: IAmFollowed?,
    val id: UUID,
    val userFields: UserFields,
  )

  data class IAmFollowing(
    val __typename: String,
    val id: UUID,
    val followStatusFields: FollowStatusFields,
  )

  data class IAmFollowed(
    val __typename: String,
    val id: UUID,
    val followStatusFields: FollowStatusFields,
  )

  companion object {
    const val OPERATION_ID: String =
        "a5bfaac6f0268727e9380163f6c2da71b7650e450a96be73201843eff303083c"

    const val OPERATION_NAME: String = "FetchFollowing"

    fun document(): String = OPERATION_DOCUMENT
  }
}

/**
 * Holds the query followed by both fragment definitions it spreads, so the text sent is complete
 * on its own; each ${'$'} yields a literal dollar sign for a GraphQL variable.
 */
private const val OPERATION_DOCUMENT: String = "query FetchFollowing(${'$'}userId: UUID!, ${'$'}first: PaginationLimit, ${'$'}after: String, ${'$'}last: PaginationLimit, ${'$'}before: String) { following(userId: ${'$'}userId, first: ${'$'}first, after: ${'$'}after, last: ${'$'}last, before: ${'$'}before) { __typename pageInfo { __typename hasPreviousPage hasNextPage startCursor endCursor } edges { __typename node { __typename ...UserFields iAmFollowing { __typename ...FollowStatusFields id } iAmFollowed { __typename ...FollowStatusFields id } id } } } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }"
