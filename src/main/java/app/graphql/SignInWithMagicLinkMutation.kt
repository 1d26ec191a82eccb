/*
 * Defines a GraphQL mutation for the Apollo Kotlin client that signs a user in with a magic-link
 * code. The code becomes the $code variable and is written by
 * SignInWithMagicLinkMutationSerializer. The client sends OPERATION_DOCUMENT under OPERATION_NAME,
 * and the MagicLinkSignInAdapter adapter reads the response into Data. Data holds the signed-in
 * user's MeFields profile and an optional Session carrying access and refresh tokens. The ID,
 * document and name are fixed in the companion object, so every instance differs only in its code.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.MagicLinkSignInAdapter
import app.graphql.adapters.SignInWithMagicLinkMutationSerializer
import app.graphql.fragment.MeFields
import app.graphql.fragment.SessionFields
import app.graphql2.SignInWithMagicLinkMutation as SignInWithMagicLinkMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

data class SignInWithMagicLinkMutation(val code: String) : Mutation<SignInWithMagicLinkMutation.Data> {
  override fun id(): String = ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this so the serializer can read code; the default-value flag is passed through
    // unchanged.
    SignInWithMagicLinkMutationSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Ties the separately defined selections to the mutation root type, giving the client the field
   * tree to walk.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", MutationType.type)
      .selections(SignInWithMagicLinkMutationSelections.selections)
      .build()

  /**
   * obj() wraps the adapter so it parses the data JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = MagicLinkSignInAdapter.obj()

  /**
   * session is nullable, so callers must check it before reading tokens; the profile in meFields
   * is non-null. id is selected both directly and through the MeFields fragment.
   */
  data class SignInWithMagicLink(
    val __typename: String,
    val session: Session?,
    val id: UUID,
    val meFields: MeFields
  )

  data class Data(
    val signInWithMagicLink: SignInWithMagicLink
  ) : Mutation.Data

  /**
   * Holds only the SessionFields fragment: accessToken, accessTokenExpiresIn and refreshToken.
   */
  data class Session(
    val __typename: String,
    val sessionFields: SessionFields
  )

  companion object {
    const val ID = "88fb9754a83a2d764a7530698e9da121d9cfa338dbedf40325ccfbb241402a48"

    /**
     * The operation is joined with both fragment definitions it spreads, and the server rejects a
     * spread whose fragment is missing. Adding a field to MeFields or SessionFields means changing
     * this string together with the fragment classes and adapters that parse them.
     */
    val OPERATION_DOCUMENT: String =
      "mutation SignInWithMagicLink(${'$'}code: String!) { signInWithMagicLink(code: ${'$'}code) { __typename ...MeFields session { __typename ...SessionFields } id } }" +
        "  fragment MeFields on Me { __typename id updatedAt email username displayName createdAt startWeight planStartDate planEndDate startAt targetWeight unitHeight unitWeight timezone sex goal bodyFatPercentage age height theoryProgress gainTheoryProgress theoryFeedback homeTutorialStep tutorialDots appleHealthReadEnabled appleHealthWriteEnabled healthConnectReadEnabled healthConnectWriteEnabled remindersEnabled remindersTime avatarUrl isFree isPrivate hasSeenFreeMembershipGift buddiesEnabled buddiesWelcomed buddiesBuddyNotificationsEnabled buddiesReactionReceivedNotificationsEnabled buddiesAddedRecordNotificationsEnabled buddiesAddedCommentNotificationsEnabled buddiesCommentRepliesNotificationsEnabled chatNotificationsEnabled buddiesLastVisitedAt buddiesCanSeeMyNotes dailyHabits dailyHabitsOnboardingCompleted begForFeedbackStep2 begForFeedbackAnswer latestRecord { __typename id weight localDate } firstRecord { __typename id weight localDate } recordsCount followersCount followingCount currentStreak longestStreak bio journeyStartDate journeyStartWeight journeyStartHandhold historicalEntryDate lessonsLastUnlockedDayAt lessonsUnlockedDay lessonsCanUnlockNextDay todoAllDone todoLogWeightDone todoFirstLessonDone todoExploreCommunityDone remindToLinkAccount withingsLastSyncAt hasFinishedOnboarding discoverOrdering }" +
        "  fragment SessionFields on Session { __typename accessToken accessTokenExpiresIn refreshToken }"

    /**
     * Must match the operation name declared inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "SignInWithMagicLink"
  }
}
