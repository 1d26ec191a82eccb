package api.graphql

import com.apollographql.apollo.api.Optional
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

/**
 * Every field defaults to Optional.Absent, so a caller names only the settings it sets and the rest
 * keep that default. Each type argument is nullable, so a field can also carry null inside
 * Optional, which is a different value from the default Optional.Absent. Build instances with named
 * arguments: as a data class, parameter order fixes positional construction and the generated
 * componentN functions, so inserting or reordering fields shifts any positional call. equals,
 * hashCode and copy cover all fields.
 */
data class SettingsInput(
    val displayName: Optional<String?> = Optional.Absent,
    val startWeight: Optional<Double?> = Optional.Absent,
    val startAt: Optional<Instant?> = Optional.Absent,
    val planStartDate: Optional<String?> = Optional.Absent,
    val targetWeight: Optional<Double?> = Optional.Absent,
    val units: Optional<String?> = Optional.Absent,
    val unitWeight: Optional<String?> = Optional.Absent,
    val unitHeight: Optional<String?> = Optional.Absent,
    val timezone: Optional<String?> = Optional.Absent,
    val sex: Optional<Sex?> = Optional.Absent,
    val goal: Optional<Goal?> = Optional.Absent,
    val bodyFat: Optional<Fragments?> = Optional.Absent,
    val bodyFatPercentage: Optional<Double?> = Optional.Absent,
    val age: Optional<Int?> = Optional.Absent,
    val height: Optional<Double?> = Optional.Absent,
    val theoryProgress: Optional<Int?> = Optional.Absent,
    val gainTheoryProgress: Optional<Int?> = Optional.Absent,
    val theoryFeedback: Optional<TheoryFeedback?> = Optional.Absent,
    val homeTutorialStep: Optional<Int?> = Optional.Absent,
    val tutorialDots: Optional<Int?> = Optional.Absent,
    val appleHealthReadEnabled: Optional<Boolean?> = Optional.Absent,
    val appleHealthWriteEnabled: Optional<Boolean?> = Optional.Absent,
    val appleHealthReadMenstruationEnabled: Optional<Boolean?> = Optional.Absent,
    val appleHealthShowHistoricalWeights: Optional<Boolean?> = Optional.Absent,
    val healthConnectReadEnabled: Optional<Boolean?> = Optional.Absent,
    val healthConnectWriteEnabled: Optional<Boolean?> = Optional.Absent,
    val remindersEnabled: Optional<Boolean?> = Optional.Absent,
    val remindersTime: Optional<Instant?> = Optional.Absent,
    val hasRespondedToBobRequest: Optional<Boolean?> = Optional.Absent,
    val hasSeenFreeMembershipGift: Optional<Boolean?> = Optional.Absent,
    val buddyNotificationsEnabled: Optional<Boolean?> = Optional.Absent,
    val bio: Optional<String?> = Optional.Absent,
    val journeyStartWeight: Optional<Double?> = Optional.Absent,
    val journeyStartDate: Optional<LocalDate?> = Optional.Absent,
    val historicalEntryDate: Optional<LocalDate?> = Optional.Absent,
    val remindToLinkAccount: Optional<Boolean?> = Optional.Absent,
    val hasFinishedOnboarding: Optional<Boolean?> = Optional.Absent,
    val discoverOrdering: Optional<DiscoverOrdering?> = Optional.Absent,
    val isPrivate: Optional<Boolean?> = Optional.Absent,
    val buddiesEnabled: Optional<Boolean?> = Optional.Absent,
    val buddiesWelcomed: Optional<Boolean?> = Optional.Absent,
    val buddiesBuddyNotificationsEnabled: Optional<Boolean?> = Optional.Absent,
    val buddiesReactionReceivedNotificationsEnabled: Optional<Boolean?> = Optional.Absent,
    val buddiesAddedRecordNotificationsEnabled: Optional<Boolean?> = Optional.Absent,
    val buddiesAddedCommentNotificationsEnabled: Optional<Boolean?> = Optional.Absent,
    val buddiesCommentRepliesNotificationsEnabled: Optional<Boolean?> = Optional.Absent,
    val buddiesLastVisitedAt: Optional<Instant?> = Optional.Absent,
    val buddiesCanSeeMyNotes: Optional<Boolean?> = Optional.Absent,
    val chatNotificationsEnabled: Optional<Boolean?> = Optional.Absent,
    val appVersion: Optional<String?> = Optional.Absent,
    val appBuildNumber: Optional<String?> = Optional.Absent,
    val dailyHabits: Optional<List<String>?> = Optional.Absent,
    val dailyHabitsOnboardingCompleted: Optional<Boolean?> = Optional.Absent,
    val todoFirstLessonDone: Optional<Instant?> = Optional.Absent,
    val todoExploreCommunityDone: Optional<Instant?> = Optional.Absent,
    val begForFeedbackStep: Optional<Int?> = Optional.Absent,
    val begForFeedbackEmail: Optional<String?> = Optional.Absent,
    val begForFeedbackStep2: Optional<Int?> = Optional.Absent,
    val begForFeedbackAnswer: Optional<String?> = Optional.Absent,
)
