/*
 * Holds one immutable snapshot of a user's account, plan, settings, buddy, streak, lesson and
 * to-do state, and implements Apollo's Fragment.Data so it can travel as fragment data. No logic
 * runs here: callers build it by passing every constructor argument and read the properties back.
 * A nullable property may be null, while a non-null one must always be given a value. The two
 * nested record types sit behind the nullable latestRecord and firstRecord properties.
 */
package app.graphql.fragment

import api.graphql.DiscoverOrdering
import api.graphql.Goal
import api.graphql.Sex
import api.graphql.TheoryFeedback
import java.util.UUID
import com.apollographql.apollo.api.Fragment
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

/**
 * Data class, so equals, hashCode and copy use every constructor property: two snapshots that
 * differ only in updatedAt are unequal. Non-null properties such as tutorialDots,
 * healthConnectReadEnabled and discoverOrdering must always be supplied.
 */
data class MeFields(
  val __typename: String,
  val id: UUID,
  val updatedAt: Instant,
  val email: String?,
  val username: String?,
  val displayName: String?,
  val createdAt: Instant,
  val startWeight: Double?,
  val planStartDate: String?,
  val planEndDate: String?,
  val startAt: Instant?,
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
  val remindersTime: Instant?,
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
  val buddiesLastVisitedAt: Instant?,
  val buddiesCanSeeMyNotes: Boolean,
  val dailyHabits: List<String>,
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
  val journeyStartDate: LocalDate?,
  val journeyStartWeight: Double?,
  val journeyStartHandhold: Boolean,
  val historicalEntryDate: LocalDate?,
  val lessonsLastUnlockedDayAt: Instant?,
  val lessonsUnlockedDay: Int,
  val lessonsCanUnlockNextDay: Boolean,
  val todoAllDone: Instant?,
  val todoLogWeightDone: Instant?,
  val todoFirstLessonDone: Instant?,
  val todoExploreCommunityDone: Instant?,
  val remindToLinkAccount: Boolean,
  val withingsLastSyncAt: Instant?,
  val hasFinishedOnboarding: Boolean,
  val discoverOrdering: DiscoverOrdering,
) : Fragment.Data {

  // Carries only an id, a weight and a calendar date with no time zone, all required. Kotlin's
  // generated equals checks the class, so a LatestRecord never equals a FirstRecord even when
  // every value matches. Copying one into the other means building a new instance field by field.
  data class LatestRecord(
    val __typename: String,
    val id: UUID,
    val weight: Double,
    val localDate: LocalDate,
  )

  // Same four fields as LatestRecord, but a separate type, so the compiler rejects passing one
  // where the other is expected. The outer firstRecord property is nullable, so readers must
  // handle null before using weight or localDate.
  data class FirstRecord(
    val __typename: String,
    val id: UUID,
    val weight: Double,
    val localDate: LocalDate,
  )

}
