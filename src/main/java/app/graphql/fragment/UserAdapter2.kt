/*
 * Converts a MeFields value to and from Apollo's streaming JSON reader and writer, one named field
 * at a time. fromJson loops over incoming names and uses each name's position in FIELD_NAMES to
 * pick a branch. That branch parses the value with a scalar, enum or nested-object adapter into a
 * nullable local. It then builds MeFields and sends each required field that was never set to
 * missingField. toJson walks the same fields in the same order, writing each name followed by its
 * value through the matching adapter. Neither method begins or ends the surrounding JSON object,
 * so the reader or writer must already be inside one, as the obj() wrapper arranges for the two
 * nested records.
 */
package app.graphql.fragment

import api.graphql.DiscoverOrdering
import api.graphql.Goal
import api.graphql.Sex
import api.graphql.TheoryFeedback
import app.apollo.uuidAdapter
import app.graphql.adapters2.KeyScalarAdapter
import app.graphql.adapters2.TokenScalarAdapter
import app.graphql.adapters2.SexAdapter
import app.graphql.adapters2.TheoryFeedbackAdapter
import java.util.UUID
import app.apollo.DateAdapter
import app.apollo.LocalDateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

/**
 * Converts the MeFields fragment to and from named fields: fromJson builds a MeFields from a reader, and
 * toJson writes one out under the same 72 names. The two must stay symmetric, so a new field needs a
 * name in FIELD_NAMES, a branch in fromJson, a constructor argument and a name/value pair in toJson.
 */
object UserAdapter2 : Adapter<MeFields> {
    @JvmField
    val FIELD_NAMES = listOf(
        "__typename",
        "id",
        "updatedAt",
        "email",
        "username",
        "displayName",
        "createdAt",
        "startWeight",
        "planStartDate",
        "planEndDate",
        "startAt",
        "targetWeight",
        "unitHeight",
        "unitWeight",
        "timezone",
        "sex",
        "goal",
        "bodyFatPercentage",
        "age",
        "height",
        "theoryProgress",
        "gainTheoryProgress",
        "theoryFeedback",
        "homeTutorialStep",
        "tutorialDots",
        "appleHealthReadEnabled",
        "appleHealthWriteEnabled",
        "healthConnectReadEnabled",
        "healthConnectWriteEnabled",
        "remindersEnabled",
        "remindersTime",
        "avatarUrl",
        "isFree",
        "isPrivate",
        "hasSeenFreeMembershipGift",
        "buddiesEnabled",
        "buddiesWelcomed",
        "buddiesBuddyNotificationsEnabled",
        "buddiesReactionReceivedNotificationsEnabled",
        "buddiesAddedRecordNotificationsEnabled",
        "buddiesAddedCommentNotificationsEnabled",
        "buddiesCommentRepliesNotificationsEnabled",
        "chatNotificationsEnabled",
        "buddiesLastVisitedAt",
        "buddiesCanSeeMyNotes",
        "dailyHabits",
        "dailyHabitsOnboardingCompleted",
        "begForFeedbackStep2",
        "begForFeedbackAnswer",
        "latestRecord",
        "firstRecord",
        "recordsCount",
        "followersCount",
        "followingCount",
        "currentStreak",
        "longestStreak",
        "bio",
        "journeyStartDate",
        "journeyStartWeight",
        "journeyStartHandhold",
        "historicalEntryDate",
        "lessonsLastUnlockedDayAt",
        "lessonsUnlockedDay",
        "lessonsCanUnlockNextDay",
        "todoAllDone",
        "todoLogWeightDone",
        "todoFirstLessonDone",
        "todoExploreCommunityDone",
        "remindToLinkAccount",
        "withingsLastSyncAt",
        "hasFinishedOnboarding",
        "discoverOrdering",
    )

