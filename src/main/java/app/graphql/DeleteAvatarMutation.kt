/*
 * Describes the DeleteAvatar GraphQL mutation to Apollo: it takes no variables and asks the server
 * to remove the current user's avatar, returning the updated Me object. The adapter parses the
 * reply into Data, then DeleteAvatar, whose meFields holds every field selected by the MeFields
 * fragment. Equality and hashing are class-based for the request and field-based for the result,
 * so equal results from two calls compare equal.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.MutationType
import app.graphql.adapters.DeleteAvatarMutationAdapter
import app.graphql.fragment.MeFields
import app.graphql2.DeleteAvatarMutation as DeleteAvatarMutationSelections
import java.util.UUID

class DeleteAvatarMutation() : Mutation<DeleteAvatarMutation.Data> {
  override fun id(): String = "59ca8bfed5496424605f3206cb41701ee56c6a86e3eda2ef36b2192ef02f9ee9"

  override fun document(): String = document

  override fun name(): String = "DeleteAvatar"

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
      .selections(DeleteAvatarMutationSelections.selections).build()

  /**
   * Returns the adapter that reads the response JSON into Data; it must match the selections in
   * rootField for parsing to line up.
   */
  override fun adapter(): Adapter<Data> = DeleteAvatarMutationAdapter.obj()

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  /**
   * The request has no properties, so every instance equals every other; null and other types are
   * rejected by the class check.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == DeleteAvatarMutation::class.java

  /**
   * Constant hash from the class, matching the class-only equality above.
   */
  override fun hashCode(): Int = DeleteAvatarMutation::class.hashCode()

  data class Data(
    val deleteAvatar: DeleteAvatar
  ) : Mutation.Data

  /**
   * Holds the returned Me object: __typename and id are read directly, and all other Me fields
   * come through the MeFields fragment.
   */
  data class DeleteAvatar(
    val __typename: String,
    val id: UUID,
    val meFields: MeFields
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DeleteAvatar) return false

      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (meFields != other.meFields) return false

      return true
    }

    /**
     * 31-based hash over the three properties, so equal objects give equal hashes.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + meFields.hashCode()
      return result
    }

    override fun toString(): String =
        "DeleteAvatar(__typename=$__typename, id=$id, meFields=$meFields)"
  }

  companion object {
    /**
     * id is selected both explicitly and inside MeFields; the fragment also asks for nested
     * latestRecord and firstRecord objects, each with its own __typename, id, weight and
     * localDate.
     */
    val document: String =
        "mutation DeleteAvatar { deleteAvatar { __typename ...MeFields id } }  fragment MeFields on Me { __typename id updatedAt email username displayName createdAt startWeight planStartDate planEndDate startAt targetWeight unitHeight unitWeight timezone sex goal bodyFatPercentage age height theoryProgress gainTheoryProgress theoryFeedback homeTutorialStep tutorialDots appleHealthReadEnabled appleHealthWriteEnabled healthConnectReadEnabled healthConnectWriteEnabled remindersEnabled remindersTime avatarUrl isFree isPrivate hasSeenFreeMembershipGift buddiesEnabled buddiesWelcomed buddiesBuddyNotificationsEnabled buddiesReactionReceivedNotificationsEnabled buddiesAddedRecordNotificationsEnabled buddiesAddedCommentNotificationsEnabled buddiesCommentRepliesNotificationsEnabled chatNotificationsEnabled buddiesLastVisitedAt buddiesCanSeeMyNotes dailyHabits dailyHabitsOnboardingCompleted begForFeedbackStep2 begForFeedbackAnswer latestRecord { __typename id weight localDate } firstRecord { __typename id weight localDate } recordsCount followersCount followingCount currentStreak longestStreak bio journeyStartDate journeyStartWeight journeyStartHandhold historicalEntryDate lessonsLastUnlockedDayAt lessonsUnlockedDay lessonsCanUnlockNextDay todoAllDone todoLogWeightDone todoFirstLessonDone todoExploreCommunityDone remindToLinkAccount withingsLastSyncAt hasFinishedOnboarding discoverOrdering }"
  }
}
