package app.graphql.fragment

import K4.M_2
import api.graphql.DiscoverOrdering
import api.graphql.Goal
import api.graphql.Sex
import api.graphql.TheoryFeedback
import java.util.UUID
import Xa.n_2
import Xa.q_2

/**
 * Data class, so equals, hashCode and copy use every constructor property: two snapshots that
 * differ only in updatedAt are unequal. Non-null properties such as tutorialDots,
 * healthConnectReadEnabled and discoverOrdering must always be supplied. dailyHabits elements are
 * untyped, so callers must check each element's type.
 */
data class MeFields(
  val __typename: String,
  val id: UUID,
  val updatedAt: n_2,
  val email: String?,
  val username: String?,
  val displayName: String?,
  val createdAt: n_2,
  val startWeight: Double?,
  val planStartDate: String?,
  val planEndDate: String?,
  val startAt: n_2?,
  val targetWeight: Double?,
  val unitHeight: String?,
  val unitWeight: String?,
  val timezone: String?,
  val sex: Sex?,
  val goal: Goal?,
  val bodyFatPercentage: Double?,
  val age: Int?,
  val height: Double?,
  val theoryProgress: Int?,
  val gainTheoryProgress: Int?,
  val theoryFeedback: TheoryFeedback?,
  val homeTutorialStep: Int?,
  val tutorialDots: Int,
  val appleHealthReadEnabled: Boolean?,
  val appleHealthWriteEnabled: Boolean?,
  val healthConnectReadEnabled: Boolean,
  val healthConnectWriteEnabled: Boolean,
  val remindersEnabled: Boolean?,
  val remindersTime: n_2?,
  val avatarUrl: String?,
  val isFree: Boolean,
  val isPrivate: Boolean,
  val hasSeenFreeMembershipGift: Boolean,
  val buddiesEnabled: Boolean,
  val buddiesWelcomed: Boolean,
  val buddiesBuddyNotificationsEnabled: Boolean,
  val buddiesReactionReceivedNotificationsEnabled: Boolean,
  val buddiesAddedRecordNotificationsEnabled: Boolean,
  val buddiesAddedCommentNotificationsEnabled: Boolean,
  val buddiesCommentRepliesNotificationsEnabled: Boolean,
  val chatNotificationsEnabled: Boolean,
  val buddiesLastVisitedAt: n_2?,
  val buddiesCanSeeMyNotes: Boolean,
  val dailyHabits: List<Any?>,
  val dailyHabitsOnboardingCompleted: Boolean,
  val begForFeedbackStep2: Int,
  val begForFeedbackAnswer: String?,
  val latestRecord: LatestRecord?,
  val firstRecord: FirstRecord?,
  val recordsCount: Int?,
  val followersCount: Int?,
  val followingCount: Int?,
  val currentStreak: Int,
  val longestStreak: Int,
  val bio: String?,
  val journeyStartDate: q_2?,
  val journeyStartWeight: Double?,
  val journeyStartHandhold: Boolean,
  val historicalEntryDate: q_2?,
  val lessonsLastUnlockedDayAt: n_2?,
  val lessonsUnlockedDay: Int,
  val lessonsCanUnlockNextDay: Boolean,
  val todoAllDone: n_2?,
  val todoLogWeightDone: n_2?,
  val todoFirstLessonDone: n_2?,
  val todoExploreCommunityDone: n_2?,
  val remindToLinkAccount: Boolean,
  val withingsLastSyncAt: n_2?,
  val hasFinishedOnboarding: Boolean,
  val discoverOrdering: DiscoverOrdering,
) : M_2.a_2 {

  // __typename holds the GraphQL type name sent with the object. Each record here has a non-null
  // weight and localDate, even though the field holding it may be null.
  data class LatestRecord(
    val __typename: String,
    val id: UUID,
    val weight: Double,
    val localDate: q_2,
  )

  // Same fields as LatestRecord, but a separate class, so a FirstRecord never equals a
  // LatestRecord even when id, weight and localDate all match.
  data class FirstRecord(
    val __typename: String,
    val id: UUID,
    val weight: Double,
    val localDate: q_2,
  )

}
