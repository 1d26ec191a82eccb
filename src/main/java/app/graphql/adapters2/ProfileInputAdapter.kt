/*
 * Serializes a SettingsInput into the fields of a GraphQL JSON object so it can be sent as input.
 * Each property is an Optional, and toJson checks them in a fixed sequence. For every Present one
 * it writes the key and then the wrapped value through an adapter picked by field type: built-in
 * nullable adapters for strings, doubles, ints and booleans, and SexAdapter,
 * TheoryFeedbackAdapter, DateAdapter, LocalDateAdapter and the other scalar adapters wrapped with
 * nullable() and present(). Absent properties leave no key at all, so the server can tell an unset
 * field from one set to null. Reading is not supported.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.SettingsInput
import app.apollo.DateAdapter
import app.apollo.LocalDateAdapter

/**
 * A stateless singleton with no fields, so one instance can serve any number of writes; all
 * per-call data comes from the writer and value arguments.
 */
object ProfileInputAdapter : Adapter<SettingsInput> {
    /**
     * An input type only travels from client to server, so this direction has no use. Any call
     * fails at once with IllegalStateException instead of returning a partly built SettingsInput.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettingsInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes only name/value pairs and never calls beginObject or endObject, so the caller must
     * open an object on writer before this call and close it afterwards. Keys come out in the
     * order of the if blocks below, and customScalarAdapters is passed unchanged to each field's
     * adapter. If every property is Absent, nothing is written, and the caller is left with an
     * empty object once it closes it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettingsInput) {
        // Every block follows one pattern: test for Optional.Present, write the key, then let the
        // present() wrapper unwrap the value and hand it on. For example, Present("x") writes
        // "displayName":"x", Present(null) writes "displayName":null, and Absent writes nothing.
        if (value.displayName is Optional.Present) {
            writer.name("displayName")
            // The cast matches the check just made. The key must come before the value, since
            // inside an object JsonWriter expects a name followed by exactly one value.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.displayName as Optional.Present)
        }
        if (value.startWeight is Optional.Present) {
            writer.name("startWeight")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.startWeight as Optional.Present)
        }
        if (value.startAt is Optional.Present) {
            writer.name("startAt")
            // DateAdapter is wrapped with nullable() before present(). A Present(null) then writes
            // JSON null without DateAdapter being called, while a non-null date goes to
            // DateAdapter's own toJson.
            DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.startAt as Optional.Present)
        }
        if (value.planStartDate is Optional.Present) {
            writer.name("planStartDate")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.planStartDate as Optional.Present)
        }
        if (value.targetWeight is Optional.Present) {
            writer.name("targetWeight")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.targetWeight as Optional.Present)
        }
        if (value.units is Optional.Present) {
            writer.name("units")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.units as Optional.Present)
        }
        if (value.unitWeight is Optional.Present) {
            writer.name("unitWeight")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.unitWeight as Optional.Present)
        }
        if (value.unitHeight is Optional.Present) {
            writer.name("unitHeight")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.unitHeight as Optional.Present)
        }
        if (value.timezone is Optional.Present) {
            writer.name("timezone")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.timezone as Optional.Present)
        }
        if (value.sex is Optional.Present) {
            writer.name("sex")
            // SexAdapter writes the enum's rawValue. With the same wrapping, only a non-null Sex
            // reaches it, and a Present(null) becomes JSON null.
            SexAdapter.nullable().present().toJson(writer, customScalarAdapters, value.sex as Optional.Present)
        }
        if (value.goal is Optional.Present) {
            writer.name("goal")
            // The same wrapping is used for this scalar, so TokenScalarAdapter only ever receives
            // a non-null goal.
            TokenScalarAdapter.nullable().present().toJson(writer, customScalarAdapters, value.goal as Optional.Present)
        }
        if (value.bodyFat is Optional.Present) {
            writer.name("bodyFat")
            // IdScalarAdapter is applied the same way. bodyFat and bodyFatPercentage are separate
            // keys, and both are written when both are Present.
            IdScalarAdapter.nullable().present().toJson(writer, customScalarAdapters, value.bodyFat as Optional.Present)
        }
        if (value.bodyFatPercentage is Optional.Present) {
            writer.name("bodyFatPercentage")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.bodyFatPercentage as Optional.Present)
        }
        if (value.age is Optional.Present) {
            writer.name("age")
            // NullableIntAdapter already accepts null, so only present() is needed here, as with
            // the other built-in nullable adapters.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.age as Optional.Present)
        }
        if (value.height is Optional.Present) {
            writer.name("height")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.height as Optional.Present)
        }
        if (value.theoryProgress is Optional.Present) {
            writer.name("theoryProgress")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.theoryProgress as Optional.Present)
        }
        if (value.gainTheoryProgress is Optional.Present) {
            writer.name("gainTheoryProgress")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.gainTheoryProgress as Optional.Present)
        }
        if (value.theoryFeedback is Optional.Present) {
            writer.name("theoryFeedback")
            // TheoryFeedbackAdapter writes the rawValue string of a non-null value; a
            // Present(null) is written as null by the nullable() wrapper.
            TheoryFeedbackAdapter.nullable().present().toJson(writer, customScalarAdapters, value.theoryFeedback as Optional.Present)
        }
        if (value.homeTutorialStep is Optional.Present) {
            writer.name("homeTutorialStep")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.homeTutorialStep as Optional.Present)
        }
        if (value.tutorialDots is Optional.Present) {
            writer.name("tutorialDots")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.tutorialDots as Optional.Present)
        }
        if (value.appleHealthReadEnabled is Optional.Present) {
            writer.name("appleHealthReadEnabled")
            // Each boolean flag below is independent. A Present(false) is still written as false,
            // so only Absent leaves a flag out of the object.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.appleHealthReadEnabled as Optional.Present)
        }
        if (value.appleHealthWriteEnabled is Optional.Present) {
            writer.name("appleHealthWriteEnabled")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.appleHealthWriteEnabled as Optional.Present)
        }
        if (value.appleHealthReadMenstruationEnabled is Optional.Present) {
            writer.name("appleHealthReadMenstruationEnabled")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.appleHealthReadMenstruationEnabled as Optional.Present)
        }
        if (value.appleHealthShowHistoricalWeights is Optional.Present) {
            writer.name("appleHealthShowHistoricalWeights")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.appleHealthShowHistoricalWeights as Optional.Present)
        }
        if (value.healthConnectReadEnabled is Optional.Present) {
            writer.name("healthConnectReadEnabled")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.healthConnectReadEnabled as Optional.Present)
        }
        if (value.healthConnectWriteEnabled is Optional.Present) {
            writer.name("healthConnectWriteEnabled")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.healthConnectWriteEnabled as Optional.Present)
        }
        if (value.remindersEnabled is Optional.Present) {
            writer.name("remindersEnabled")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.remindersEnabled as Optional.Present)
        }
        if (value.remindersTime is Optional.Present) {
            writer.name("remindersTime")
            DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.remindersTime as Optional.Present)
        }
        if (value.hasRespondedToBobRequest is Optional.Present) {
            writer.name("hasRespondedToBobRequest")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasRespondedToBobRequest as Optional.Present)
        }
        if (value.hasSeenFreeMembershipGift is Optional.Present) {
            writer.name("hasSeenFreeMembershipGift")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasSeenFreeMembershipGift as Optional.Present)
        }
        if (value.buddyNotificationsEnabled is Optional.Present) {
            writer.name("buddyNotificationsEnabled")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.buddyNotificationsEnabled as Optional.Present)
        }
        if (value.bio is Optional.Present) {
            writer.name("bio")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bio as Optional.Present)
        }
        if (value.journeyStartWeight is Optional.Present) {
            writer.name("journeyStartWeight")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.journeyStartWeight as Optional.Present)
        }
        if (value.journeyStartDate is Optional.Present) {
            writer.name("journeyStartDate")
            LocalDateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.journeyStartDate as Optional.Present)
        }
        if (value.historicalEntryDate is Optional.Present) {
            writer.name("historicalEntryDate")
            LocalDateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.historicalEntryDate as Optional.Present)
        }
        if (value.remindToLinkAccount is Optional.Present) {
            writer.name("remindToLinkAccount")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.remindToLinkAccount as Optional.Present)
        }
        if (value.hasFinishedOnboarding is Optional.Present) {
            writer.name("hasFinishedOnboarding")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasFinishedOnboarding as Optional.Present)
        }
        if (value.discoverOrdering is Optional.Present) {
            writer.name("discoverOrdering")
            // KeyScalarAdapter handles discoverOrdering with the same nullable().present()
            // wrapping, so it never receives null.
            KeyScalarAdapter.nullable().present().toJson(writer, customScalarAdapters, value.discoverOrdering as Optional.Present)
        }
        if (value.isPrivate is Optional.Present) {
            writer.name("isPrivate")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isPrivate as Optional.Present)
        }
        if (value.buddiesEnabled is Optional.Present) {
            writer.name("buddiesEnabled")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.buddiesEnabled as Optional.Present)
        }
        if (value.buddiesWelcomed is Optional.Present) {
            writer.name("buddiesWelcomed")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.buddiesWelcomed as Optional.Present)
        }
        if (value.buddiesBuddyNotificationsEnabled is Optional.Present) {
            writer.name("buddiesBuddyNotificationsEnabled")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.buddiesBuddyNotificationsEnabled as Optional.Present)
        }
        if (value.buddiesReactionReceivedNotificationsEnabled is Optional.Present) {
            writer.name("buddiesReactionReceivedNotificationsEnabled")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.buddiesReactionReceivedNotificationsEnabled as Optional.Present)
        }
        if (value.buddiesAddedRecordNotificationsEnabled is Optional.Present) {
            writer.name("buddiesAddedRecordNotificationsEnabled")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.buddiesAddedRecordNotificationsEnabled as Optional.Present)
        }
        if (value.buddiesAddedCommentNotificationsEnabled is Optional.Present) {
            writer.name("buddiesAddedCommentNotificationsEnabled")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.buddiesAddedCommentNotificationsEnabled as Optional.Present)
        }
        if (value.buddiesCommentRepliesNotificationsEnabled is Optional.Present) {
            writer.name("buddiesCommentRepliesNotificationsEnabled")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.buddiesCommentRepliesNotificationsEnabled as Optional.Present)
        }
        if (value.buddiesLastVisitedAt is Optional.Present) {
            writer.name("buddiesLastVisitedAt")
            DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.buddiesLastVisitedAt as Optional.Present)
        }
        if (value.buddiesCanSeeMyNotes is Optional.Present) {
            writer.name("buddiesCanSeeMyNotes")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.buddiesCanSeeMyNotes as Optional.Present)
        }
        if (value.chatNotificationsEnabled is Optional.Present) {
            writer.name("chatNotificationsEnabled")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.chatNotificationsEnabled as Optional.Present)
        }
        if (value.appVersion is Optional.Present) {
            writer.name("appVersion")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appVersion as Optional.Present)
        }
        if (value.appBuildNumber is Optional.Present) {
            writer.name("appBuildNumber")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appBuildNumber as Optional.Present)
        }
        if (value.dailyHabits is Optional.Present) {
            writer.name("dailyHabits")
            // The list adapter writes a JSON array and sends each element through StringAdapter,
            // which takes non-null strings, while nullable() lets the whole list be null. For
            // example, Present(listOf("a","b")) writes ["a","b"], Present(emptyList()) writes [],
            // and Present(null) writes null.
            StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.dailyHabits as Optional.Present)
        }
        if (value.dailyHabitsOnboardingCompleted is Optional.Present) {
            writer.name("dailyHabitsOnboardingCompleted")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.dailyHabitsOnboardingCompleted as Optional.Present)
        }
        if (value.todoFirstLessonDone is Optional.Present) {
            writer.name("todoFirstLessonDone")
            DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.todoFirstLessonDone as Optional.Present)
        }
        if (value.todoExploreCommunityDone is Optional.Present) {
            writer.name("todoExploreCommunityDone")
            DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.todoExploreCommunityDone as Optional.Present)
        }
        if (value.begForFeedbackStep is Optional.Present) {
            writer.name("begForFeedbackStep")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.begForFeedbackStep as Optional.Present)
        }
        if (value.begForFeedbackEmail is Optional.Present) {
            writer.name("begForFeedbackEmail")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.begForFeedbackEmail as Optional.Present)
        }
        // begForFeedbackStep2 is an Int key separate from begForFeedbackStep, and both are written
        // when both are Present.
        if (value.begForFeedbackStep2 is Optional.Present) {
            writer.name("begForFeedbackStep2")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.begForFeedbackStep2 as Optional.Present)
        }
        // This is the last key written. A new field needs a block of the same shape, and where
        // that block sits decides where its key appears in the JSON.
        if (value.begForFeedbackAnswer is Optional.Present) {
            writer.name("begForFeedbackAnswer")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.begForFeedbackAnswer as Optional.Present)
        }
    }
}