    /**
     * The loop ends at the first index outside 0 to 71, and the MeFields is built from whatever
     * locals were set by then. The constructor's named arguments are evaluated in the order
     * written, and missingField does not return normally. So when several required fields are
     * absent, only the first in that list is reported. For example, input lacking both isFree and
     * discoverOrdering reports isFree. Optional fields with no input stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeFields {
        // Every local starts as null. If the input yields no known field at all, every optional
        // field comes out null and each required one goes to missingField.
        var __typename: String? = null
        // id is parsed by uuidAdapter with no nullable() wrapper, so it is required, and an absent
        // id reaches missingField right after __typename.
        var id: UUID? = null
        // updatedAt and createdAt are the only required Instant locals. Every other Instant below
        // is optional and may still be null when the object is built.
        var updatedAt: Instant? = null
        var email: String? = null
        var username: String? = null
        var displayName: String? = null
        var createdAt: Instant? = null
        var startWeight: Double? = null
        // planStartDate and planEndDate are kept as the raw strings the reader gives. Nothing here
        // parses them as dates, unlike the LocalDate and Instant fields.
        var planStartDate: String? = null
        var planEndDate: String? = null
        var startAt: Instant? = null
        var targetWeight: Double? = null
        // unitHeight and unitWeight pass through as plain strings, with no check against any fixed
        // set of values.
        var unitHeight: String? = null
        var unitWeight: String? = null
        var timezone: String? = null
        var sex: Sex? = null
        // goal has type Goal but is parsed by TokenScalarAdapter, whose code is not among these
        // adapters. discoverOrdering is paired with KeyScalarAdapter in the same way.
        var goal: Goal? = null
        var bodyFatPercentage: Double? = null
        var age: Int? = null
        var height: Double? = null
        var theoryProgress: Int? = null
        var gainTheoryProgress: Int? = null
        var theoryFeedback: TheoryFeedback? = null
        var homeTutorialStep: Int? = null
        var tutorialDots: Int? = null
        var appleHealthReadEnabled: Boolean? = null
        var appleHealthWriteEnabled: Boolean? = null
        var healthConnectReadEnabled: Boolean? = null
        var healthConnectWriteEnabled: Boolean? = null
        var remindersEnabled: Boolean? = null
        // remindersTime holds a full Instant produced by DateAdapter, not a separate time-of-day
        // type.
        var remindersTime: Instant? = null
        var avatarUrl: String? = null
        var isFree: Boolean? = null
        var isPrivate: Boolean? = null
        var hasSeenFreeMembershipGift: Boolean? = null
        var buddiesEnabled: Boolean? = null
        var buddiesWelcomed: Boolean? = null
        var buddiesBuddyNotificationsEnabled: Boolean? = null
        var buddiesReactionReceivedNotificationsEnabled: Boolean? = null
        var buddiesAddedRecordNotificationsEnabled: Boolean? = null
        var buddiesAddedCommentNotificationsEnabled: Boolean? = null
        var buddiesCommentRepliesNotificationsEnabled: Boolean? = null
        var chatNotificationsEnabled: Boolean? = null
        var buddiesLastVisitedAt: Instant? = null
        var buddiesCanSeeMyNotes: Boolean? = null
        // The list adapter is built on the plain StringAdapter, so the list itself is required and
        // none of its elements may be null.
        var dailyHabits: List<String>? = null
        var dailyHabitsOnboardingCompleted: Boolean? = null
        var begForFeedbackStep2: Int? = null
        var begForFeedbackAnswer: String? = null
        // latestRecord and firstRecord have distinct nested types, MeFields.LatestRecord and
        // MeFields.FirstRecord, so each is read and written through its own object adapter.
        var latestRecord: MeFields.LatestRecord? = null
        var firstRecord: MeFields.FirstRecord? = null
        var recordsCount: Int? = null
        var followersCount: Int? = null
        var followingCount: Int? = null
        var currentStreak: Int? = null
        var longestStreak: Int? = null
        var bio: String? = null
        var journeyStartDate: LocalDate? = null
        var journeyStartWeight: Double? = null
        var journeyStartHandhold: Boolean? = null
        var historicalEntryDate: LocalDate? = null
        var lessonsLastUnlockedDayAt: Instant? = null
        var lessonsUnlockedDay: Int? = null
        var lessonsCanUnlockNextDay: Boolean? = null
        var todoAllDone: Instant? = null
        var todoLogWeightDone: Instant? = null
        var todoFirstLessonDone: Instant? = null
        var todoExploreCommunityDone: Instant? = null
        var remindToLinkAccount: Boolean? = null
        var withingsLastSyncAt: Instant? = null
        var hasFinishedOnboarding: Boolean? = null
        var discoverOrdering: DiscoverOrdering? = null
        // Reads fields until the reader returns an index outside FIELD_NAMES
        while (true) {
            // Each branch is a plain assignment, so a name that appears twice runs its branch
            // twice and the later value overwrites the earlier one. The order of names in the
            // input does not matter. Only a name's position in FIELD_NAMES selects its branch.
            when (reader.selectName(FIELD_NAMES)) {
                // Within each scalar type, the adapter used here tracks requiredness in the
                // constructor below. String fields read with StringAdapter are required and those read
                // with NullableStringAdapter are not. Int fields split the same way, IntAdapter required and
                // NullableIntAdapter optional, and so do Boolean fields, BooleanAdapter required and NullableBooleanAdapter
                // optional.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // uuidAdapter is called directly rather than through nullable(), which matches the
                // non-null id argument passed to MeFields below.
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                2 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
                // email, username and displayName are all optional strings, so a record with none
                // of them still builds.
                3 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> username = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // createdAt, like updatedAt, uses the unwrapped DateAdapter because the
                // constructor requires a value for it.
                6 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
                // Every Double field uses NullableDoubleAdapter and none is required, so startWeight,
                // targetWeight, bodyFatPercentage, height and journeyStartWeight can each be null
                // in MeFields.
                7 -> startWeight = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                8 -> planStartDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> planEndDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null into a null local before DateAdapter is reached,
                // which lets startAt stay absent without error.
                10 -> startAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                11 -> targetWeight = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                12 -> unitHeight = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> unitWeight = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> timezone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // sex, goal and theoryFeedback are wrapped in nullable() and are optional below.
                // Compare discoverOrdering at index 71.
                15 -> sex = SexAdapter.nullable().fromJson(reader, customScalarAdapters)
                16 -> goal = TokenScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                17 -> bodyFatPercentage = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // age uses NullableIntAdapter and stays optional, like the other counts and progress values
                // read with that adapter.
                18 -> age = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                19 -> height = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                20 -> theoryProgress = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                21 -> gainTheoryProgress = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                22 -> theoryFeedback = TheoryFeedbackAdapter.nullable().fromJson(reader, customScalarAdapters)
                23 -> homeTutorialStep = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // tutorialDots uses IntAdapter and is therefore required, unlike its neighbour
                // homeTutorialStep. The same holds for begForFeedbackStep2, currentStreak,
                // longestStreak and lessonsUnlockedDay.
                24 -> tutorialDots = IntAdapter.fromJson(reader, customScalarAdapters)
                // The appleHealth* flags use NullableBooleanAdapter and may be null, while the healthConnect*
                // flags that follow use BooleanAdapter and are required.
                25 -> appleHealthReadEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                26 -> appleHealthWriteEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                27 -> healthConnectReadEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                28 -> healthConnectWriteEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                29 -> remindersEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // remindersTime is optional even though remindersEnabled just before it is also
                // optional. Either can be null independently of the other.
                30 -> remindersTime = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                31 -> avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // From isFree through buddiesCanSeeMyNotes, indices 32 to 44, every field is a
                // required Boolean. The one exception is buddiesLastVisitedAt at index 43, an
                // optional Instant in the middle of the run.
                32 -> isFree = BooleanAdapter.fromJson(reader, customScalarAdapters)
                33 -> isPrivate = BooleanAdapter.fromJson(reader, customScalarAdapters)
                34 -> hasSeenFreeMembershipGift = BooleanAdapter.fromJson(reader, customScalarAdapters)
                35 -> buddiesEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                36 -> buddiesWelcomed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                37 -> buddiesBuddyNotificationsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                38 -> buddiesReactionReceivedNotificationsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                39 -> buddiesAddedRecordNotificationsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                40 -> buddiesAddedCommentNotificationsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                41 -> buddiesCommentRepliesNotificationsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                42 -> chatNotificationsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                43 -> buddiesLastVisitedAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                // buddiesCanSeeMyNotes closes the run of required flags, so a reply that omits it
                // fails in the constructor even when every other buddies flag is present.
                44 -> buddiesCanSeeMyNotes = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // dailyHabits is the only list field and it is required, so when it is absent it
                // goes to missingField with the other missing fields. It is written back with the
                // matching list adapter's toJson.
                45 -> dailyHabits = StringAdapter.list().fromJson(reader, customScalarAdapters)
                // dailyHabitsOnboardingCompleted is required on its own, so input that carries
                // dailyHabits but omits this flag still reaches missingField.
                46 -> dailyHabitsOnboardingCompleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                47 -> begForFeedbackStep2 = IntAdapter.fromJson(reader, customScalarAdapters)
                // begForFeedbackAnswer is optional even though begForFeedbackStep2 just before it
                // is required. A step value with a null answer is accepted.
                48 -> begForFeedbackAnswer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Both nested records are optional, and each is read through its own object
                // adapter: AltWeightEntryAdapter for latestRecord and WeightEntryAdapter for
                // firstRecord. The same pairs appear in toJson.
                49 -> latestRecord = AltWeightEntryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj() makes each nested adapter consume the braces of its inner object, and the
                // outer nullable() turns a JSON null into a null record before the object adapter
                // is called.
                50 -> firstRecord = WeightEntryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                51 -> recordsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                52 -> followersCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                53 -> followingCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                54 -> currentStreak = IntAdapter.fromJson(reader, customScalarAdapters)
                55 -> longestStreak = IntAdapter.fromJson(reader, customScalarAdapters)
                56 -> bio = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // journeyStartDate and historicalEntryDate are LocalDate values read with LocalDateAdapter. All
                // other date and time fields are Instant read with DateAdapter.
                57 -> journeyStartDate = LocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
                58 -> journeyStartWeight = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // journeyStartHandhold is a required Boolean, although journeyStartDate and
                // journeyStartWeight on either side of it are optional.
                59 -> journeyStartHandhold = BooleanAdapter.fromJson(reader, customScalarAdapters)
                60 -> historicalEntryDate = LocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
                61 -> lessonsLastUnlockedDayAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                62 -> lessonsUnlockedDay = IntAdapter.fromJson(reader, customScalarAdapters)
                // lessonsCanUnlockNextDay is required, while lessonsLastUnlockedDayAt two branches
                // before it may be null.
                63 -> lessonsCanUnlockNextDay = BooleanAdapter.fromJson(reader, customScalarAdapters)
                64 -> todoAllDone = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                65 -> todoLogWeightDone = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                66 -> todoFirstLessonDone = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                67 -> todoExploreCommunityDone = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                // remindToLinkAccount and hasFinishedOnboarding are required Booleans, while
                // withingsLastSyncAt between them is an optional Instant.
                68 -> remindToLinkAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
                69 -> withingsLastSyncAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                70 -> hasFinishedOnboarding = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // discoverOrdering is the only enum read without the nullable() wrapper, which
                // matches its required argument below.
                71 -> discoverOrdering = KeyScalarAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Required fields that were never read are reported as missing
        return MeFields(
            __typename = __typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            updatedAt = updatedAt ?: missingField(reader, "updatedAt"),
            email = email,
            username = username,
            displayName = displayName,
            createdAt = createdAt ?: missingField(reader, "createdAt"),
            startWeight = startWeight,
            planStartDate = planStartDate,
            planEndDate = planEndDate,
            startAt = startAt,
            targetWeight = targetWeight,
            unitHeight = unitHeight,
            unitWeight = unitWeight,
            timezone = timezone,
            sex = sex,
            goal = goal,
            bodyFatPercentage = bodyFatPercentage,
            age = age,
            height = height,
            theoryProgress = theoryProgress,
            gainTheoryProgress = gainTheoryProgress,
            theoryFeedback = theoryFeedback,
            homeTutorialStep = homeTutorialStep,
            tutorialDots = tutorialDots ?: missingField(reader, "tutorialDots"),
            appleHealthReadEnabled = appleHealthReadEnabled,
            appleHealthWriteEnabled = appleHealthWriteEnabled,
            healthConnectReadEnabled = healthConnectReadEnabled ?: missingField(reader, "healthConnectReadEnabled"),
            healthConnectWriteEnabled = healthConnectWriteEnabled ?: missingField(reader, "healthConnectWriteEnabled"),
            remindersEnabled = remindersEnabled,
            remindersTime = remindersTime,
            avatarUrl = avatarUrl,
            isFree = isFree ?: missingField(reader, "isFree"),
            isPrivate = isPrivate ?: missingField(reader, "isPrivate"),
            hasSeenFreeMembershipGift = hasSeenFreeMembershipGift ?: missingField(reader, "hasSeenFreeMembershipGift"),
            buddiesEnabled = buddiesEnabled ?: missingField(reader, "buddiesEnabled"),
            buddiesWelcomed = buddiesWelcomed ?: missingField(reader, "buddiesWelcomed"),
            buddiesBuddyNotificationsEnabled = buddiesBuddyNotificationsEnabled ?: missingField(reader, "buddiesBuddyNotificationsEnabled"),
            buddiesReactionReceivedNotificationsEnabled = buddiesReactionReceivedNotificationsEnabled ?: missingField(reader, "buddiesReactionReceivedNotificationsEnabled"),
            buddiesAddedRecordNotificationsEnabled = buddiesAddedRecordNotificationsEnabled ?: missingField(reader, "buddiesAddedRecordNotificationsEnabled"),
            buddiesAddedCommentNotificationsEnabled = buddiesAddedCommentNotificationsEnabled ?: missingField(reader, "buddiesAddedCommentNotificationsEnabled"),
            buddiesCommentRepliesNotificationsEnabled = buddiesCommentRepliesNotificationsEnabled ?: missingField(reader, "buddiesCommentRepliesNotificationsEnabled"),
            chatNotificationsEnabled = chatNotificationsEnabled ?: missingField(reader, "chatNotificationsEnabled"),
            buddiesLastVisitedAt = buddiesLastVisitedAt,
            buddiesCanSeeMyNotes = buddiesCanSeeMyNotes ?: missingField(reader, "buddiesCanSeeMyNotes"),
            dailyHabits = dailyHabits ?: missingField(reader, "dailyHabits"),
            dailyHabitsOnboardingCompleted = dailyHabitsOnboardingCompleted ?: missingField(reader, "dailyHabitsOnboardingCompleted"),
            begForFeedbackStep2 = begForFeedbackStep2 ?: missingField(reader, "begForFeedbackStep2"),
            begForFeedbackAnswer = begForFeedbackAnswer,
            latestRecord = latestRecord,
            firstRecord = firstRecord,
            recordsCount = recordsCount,
            followersCount = followersCount,
            followingCount = followingCount,
            currentStreak = currentStreak ?: missingField(reader, "currentStreak"),
            longestStreak = longestStreak ?: missingField(reader, "longestStreak"),
            bio = bio,
            journeyStartDate = journeyStartDate,
            journeyStartWeight = journeyStartWeight,
            journeyStartHandhold = journeyStartHandhold ?: missingField(reader, "journeyStartHandhold"),
            historicalEntryDate = historicalEntryDate,
            lessonsLastUnlockedDayAt = lessonsLastUnlockedDayAt,
            lessonsUnlockedDay = lessonsUnlockedDay ?: missingField(reader, "lessonsUnlockedDay"),
            lessonsCanUnlockNextDay = lessonsCanUnlockNextDay ?: missingField(reader, "lessonsCanUnlockNextDay"),
            todoAllDone = todoAllDone,
            todoLogWeightDone = todoLogWeightDone,
            todoFirstLessonDone = todoFirstLessonDone,
            todoExploreCommunityDone = todoExploreCommunityDone,
            remindToLinkAccount = remindToLinkAccount ?: missingField(reader, "remindToLinkAccount"),
            withingsLastSyncAt = withingsLastSyncAt,
            hasFinishedOnboarding = hasFinishedOnboarding ?: missingField(reader, "hasFinishedOnboarding"),
            discoverOrdering = discoverOrdering ?: missingField(reader, "discoverOrdering"),
        )
    }

    /**
     * Writes every field in FIELD_NAMES order. Each name is written even when its value is null,
     * and each string must match its FIELD_NAMES entry for the output to read back through fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeFields) {
        // Each writer.name call must be followed by exactly one value write. Otherwise the next
        // value would land under the wrong key. Names are written in FIELD_NAMES order, but that
        // order only sets the layout of the output, since fromJson matches incoming keys by name.
        writer.name("__typename")
        // __typename and the other required properties are non-null on MeFields, so they go
        // straight to non-null adapters with no null branch.
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        // id is written through uuidAdapter, the same adapter that reads it at index 1, so a
        // written id reads back to an equal UUID value.
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("updatedAt")
        // Required Instant fields are written with DateAdapter.toJson, and optional ones through
        // DateAdapter.nullable().toJson. Keep each field on the same form it uses when read in fromJson.
        DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
        writer.name("email")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("username")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.username)
        writer.name("displayName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
        writer.name("createdAt")
        // createdAt is written unwrapped, mirroring updatedAt above and its required read at index
        // 6.
        DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("startWeight")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.startWeight)
        writer.name("planStartDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.planStartDate)
        writer.name("planEndDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.planEndDate)
        writer.name("startAt")
        // startAt is optional, so it takes the wrapped form even though it holds the same Instant
        // type as updatedAt.
        DateAdapter.nullable().toJson(writer, customScalarAdapters, value.startAt)
        writer.name("targetWeight")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.targetWeight)
        writer.name("unitHeight")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitHeight)
        writer.name("unitWeight")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitWeight)
        writer.name("timezone")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.timezone)
        writer.name("sex")
        SexAdapter.nullable().toJson(writer, customScalarAdapters, value.sex)
        writer.name("goal")
        // goal is written through TokenScalarAdapter.nullable(), the same chain that reads it at
        // index 16. Switching only one side to a different adapter would stop the two sides
        // agreeing on its form.
        TokenScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.goal)
        writer.name("bodyFatPercentage")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.bodyFatPercentage)
        writer.name("age")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.age)
        writer.name("height")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("theoryProgress")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.theoryProgress)
        writer.name("gainTheoryProgress")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.gainTheoryProgress)
        writer.name("theoryFeedback")
        TheoryFeedbackAdapter.nullable().toJson(writer, customScalarAdapters, value.theoryFeedback)
        writer.name("homeTutorialStep")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.homeTutorialStep)
        writer.name("tutorialDots")
        IntAdapter.toJson(writer, customScalarAdapters, value.tutorialDots)
        writer.name("appleHealthReadEnabled")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.appleHealthReadEnabled)
        writer.name("appleHealthWriteEnabled")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.appleHealthWriteEnabled)
        writer.name("healthConnectReadEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.healthConnectReadEnabled)
        writer.name("healthConnectWriteEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.healthConnectWriteEnabled)
        writer.name("remindersEnabled")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.remindersEnabled)
        writer.name("remindersTime")
        DateAdapter.nullable().toJson(writer, customScalarAdapters, value.remindersTime)
        writer.name("avatarUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
        writer.name("isFree")
        // This block of required flags mirrors read branches 32 to 44. buddiesLastVisitedAt is the
        // only wrapped Instant inside it.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isFree)
        writer.name("isPrivate")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrivate)
        writer.name("hasSeenFreeMembershipGift")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSeenFreeMembershipGift)
        writer.name("buddiesEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.buddiesEnabled)
        writer.name("buddiesWelcomed")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.buddiesWelcomed)
        writer.name("buddiesBuddyNotificationsEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.buddiesBuddyNotificationsEnabled)
        writer.name("buddiesReactionReceivedNotificationsEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.buddiesReactionReceivedNotificationsEnabled)
        writer.name("buddiesAddedRecordNotificationsEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.buddiesAddedRecordNotificationsEnabled)
        writer.name("buddiesAddedCommentNotificationsEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.buddiesAddedCommentNotificationsEnabled)
        writer.name("buddiesCommentRepliesNotificationsEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.buddiesCommentRepliesNotificationsEnabled)
        writer.name("chatNotificationsEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.chatNotificationsEnabled)
        writer.name("buddiesLastVisitedAt")
        DateAdapter.nullable().toJson(writer, customScalarAdapters, value.buddiesLastVisitedAt)
        writer.name("buddiesCanSeeMyNotes")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.buddiesCanSeeMyNotes)
        writer.name("dailyHabits")
        // dailyHabits is written with toJson on the list adapter, mirroring how it is read at index 45.
        StringAdapter.list().toJson(writer, customScalarAdapters, value.dailyHabits)
        writer.name("dailyHabitsOnboardingCompleted")
        // dailyHabitsOnboardingCompleted and begForFeedbackStep2 are non-null properties, written
        // with the plain Boolean and Int adapters.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.dailyHabitsOnboardingCompleted)
        writer.name("begForFeedbackStep2")
        IntAdapter.toJson(writer, customScalarAdapters, value.begForFeedbackStep2)
        writer.name("begForFeedbackAnswer")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.begForFeedbackAnswer)
        writer.name("latestRecord")
        // A null latestRecord or firstRecord is written as JSON null by the outer nullable(). A
        // present one is written as a full object by its own adapter inside obj().
        AltWeightEntryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.latestRecord)
        writer.name("firstRecord")
        WeightEntryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.firstRecord)
        writer.name("recordsCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.recordsCount)
        writer.name("followersCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.followersCount)
        writer.name("followingCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.followingCount)
        writer.name("currentStreak")
        IntAdapter.toJson(writer, customScalarAdapters, value.currentStreak)
        writer.name("longestStreak")
        IntAdapter.toJson(writer, customScalarAdapters, value.longestStreak)
        writer.name("bio")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bio)
        writer.name("journeyStartDate")
        // The LocalDate fields are written through LocalDateAdapter, matching the read side.
        LocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.journeyStartDate)
        writer.name("journeyStartWeight")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.journeyStartWeight)
        writer.name("journeyStartHandhold")
        // journeyStartHandhold uses BooleanAdapter because its property is non-null, even though
        // both neighbours are optional.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.journeyStartHandhold)
        writer.name("historicalEntryDate")
        LocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.historicalEntryDate)
        writer.name("lessonsLastUnlockedDayAt")
        DateAdapter.nullable().toJson(writer, customScalarAdapters, value.lessonsLastUnlockedDayAt)
        writer.name("lessonsUnlockedDay")
        // lessonsUnlockedDay is a required Int, while lessonsLastUnlockedDayAt just above it may
        // be null.
        IntAdapter.toJson(writer, customScalarAdapters, value.lessonsUnlockedDay)
        writer.name("lessonsCanUnlockNextDay")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.lessonsCanUnlockNextDay)
        writer.name("todoAllDone")
        DateAdapter.nullable().toJson(writer, customScalarAdapters, value.todoAllDone)
        writer.name("todoLogWeightDone")
        DateAdapter.nullable().toJson(writer, customScalarAdapters, value.todoLogWeightDone)
        writer.name("todoFirstLessonDone")
        DateAdapter.nullable().toJson(writer, customScalarAdapters, value.todoFirstLessonDone)
        writer.name("todoExploreCommunityDone")
        DateAdapter.nullable().toJson(writer, customScalarAdapters, value.todoExploreCommunityDone)
        writer.name("remindToLinkAccount")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.remindToLinkAccount)
        writer.name("withingsLastSyncAt")
        DateAdapter.nullable().toJson(writer, customScalarAdapters, value.withingsLastSyncAt)
        writer.name("hasFinishedOnboarding")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasFinishedOnboarding)
        writer.name("discoverOrdering")
        // discoverOrdering is written last and unwrapped, since its property is required. A field
        // added after it needs index 72 in FIELD_NAMES, branch 72 in fromJson, a constructor
        // argument and a write after this one.
        KeyScalarAdapter.toJson(writer, customScalarAdapters, value.discoverOrdering)
    }

    @JvmField
    val ADAPTER_VERSION = 8
}
