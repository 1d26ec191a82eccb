/*
 * Describes the VisitLessons GraphQL mutation, which takes no variables and returns the Me
 * object's id and its MeFields fragment data. Apollo builds the request from id(), document() and
 * name(), decodes the response through adapter() into Data, and takes the selection tree from
 * rootField(). The class has no properties, so it is a plain class with hand-written equals and
 * hashCode rather than a data class.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.VisitLessonsAdapter
import app.graphql.fragment.MeFields
import app.graphql2.VisitLessonsMutation as VisitLessonsMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

class VisitLessonsMutation : Mutation<VisitLessonsMutation.Data> {
  data class Data(
    val visitLessons: VisitLessons,
  ) : Mutation.Data

  /**
   * The Kotlin field meFields holds the spread fragment's data, while __typename and id come from
   * the selection itself.
   */
  data class VisitLessons(
    val __typename: String,
    val id: UUID,
    val meFields: MeFields,
  )

  companion object {
    const val OPERATION_ID: String = "3a4f301df56beb689f534a2b1dfa5294dc3d802de81f91e1bf25d40083276a32"

    /**
     * The MeFields definition appended here matches the one in the ConnectWithGoogle document,
     * because each operation string has to define every fragment it spreads.
     */
    const val QUERY_DOCUMENT: String = "mutation VisitLessons { visitLessons { __typename ...MeFields id } }  fragment MeFields on Me { __typename id updatedAt email username displayName createdAt startWeight planStartDate planEndDate startAt targetWeight unitHeight unitWeight timezone sex goal bodyFatPercentage age height theoryProgress gainTheoryProgress theoryFeedback homeTutorialStep tutorialDots appleHealthReadEnabled appleHealthWriteEnabled healthConnectReadEnabled healthConnectWriteEnabled remindersEnabled remindersTime avatarUrl isFree isPrivate hasSeenFreeMembershipGift buddiesEnabled buddiesWelcomed buddiesBuddyNotificationsEnabled buddiesReactionReceivedNotificationsEnabled buddiesAddedRecordNotificationsEnabled buddiesAddedCommentNotificationsEnabled buddiesCommentRepliesNotificationsEnabled chatNotificationsEnabled buddiesLastVisitedAt buddiesCanSeeMyNotes dailyHabits dailyHabitsOnboardingCompleted begForFeedbackStep2 begForFeedbackAnswer latestRecord { __typename id weight localDate } firstRecord { __typename id weight localDate } recordsCount followersCount followingCount currentStreak longestStreak bio journeyStartDate journeyStartWeight journeyStartHandhold historicalEntryDate lessonsLastUnlockedDayAt lessonsUnlockedDay lessonsCanUnlockNextDay todoAllDone todoLogWeightDone todoFirstLessonDone todoExploreCommunityDone remindToLinkAccount withingsLastSyncAt hasFinishedOnboarding discoverOrdering }"

    const val OPERATION_NAME: String = "VisitLessons"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // The mutation takes no variables, so there is nothing to write.
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
  }

  override fun adapter(): Adapter<Data> = VisitLessonsAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = MutationType.type
    ).selections(VisitLessonsMutationSelections.selections)
    .build()

  /**
   * Every instance returns the hash of the class object, so all instances share one hash code,
   * which stays consistent with equals below.
   */
  override fun hashCode(): Int = VisitLessonsMutation::class.hashCode()

  /**
   * Any two VisitLessonsMutation instances are equal, since with no variables they describe the
   * same request. Null or an object of any other class gives false.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == VisitLessonsMutation::class
}
