/*
 * Describes the Unfollow GraphQL mutation, which takes one UUID and returns the affected Buddy
 * record. Apollo calls serializeVariables to write id, sends OPERATION_DOCUMENT, and then parses
 * the reply with UnfollowAdapter into Data. rootField builds the compiled selection tree from the
 * mirrored selections in app.graphql2, so those selections and the document text are changed
 * together.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.UnfollowAdapter
import app.graphql.adapters.UnfollowVariablesWriter
import app.graphql.fragment.BuddyFields
import app.graphql.fragment.FollowStatusFields
import app.graphql2.UnfollowMutation as UnfollowMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * id is non-null, matching the UUID! type of $id in the document.
 */
data class UnfollowMutation(
  val id: UUID,
) : Mutation<UnfollowMutation.Data> {
  public override fun id(): String = "322ad34ebfa84168240b11405366d20fb63da78a2d44a56f67f87ff4cc6ac028"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "Unfollow"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // UnfollowVariablesWriter receives this instance so it can read id; the other arguments are
    // forwarded as given.
    UnfollowVariablesWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = UnfollowAdapter.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
      .selections(UnfollowMutationSelections.selections)
      .build()

  public data class Data(
    public val unfollow: Unfollow,
  ) : Mutation.Data

  /**
   * buddyFields holds the BuddyFields fragment, which itself nests UserFields for the followed
   * user. buddy is a separate selection on the same result that carries the follower count and
   * follow status.
   */
  public data class Unfollow(
    public val __typename: String,
    public val buddy: Buddy,
    public val id: UUID,
    public val buddyFields: BuddyFields,
  )

  /**
   * followersCount and iAmFollowing are nullable, unlike the other fields, so any code reading
   * them must handle null.
   */
  public data class Buddy(
    public val __typename: String,
    public val id: UUID,
    public val followersCount: Int?,
    public val iAmFollowing: IAmFollowing?,
  )

  /**
   * followStatusFields holds the FollowStatusFields fragment, which is declared on Buddy just like
   * this object.
   */
  public data class IAmFollowing(
    public val __typename: String,
    public val id: UUID,
    public val followStatusFields: FollowStatusFields,
  )

  public companion object {
    /**
     * The document includes UserFields because BuddyFields spreads it. Removing that fragment
     * while keeping the spread would leave the document invalid.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation Unfollow(\$id: UUID!) { unfollow(id: \$id) { __typename ...BuddyFields buddy { __typename id followersCount iAmFollowing { __typename ...FollowStatusFields id } } id } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment BuddyFields on Buddy { __typename id createdAt updatedAt status buddy { __typename ...UserFields id } }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }"
  }
}
