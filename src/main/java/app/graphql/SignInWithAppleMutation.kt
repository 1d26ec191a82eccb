package app.graphql

import K4.d
import api.graphql.MutationType
import app.graphql.adapters.AuthInputAdapter
import app.graphql.adapters.SignInWithAppleDataAdapter
import app.graphql.fragment.MeFields
import app.graphql.fragment.SessionFields
import app.graphql.selections.SignInWithAppleSelections
import java.util.UUID

/**
 * As a data class, equality and hash come from idToken, nonce and shouldRegister. Two instances
 * with the same token, nonce and flag are equal.
 */
data class SignInWithAppleMutation(
  public val idToken: String,
  public val nonce: String,
  public val shouldRegister: Boolean,
) : K4.Q_2<SignInWithAppleMutation.Data> {
  override fun a(): K4.r_2 =
      K4.r_2.a_2("data", MutationType.type).d(SignInWithAppleSelections.root).b()

  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    withDefaultValues: Boolean,
  ) {
    // OPERATION_DOCUMENT declares $idToken, $nonce and $shouldRegister as non-null. A value for
    // each must be written here under those exact names.
    AuthInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun c(): K4.a_2<Data> = SignInWithAppleDataAdapter.d()

  override fun d(): String = OPERATION_ID

  override fun e(): String = OPERATION_DOCUMENT

  override fun f(): String = OPERATION_NAME

  public data class Data(
    public val signInWithApple: SignInWithApple,
  ) : K4.Q_2.a_2

  /**
   * session is nullable, so the result can hold user fields with no session. meFields holds the
   * selection made through the MeFields fragment.
   */
  public data class SignInWithApple(
    public val __typename: String,
    public val session: Session?,
    public val alreadyHasData: Boolean,
    public val id: UUID,
    public val meFields: MeFields,
  )

  public data class Session(
    public val __typename: String,
    public val sessionFields: SessionFields,
  )

  companion object {
    const val OPERATION_ID: String = "3ba10d67d7bff31aae0590ad64f963b57d52ec22739d82338e8e1b79f61671fa"

    /**
     * The MeFields and SessionFields fragment texts also appear word for word in
     * SignInWithGoogleMutation. Editing only one copy makes the two sign-in documents select
     * different fields.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation SignInWithApple(\$idToken: String!, \$nonce: String!, \$shouldRegister: Boolean!) { signInWithApple(idToken: \$idToken, nonce: \$nonce, shouldRegister: \$shouldRegister) { __typename ...MeFields session { __typename ...SessionFields } alreadyHasData id } }  fragment MeFields on Me { __typename id updatedAt email username displayName createdAt startWeight planStartDate planEndDate startAt targetWeight unitHeight unitWeight timezone sex goal bodyFatPercentage age height theoryProgress gainTheoryProgress theoryFeedback homeTutorialStep tutorialDots appleHealthReadEnabled appleHealthWriteEnabled healthConnectReadEnabled healthConnectWriteEnabled remindersEnabled remindersTime avatarUrl isFree isPrivate hasSeenFreeMembershipGift buddiesEnabled buddiesWelcomed buddiesBuddyNotificationsEnabled buddiesReactionReceivedNotificationsEnabled buddiesAddedRecordNotificationsEnabled buddiesAddedCommentNotificationsEnabled buddiesCommentRepliesNotificationsEnabled chatNotificationsEnabled buddiesLastVisitedAt buddiesCanSeeMyNotes dailyHabits dailyHabitsOnboardingCompleted begForFeedbackStep2 begForFeedbackAnswer latestRecord { __typename id weight localDate } firstRecord { __typename id weight localDate } recordsCount followersCount followingCount currentStreak longestStreak bio journeyStartDate journeyStartWeight journeyStartHandhold historicalEntryDate lessonsLastUnlockedDayAt lessonsUnlockedDay lessonsCanUnlockNextDay todoAllDone todoLogWeightDone todoFirstLessonDone todoExploreCommunityDone remindToLinkAccount withingsLastSyncAt hasFinishedOnboarding discoverOrdering }  fragment SessionFields on Session { __typename accessToken accessTokenExpiresIn refreshToken }"

    const val OPERATION_NAME: String = "SignInWithApple"
  }
}
