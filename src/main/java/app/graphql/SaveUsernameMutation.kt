/*
 * Describes the SaveUsername GraphQL mutation so Apollo can send a username, an optional display
 * name and a privacy flag. The reply, the updated Me object, is parsed into Data. The constructor
 * values are the three variables, and they are serialized by UserInputAdapter. SaveUsernameAdapter
 * parses the response, and the companion object supplies the fixed id, name and query text.
 * rootField takes its selection tree from the aliased app.graphql2 class.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.SaveUsernameAdapter
import app.graphql.adapters.UserInputAdapter
import app.graphql.fragment.MeFields
import app.graphql2.SaveUsernameMutation as SaveUsernameMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * username and isPrivate have no defaults because the document declares them as non-null.
 * displayName defaults to Optional.Absent, which omits the variable; Optional.Present(null) sends
 * null instead.
 */
data class SaveUsernameMutation(
  val username: String,
  val displayName: Optional<String?> = Optional.Absent,
  val isPrivate: Boolean
): Mutation<SaveUsernameMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    // Passes this instance to UserInputAdapter, which writes the three variables; withDefaults is
    // forwarded unchanged.
    UserInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * obj() wraps SaveUsernameAdapter as an object adapter so it can parse the Data object.
   */
  override fun adapter(): Adapter<Data> = SaveUsernameAdapter.obj()

  /**
   * The selections come from app.graphql2.SaveUsernameMutation, aliased because it has the same
   * simple name as this class.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
    .selections(SaveUsernameMutationSelections.selections)
    .build()

  companion object {
    const val OPERATION_ID: String =
        "86d3efef1ef7a1225e3ad6667c84dbeca0ec2438f73cc87bfbe2f19ec8f7c703"

    // Each $ is escaped so Kotlin does not read the GraphQL variables as string templates. All
    // three variables are passed straight through as arguments to saveUsername. MeFields must be
    // defined in the text because the selection spreads it.
    val OPERATION_DOCUMENT: String = "mutation SaveUsername(\$username: String!, \$displayName: String, \$isPrivate: Boolean!) { saveUsername(username: \$username, displayName: \$displayName, isPrivate: \$isPrivate) { __typename ...MeFields id } }  fragment MeFields on Me { __typename id updatedAt email username displayName createdAt startWeight planStartDate planEndDate startAt targetWeight unitHeight unitWeight timezone sex goal bodyFatPercentage age height theoryProgress gainTheoryProgress theoryFeedback homeTutorialStep tutorialDots appleHealthReadEnabled appleHealthWriteEnabled healthConnectReadEnabled healthConnectWriteEnabled remindersEnabled remindersTime avatarUrl isFree isPrivate hasSeenFreeMembershipGift buddiesEnabled buddiesWelcomed buddiesBuddyNotificationsEnabled buddiesReactionReceivedNotificationsEnabled buddiesAddedRecordNotificationsEnabled buddiesAddedCommentNotificationsEnabled buddiesCommentRepliesNotificationsEnabled chatNotificationsEnabled buddiesLastVisitedAt buddiesCanSeeMyNotes dailyHabits dailyHabitsOnboardingCompleted begForFeedbackStep2 begForFeedbackAnswer latestRecord { __typename id weight localDate } firstRecord { __typename id weight localDate } recordsCount followersCount followingCount currentStreak longestStreak bio journeyStartDate journeyStartWeight journeyStartHandhold historicalEntryDate lessonsLastUnlockedDayAt lessonsUnlockedDay lessonsCanUnlockNextDay todoAllDone todoLogWeightDone todoFirstLessonDone todoExploreCommunityDone remindToLinkAccount withingsLastSyncAt hasFinishedOnboarding discoverOrdering }"

    const val OPERATION_NAME: String = "SaveUsername"
  }

  /**
   * saveUsername is non-null and holds the updated Me object returned by the mutation.
   */
  data class Data(
    val saveUsername: SaveUsername
  ): Mutation.Data

  /**
   * Top-level __typename and id plus the whole object parsed again as the MeFields fragment.
   */
  data class SaveUsername(
    val __typename: String,
    val id: UUID,
    val meFields: MeFields
  )
}
