package api.graphql

import K4.X_2

/**
 * Every field defaults to X_2.a_2, so a caller names only the settings it sets and the rest keep
 * that default. Each type argument is nullable, so a field can also carry null inside X_2, which
 * is a different value from the default X_2.a_2. Build instances with named arguments: as a data
 * class, parameter order fixes positional construction and the generated componentN functions, so
 * inserting or reordering fields shifts any positional call. equals, hashCode and copy cover all
 * fields.
 */
data class SettingsInput(
    val displayName: X_2<String?> = X_2.a_2,
    val startWeight: X_2<Int?> = X_2.a_2,
    val startAt: X_2<String?> = X_2.a_2,
    val planStartDate: X_2<String?> = X_2.a_2,
    val targetWeight: X_2<Int?> = X_2.a_2,
    val units: X_2<String?> = X_2.a_2,
    val unitWeight: X_2<String?> = X_2.a_2,
    val unitHeight: X_2<String?> = X_2.a_2,
    val timezone: X_2<String?> = X_2.a_2,
    val sex: X_2<String?> = X_2.a_2,
    val goal: X_2<String?> = X_2.a_2,
    val bodyFat: X_2<Int?> = X_2.a_2,
    val bodyFatPercentage: X_2<Int?> = X_2.a_2,
    val age: X_2<Int?> = X_2.a_2,
    val height: X_2<Int?> = X_2.a_2,
    val theoryProgress: X_2<Double?> = X_2.a_2,
    val gainTheoryProgress: X_2<Double?> = X_2.a_2,
    val theoryFeedback: X_2<String?> = X_2.a_2,
    val homeTutorialStep: X_2<Int?> = X_2.a_2,
    val tutorialDots: X_2<Boolean?> = X_2.a_2,
    val appleHealthReadEnabled: X_2<Boolean?> = X_2.a_2,
    val appleHealthWriteEnabled: X_2<Boolean?> = X_2.a_2,
    val appleHealthReadMenstruationEnabled: X_2<Boolean?> = X_2.a_2,
    val appleHealthShowHistoricalWeights: X_2<Boolean?> = X_2.a_2,
    val healthConnectReadEnabled: X_2<Boolean?> = X_2.a_2,
    val healthConnectWriteEnabled: X_2<Boolean?> = X_2.a_2,
    val remindersEnabled: X_2<Boolean?> = X_2.a_2,
    val remindersTime: X_2<String?> = X_2.a_2,
    val hasRespondedToBobRequest: X_2<Boolean?> = X_2.a_2,
    val hasSeenFreeMembershipGift: X_2<Boolean?> = X_2.a_2,
    val buddyNotificationsEnabled: X_2<Boolean?> = X_2.a_2,
    val bio: X_2<String?> = X_2.a_2,
    val journeyStartWeight: X_2<Int?> = X_2.a_2,
    val journeyStartDate: X_2<String?> = X_2.a_2,
    val historicalEntryDate: X_2<String?> = X_2.a_2,
    val remindToLinkAccount: X_2<Boolean?> = X_2.a_2,
    val hasFinishedOnboarding: X_2<Boolean?> = X_2.a_2,
    val discoverOrdering: X_2<DiscoverOrderingInput?> = X_2.a_2,
    val isPrivate: X_2<Boolean?> = X_2.a_2,
    val buddiesEnabled: X_2<Boolean?> = X_2.a_2,
    val buddiesWelcomed: X_2<Boolean?> = X_2.a_2,
    val buddiesBuddyNotificationsEnabled: X_2<Boolean?> = X_2.a_2,
    val buddiesReactionReceivedNotificationsEnabled: X_2<Boolean?> = X_2.a_2,
    val buddiesAddedRecordNotificationsEnabled: X_2<Boolean?> = X_2.a_2,
    val buddiesAddedCommentNotificationsEnabled: X_2<Boolean?> = X_2.a_2,
    val buddiesCommentRepliesNotificationsEnabled: X_2<Boolean?> = X_2.a_2,
    val buddiesLastVisitedAt: X_2<String?> = X_2.a_2,
    val buddiesCanSeeMyNotes: X_2<Boolean?> = X_2.a_2,
    val chatNotificationsEnabled: X_2<Boolean?> = X_2.a_2,
    val appVersion: X_2<String?> = X_2.a_2,
    val appBuildNumber: X_2<String?> = X_2.a_2,
    val dailyHabits: X_2<String?> = X_2.a_2,
    val dailyHabitsOnboardingCompleted: X_2<Boolean?> = X_2.a_2,
    val todoFirstLessonDone: X_2<Boolean?> = X_2.a_2,
    val todoExploreCommunityDone: X_2<Boolean?> = X_2.a_2,
    val begForFeedbackStep: X_2<Int?> = X_2.a_2,
    val begForFeedbackEmail: X_2<String?> = X_2.a_2,
    val begForFeedbackStep2: X_2<Int?> = X_2.a_2,
    val begForFeedbackAnswer: X_2<String?> = X_2.a_2,
)
