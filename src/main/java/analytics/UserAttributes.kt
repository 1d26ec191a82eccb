/*
 * Turns the current user's profile into a flat string map for the analytics services. Each field
 * is rendered as text, absent values are dropped, listed keys are removed, and the remaining keys
 * are renamed to the requested casing. Callers pass different exclude lists so that fields they
 * already send through dedicated setters are not repeated, as Sentry excludes id, email and
 * username.
 */
package analytics

import app.graphql.fragment.MeFields
import paging.Casing
import paging.convertCase

// Drops null values and excluded keys, then converts the keys to the requested casing.
fun MeFields.toAttributes(idCasing: Casing, exclude: List<String>) = mapOf(
    "id" to id.toString(),
    "email" to email,
    "username" to username,
    "displayName" to displayName,
    "createdAt" to createdAt.toString(),
    "startWeight" to startWeight?.toString(),
    "planStartDate" to planStartDate,
    "planEndDate" to planEndDate,
    "startAt" to startAt?.toString(),
    "targetWeight" to targetWeight?.toString(),
    "unitHeight" to unitHeight,
    "unitWeight" to unitWeight,
    "timezone" to timezone,
    "sex" to sex?.name,
    "goal" to goal?.rawValue,
    "bodyFatPercentage" to bodyFatPercentage?.toString(),
    "age" to age?.toString(),
    "height" to height?.toString(),
    "theoryProgress" to theoryProgress?.toString(),
    "gainTheoryProgress" to gainTheoryProgress?.toString(),
    "homeTutorialStep" to homeTutorialStep?.toString(),
    "tutorialDots" to tutorialDots.toString(),
    "appleHealthReadEnabled" to appleHealthReadEnabled?.toString(),
    "appleHealthWriteEnabled" to appleHealthWriteEnabled?.toString(),
    "remindersEnabled" to remindersEnabled?.toString(),
    "remindersTime" to remindersTime?.toString(),
    "avatarUrl" to avatarUrl,
    "isFree" to isFree.toString(),
    "isPrivate" to isPrivate.toString(),
    "hasSeenFreeMembershipGift" to hasSeenFreeMembershipGift.toString(),
    "buddiesEnabled" to buddiesEnabled.toString(),
    "buddiesWelcomed" to buddiesWelcomed.toString(),
    "buddiesBuddyNotificationsEnabled" to buddiesBuddyNotificationsEnabled.toString(),
    "buddiesReactionReceivedNotificationsEnabled" to buddiesReactionReceivedNotificationsEnabled.toString(),
    "buddiesAddedRecordNotificationsEnabled" to buddiesAddedRecordNotificationsEnabled.toString(),
    "buddiesAddedCommentNotificationsEnabled" to buddiesAddedCommentNotificationsEnabled.toString(),
    "buddiesLastVisitedAt" to buddiesLastVisitedAt?.toString(),
    "buddiesCanSeeMyNotes" to buddiesCanSeeMyNotes.toString(),
    "dailyHabits" to dailyHabits.joinToString(","),
    "dailyHabitsOnboardingCompleted" to dailyHabitsOnboardingCompleted.toString(),
    "begForFeedbackStep2" to begForFeedbackStep2.toString(),
    "begForFeedbackAnswer" to begForFeedbackAnswer,
    "currentWeight" to latestRecord?.weight?.toString(),
).let { attributes ->
    buildMap {
        // Skipping nulls here also types the result as a map of non-null strings. For example, a
        // user with no targetWeight gets no targetWeight key, while non-null fields such as
        // tutorialDots and isFree are always present. Exclusions are matched against the original
        // camelCase keys before renaming, so callers pass "avatarUrl" rather than its converted
        // form.
        attributes.forEach { (key, value) -> if (value != null) put(key, value) }
    }
}.filterKeys { it !in exclude }.mapKeys { it.key.convertCase(idCasing) }
