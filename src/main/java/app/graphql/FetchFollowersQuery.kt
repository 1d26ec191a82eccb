/*
 * Describes a paginated GraphQL query for the followers of one user, as an Apollo Kotlin Query. An
 * instance holds a required user id and four optional cursor arguments. serializeVariables passes
 * the instance to UserPageVariablesAdapter to write them, and document() and id() supply the query
 * text and a fixed operation id. Responses are parsed by FollowersAdapter into nested Data,
 * Followers, Edge and Node values, with PageInfo describing the page. Two instances with equal
 * arguments are equal and hash alike.
 */
package app.graphql

import app.graphql.adapters.FollowersAdapter
import app.graphql.adapters.UserPageVariablesAdapter
import app.graphql.fragment.FollowStatusFields
import app.graphql.fragment.UserFields
import app.graphql2.FollowersSelections
import app.graphql.type.QueryType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * Optional.Absent and Optional.Present(null) are distinct values, so a query built with an
 * explicit null argument is not equal to one left at the default.
 */
class FetchFollowersQuery(
  val userId: UUID,
  val first: Optional<Int?> = Optional.Absent,
  val after: Optional<String?> = Optional.Absent,
  val last: Optional<Int?> = Optional.Absent,
  val before: Optional<String?> = Optional.Absent,
) : Query<FetchFollowersQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID constant, not a value derived from the arguments, so every
   * instance reports the same id.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Goes through the queryText getter, which builds a new string on each call.
   */
  override fun document(): String = queryText

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole query object, so the adapter reads userId, first, after, last and before
    // from it; withDefaultValues is forwarded unchanged.
    UserPageVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Places FollowersSelections.followersField under a root "data" field typed as QueryType,
   * mirroring the followers selection in queryText.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
    .selections(FollowersSelections.followersField)
    .build()

  /**
   * obj() wraps FollowersAdapter so that it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = FollowersAdapter.obj()

  /**
   * The exact class check means an instance of any subclass never equals a FetchFollowersQuery,
   * even with the same arguments.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as FetchFollowersQuery
    if (userId != other.userId) return false
    if (first != other.first) return false
    if (after != other.after) return false
    if (last != other.last) return false
    if (before != other.before) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds the five arguments in declaration order as ((((u*31+f)*31+a)*31+l)*31+b), with Int
    // overflow wrapping. This uses the same fields as equals, so equal queries hash alike.
    var _hash = userId.hashCode()
    _hash = 31 * _hash + first.hashCode()
    _hash = 31 * _hash + after.hashCode()
    _hash = 31 * _hash + last.hashCode()
    _hash = 31 * _hash + before.hashCode()
    return _hash
  }

  override fun toString(): String = "FetchFollowersQuery(userId=$userId, first=$first, after=$after, last=$last, before=$before)"

  /**
   * Root of the parsed response, holding only the followers connection.
   */
  data class Data(
    val followers: Followers,
  ) : Query.Data

  /**
   * edges keeps the order in which the response lists them, and __typename is stored as received.
   */
  data class Followers(
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as Followers
      if (__typename != other.__typename) return false
      if (pageInfo != other.pageInfo) return false
      if (edges != other.edges) return false
      return true
    }

    override fun hashCode(): Int {
      var _hash = __typename.hashCode()
      _hash = 31 * _hash + pageInfo.hashCode()
      _hash = 31 * _hash + edges.hashCode()
      return _hash
    }

    override fun toString(): String = "Followers(__typename=$__typename, pageInfo=$pageInfo, edges=$edges)"
  }

  /**
   * All five fields are non-null. In the cursor convention this query follows, endCursor is sent
   * back as after with first to page forward, and startCursor as before with last to page back.
   */
  data class PageInfo(
    val __typename: String,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
    val startCursor: String,
    val endCursor: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as PageInfo
      if (__typename != other.__typename) return false
      if (hasPreviousPage != other.hasPreviousPage) return false
      if (hasNextPage != other.hasNextPage) return false
      if (startCursor != other.startCursor) return false
      if (endCursor != other.endCursor) return false
      return true
    }

    override fun hashCode(): Int {
      var _hash = __typename.hashCode()
      _hash = 31 * _hash + hasPreviousPage.hashCode()
      _hash = 31 * _hash + hasNextPage.hashCode()
      _hash = 31 * _hash + startCursor.hashCode()
      _hash = 31 * _hash + endCursor.hashCode()
      return _hash
    }

    override fun toString(): String = "PageInfo(__typename=$__typename, hasPreviousPage=$hasPreviousPage, hasNextPage=$hasNextPage, startCursor=$startCursor, endCursor=$endCursor)"
  }

  /**
   * Wraps one follower node together with the edge's own __typename.
   */
  data class Edge(
    val __typename: String,
    val node: Node,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as Edge
      if (__typename != other.__typename) return false
      if (node != other.node) return false
      return true
    }

    override fun hashCode(): Int {
      var _hash = __typename.hashCode()
      _hash = 31 * _hash + node.hashCode()
      return _hash
    }

    override fun toString(): String = "Edge(__typename=$__typename, node=$node)"
  }

  /**
   * userFields holds the fields of the UserFields fragment spread into the node. iAmFollowing and
   * iAmFollowed are nullable, unlike the other fields.
   */
  data class Node(
    val __typename: String,
    val iAmFollowing: IAmFollowing?,
    val iAmFollowed: IAmFollowed?,
    val id: UUID,
    val userFields: UserFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as Node
      if (__typename != other.__typename) return false
      if (iAmFollowing != other.iAmFollowing) return false
      if (iAmFollowed != other.iAmFollowed) return false
      if (id != other.id) return false
      if (userFields != other.userFields) return false
      return true
    }

    override fun hashCode(): Int {
      var _hash = __typename.hashCode()
      // A null relation contributes 0, so a node with both relations null still hashes
      // consistently with equals.
      _hash = 31 * _hash + (iAmFollowing?.hashCode() ?: 0)
      _hash = 31 * _hash + (iAmFollowed?.hashCode() ?: 0)
      _hash = 31 * _hash + id.hashCode()
      _hash = 31 * _hash + userFields.hashCode()
      return _hash
    }

    override fun toString(): String = "Node(__typename=$__typename, iAmFollowing=$iAmFollowing, iAmFollowed=$iAmFollowed, id=$id, userFields=$userFields)"
  }

  /**
   * Holds a Buddy object whose FollowStatusFields fragment supplies updatedAt and status beside
   * the separately selected id.
   */
  data class IAmFollowing(
    val __typename: String,
    val id: UUID,
    val followStatusFields: FollowStatusFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as IAmFollowing
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (followStatusFields != other.followStatusFields) return false
      return true
    }

    override fun hashCode(): Int {
      var _hash = __typename.hashCode()
      _hash = 31 * _hash + id.hashCode()
      _hash = 31 * _hash + followStatusFields.hashCode()
      return _hash
    }

    override fun toString(): String = "IAmFollowing(__typename=$__typename, id=$id, followStatusFields=$followStatusFields)"
  }

  /**
   * Has the same shape as IAmFollowing but is a separate class. Because of the class check below,
   * the two never compare equal, even with identical values.
   */
  data class IAmFollowed(
    val __typename: String,
    val id: UUID,
    val followStatusFields: FollowStatusFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as IAmFollowed
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (followStatusFields != other.followStatusFields) return false
      return true
    }

    override fun hashCode(): Int {
      var _hash = __typename.hashCode()
      _hash = 31 * _hash + id.hashCode()
      _hash = 31 * _hash + followStatusFields.hashCode()
      return _hash
    }

    override fun toString(): String = "IAmFollowed(__typename=$__typename, id=$id, followStatusFields=$followStatusFields)"
  }

  companion object {
    /**
     * An opaque identifier used as given; nothing in this class derives it from queryText.
     */
    const val OPERATION_ID: String =
        "484769d2cf2edb731ddf98e67934a1c69705016e559e6ed3e14cefa6059e5d36"

    const val OPERATION_NAME: String = "FetchFollowers"

    /**
     * ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin string template.
     * The text includes the operation and both fragment definitions it spreads, which must match
     * the fields expected by UserFields and FollowStatusFields.
     */
    val queryText: String
      get() = "query FetchFollowers(${'$'}userId: UUID!, ${'$'}first: PaginationLimit, ${'$'}after: String, ${'$'}last: PaginationLimit, ${'$'}before: String) { followers(userId: ${'$'}userId, first: ${'$'}first, after: ${'$'}after, last: ${'$'}last, before: ${'$'}before) { __typename pageInfo { __typename hasPreviousPage hasNextPage startCursor endCursor } edges { __typename node { __typename ...UserFields iAmFollowing { __typename ...FollowStatusFields id } iAmFollowed { __typename ...FollowStatusFields id } id } } } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }"
  }
}
