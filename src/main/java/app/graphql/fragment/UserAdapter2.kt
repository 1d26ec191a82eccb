package app.graphql.fragment

import api.graphql.DiscoverOrdering
import api.graphql.Goal
import api.graphql.Sex
import api.graphql.TheoryFeedback
import app.apollo.uuidAdapter
import app.graphql.adapters2.DiscoverOrderingAdapter
import app.graphql.adapters2.GoalAdapter
import app.graphql.adapters2.SexAdapter
import app.graphql.adapters2.TheoryFeedbackAdapter
import java.util.UUID

/**
 * Converts the MeFields fragment to and from named fields: a builds a MeFields from a reader, and
 * b writes one out under the same 72 names. The two must stay symmetric, so a new field needs a
 * name in FIELD_NAMES, a branch in a, a constructor argument and a name/value pair in b.
 */
object UserAdapter2 : K4.a_2<MeFields> {
    /**
     * Position in this list is the index the read loop switches on: "__typename" is 0 and
     * "discoverOrdering" is 71. Inserting or removing a name anywhere but the end shifts every
     * later index and routes values into the wrong variables, so the when branches must be
     * renumbered together with this list.
     */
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
     * The result is built only after the loop ends, so every field present in the input has been
     * collected before any required-field check runs.
     */
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): MeFields {
        // Every local starts as null. If the input yields no known field at all, every optional
        // field comes out null and each required one goes to K4.f_2.a.
        var __typename: String? = null
        var id: UUID? = null
        var updatedAt: Xa.n_2? = null
        var email: String? = null
        var username: String? = null
        var displayName: String? = null
        var createdAt: Xa.n_2? = null
        var startWeight: Double? = null
        var planStartDate: String? = null
        var planEndDate: String? = null
        var startAt: Xa.n_2? = null
        var targetWeight: Double? = null
        var unitHeight: String? = null
        var unitWeight: String? = null
        var timezone: String? = null
        var sex: Sex? = null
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
        var remindersTime: Xa.n_2? = null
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
        var buddiesLastVisitedAt: Xa.n_2? = null
        var buddiesCanSeeMyNotes: Boolean? = null
        var dailyHabits: List<String>? = null
        var dailyHabitsOnboardingCompleted: Boolean? = null
        var begForFeedbackStep2: Int? = null
        var begForFeedbackAnswer: String? = null
        var latestRecord: MeFields.LatestRecord? = null
        var firstRecord: MeFields.FirstRecord? = null
        var recordsCount: Int? = null
        var followersCount: Int? = null
        var followingCount: Int? = null
        var currentStreak: Int? = null
        var longestStreak: Int? = null
        var bio: String? = null
        var journeyStartDate: Xa.q_2? = null
        var journeyStartWeight: Double? = null
        var journeyStartHandhold: Boolean? = null
        var historicalEntryDate: Xa.q_2? = null
        var lessonsLastUnlockedDayAt: Xa.n_2? = null
        var lessonsUnlockedDay: Int? = null
        var lessonsCanUnlockNextDay: Boolean? = null
        var todoAllDone: Xa.n_2? = null
        var todoLogWeightDone: Xa.n_2? = null
        var todoFirstLessonDone: Xa.n_2? = null
        var todoExploreCommunityDone: Xa.n_2? = null
        var remindToLinkAccount: Boolean? = null
        var withingsLastSyncAt: Xa.n_2? = null
        var hasFinishedOnboarding: Boolean? = null
        var discoverOrdering: DiscoverOrdering? = null
        // Reads fields until the reader returns an index outside FIELD_NAMES
        while (true) {
            // Branch k must handle the name at FIELD_NAMES[k]. A name that appears twice
            // overwrites the earlier value, so the last occurrence wins.
            when (reader.e2(FIELD_NAMES)) {
                // Within each scalar type, the adapter used here tracks requiredness in the
                // constructor below. String fields read with K4.b_2.a are required and those read
                // with K4.b_2.i are not. Int fields split the same way, K4.b_2.b required and
                // K4.b_2.k optional, and so do Boolean fields, K4.b_2.f required and K4.b_2.l
                // optional.
                0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = uuidAdapter.a(reader, customScalarAdapters)
                2 -> updatedAt = I4.a_2.a(reader, customScalarAdapters)
                3 -> email = K4.b_2.i.a(reader, customScalarAdapters)
                4 -> username = K4.b_2.i.a(reader, customScalarAdapters)
                5 -> displayName = K4.b_2.i.a(reader, customScalarAdapters)
                6 -> createdAt = I4.a_2.a(reader, customScalarAdapters)
                // Every Double field uses K4.b_2.j and none is required, so startWeight,
                // targetWeight, bodyFatPercentage, height and journeyStartWeight can each be null
                // in MeFields.
                7 -> startWeight = K4.b_2.j.a(reader, customScalarAdapters)
                8 -> planStartDate = K4.b_2.i.a(reader, customScalarAdapters)
                9 -> planEndDate = K4.b_2.i.a(reader, customScalarAdapters)
                10 -> startAt = K4.b_2.b(I4.a_2).a(reader, customScalarAdapters)
                11 -> targetWeight = K4.b_2.j.a(reader, customScalarAdapters)
                12 -> unitHeight = K4.b_2.i.a(reader, customScalarAdapters)
                13 -> unitWeight = K4.b_2.i.a(reader, customScalarAdapters)
                14 -> timezone = K4.b_2.i.a(reader, customScalarAdapters)
                // sex, goal and theoryFeedback are wrapped in K4.b_2.b and are optional below.
                // Compare discoverOrdering at index 71.
                15 -> sex = K4.b_2.b(SexAdapter).a(reader, customScalarAdapters)
                16 -> goal = K4.b_2.b(GoalAdapter).a(reader, customScalarAdapters)
                17 -> bodyFatPercentage = K4.b_2.j.a(reader, customScalarAdapters)
                // age uses K4.b_2.k and stays optional, like the other counts and progress values
                // read with that adapter.
                18 -> age = K4.b_2.k.a(reader, customScalarAdapters)
                19 -> height = K4.b_2.j.a(reader, customScalarAdapters)
                20 -> theoryProgress = K4.b_2.k.a(reader, customScalarAdapters)
                21 -> gainTheoryProgress = K4.b_2.k.a(reader, customScalarAdapters)
                22 -> theoryFeedback = K4.b_2.b(TheoryFeedbackAdapter).a(reader, customScalarAdapters)
                23 -> homeTutorialStep = K4.b_2.k.a(reader, customScalarAdapters)
                // tutorialDots uses K4.b_2.b and is therefore required, unlike its neighbour
                // homeTutorialStep. The same holds for begForFeedbackStep2, currentStreak,
                // longestStreak and lessonsUnlockedDay.
                24 -> tutorialDots = K4.b_2.b.a(reader, customScalarAdapters)
                // The appleHealth* flags use K4.b_2.l and may be null, while the healthConnect*
                // flags that follow use K4.b_2.f and are required.
                25 -> appleHealthReadEnabled = K4.b_2.l.a(reader, customScalarAdapters)
                26 -> appleHealthWriteEnabled = K4.b_2.l.a(reader, customScalarAdapters)
                27 -> healthConnectReadEnabled = K4.b_2.f.a(reader, customScalarAdapters)
                28 -> healthConnectWriteEnabled = K4.b_2.f.a(reader, customScalarAdapters)
                29 -> remindersEnabled = K4.b_2.l.a(reader, customScalarAdapters)
                30 -> remindersTime = K4.b_2.b(I4.a_2).a(reader, customScalarAdapters)
                31 -> avatarUrl = K4.b_2.i.a(reader, customScalarAdapters)
                32 -> isFree = K4.b_2.f.a(reader, customScalarAdapters)
                33 -> isPrivate = K4.b_2.f.a(reader, customScalarAdapters)
                34 -> hasSeenFreeMembershipGift = K4.b_2.f.a(reader, customScalarAdapters)
                35 -> buddiesEnabled = K4.b_2.f.a(reader, customScalarAdapters)
                36 -> buddiesWelcomed = K4.b_2.f.a(reader, customScalarAdapters)
                37 -> buddiesBuddyNotificationsEnabled = K4.b_2.f.a(reader, customScalarAdapters)
                38 -> buddiesReactionReceivedNotificationsEnabled = K4.b_2.f.a(reader, customScalarAdapters)
                39 -> buddiesAddedRecordNotificationsEnabled = K4.b_2.f.a(reader, customScalarAdapters)
                40 -> buddiesAddedCommentNotificationsEnabled = K4.b_2.f.a(reader, customScalarAdapters)
                41 -> buddiesCommentRepliesNotificationsEnabled = K4.b_2.f.a(reader, customScalarAdapters)
                42 -> chatNotificationsEnabled = K4.b_2.f.a(reader, customScalarAdapters)
                43 -> buddiesLastVisitedAt = K4.b_2.b(I4.a_2).a(reader, customScalarAdapters)
                44 -> buddiesCanSeeMyNotes = K4.b_2.f.a(reader, customScalarAdapters)
                // dailyHabits is the only list field and it is required, so when it is absent it
                // goes to K4.f_2.a with the other missing fields. It is written back with the
                // matching list adapter's d.
                45 -> dailyHabits = K4.b_2.a(K4.b_2.a).a(reader, customScalarAdapters)
                46 -> dailyHabitsOnboardingCompleted = K4.b_2.f.a(reader, customScalarAdapters)
                47 -> begForFeedbackStep2 = K4.b_2.b.a(reader, customScalarAdapters)
                48 -> begForFeedbackAnswer = K4.b_2.i.a(reader, customScalarAdapters)
                // Both nested records are optional, and each is read through its own object
                // adapter: LatestRecordAdapter for latestRecord and WeightEntryAdapter for
                // firstRecord. The same pairs appear in b.
                49 -> latestRecord = K4.b_2.b(K4.b_2.d(LatestRecordAdapter, false)).a(reader, customScalarAdapters)
                50 -> firstRecord = K4.b_2.b(K4.b_2.d(WeightEntryAdapter, false)).a(reader, customScalarAdapters)
                51 -> recordsCount = K4.b_2.k.a(reader, customScalarAdapters)
                52 -> followersCount = K4.b_2.k.a(reader, customScalarAdapters)
                53 -> followingCount = K4.b_2.k.a(reader, customScalarAdapters)
                54 -> currentStreak = K4.b_2.b.a(reader, customScalarAdapters)
                55 -> longestStreak = K4.b_2.b.a(reader, customScalarAdapters)
                56 -> bio = K4.b_2.i.a(reader, customScalarAdapters)
                // journeyStartDate and historicalEntryDate are Xa.q_2 values read with I4.b_2. All
                // other date and time fields are Xa.n_2 read with I4.a_2.
                57 -> journeyStartDate = K4.b_2.b(I4.b_2).a(reader, customScalarAdapters)
                58 -> journeyStartWeight = K4.b_2.j.a(reader, customScalarAdapters)
                59 -> journeyStartHandhold = K4.b_2.f.a(reader, customScalarAdapters)
                60 -> historicalEntryDate = K4.b_2.b(I4.b_2).a(reader, customScalarAdapters)
                61 -> lessonsLastUnlockedDayAt = K4.b_2.b(I4.a_2).a(reader, customScalarAdapters)
                62 -> lessonsUnlockedDay = K4.b_2.b.a(reader, customScalarAdapters)
                63 -> lessonsCanUnlockNextDay = K4.b_2.f.a(reader, customScalarAdapters)
                64 -> todoAllDone = K4.b_2.b(I4.a_2).a(reader, customScalarAdapters)
                65 -> todoLogWeightDone = K4.b_2.b(I4.a_2).a(reader, customScalarAdapters)
                66 -> todoFirstLessonDone = K4.b_2.b(I4.a_2).a(reader, customScalarAdapters)
                67 -> todoExploreCommunityDone = K4.b_2.b(I4.a_2).a(reader, customScalarAdapters)
                68 -> remindToLinkAccount = K4.b_2.f.a(reader, customScalarAdapters)
                69 -> withingsLastSyncAt = K4.b_2.b(I4.a_2).a(reader, customScalarAdapters)
                70 -> hasFinishedOnboarding = K4.b_2.f.a(reader, customScalarAdapters)
                // discoverOrdering is the only enum read without the K4.b_2.b wrapper, which
                // matches its required argument below.
                71 -> discoverOrdering = DiscoverOrderingAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Required fields that were never read are reported as missing
        return MeFields(
            __typename = __typename ?: K4.f_2.a(reader, "__typename"),
            id = id ?: K4.f_2.a(reader, "id"),
            updatedAt = updatedAt ?: K4.f_2.a(reader, "updatedAt"),
            email = email,
            username = username,
            displayName = displayName,
            createdAt = createdAt ?: K4.f_2.a(reader, "createdAt"),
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
            tutorialDots = tutorialDots ?: K4.f_2.a(reader, "tutorialDots"),
            appleHealthReadEnabled = appleHealthReadEnabled,
            appleHealthWriteEnabled = appleHealthWriteEnabled,
            healthConnectReadEnabled = healthConnectReadEnabled ?: K4.f_2.a(reader, "healthConnectReadEnabled"),
            healthConnectWriteEnabled = healthConnectWriteEnabled ?: K4.f_2.a(reader, "healthConnectWriteEnabled"),
            remindersEnabled = remindersEnabled,
            remindersTime = remindersTime,
            avatarUrl = avatarUrl,
            isFree = isFree ?: K4.f_2.a(reader, "isFree"),
            isPrivate = isPrivate ?: K4.f_2.a(reader, "isPrivate"),
            hasSeenFreeMembershipGift = hasSeenFreeMembershipGift ?: K4.f_2.a(reader, "hasSeenFreeMembershipGift"),
            buddiesEnabled = buddiesEnabled ?: K4.f_2.a(reader, "buddiesEnabled"),
            buddiesWelcomed = buddiesWelcomed ?: K4.f_2.a(reader, "buddiesWelcomed"),
            buddiesBuddyNotificationsEnabled = buddiesBuddyNotificationsEnabled ?: K4.f_2.a(reader, "buddiesBuddyNotificationsEnabled"),
            buddiesReactionReceivedNotificationsEnabled = buddiesReactionReceivedNotificationsEnabled ?: K4.f_2.a(reader, "buddiesReactionReceivedNotificationsEnabled"),
            buddiesAddedRecordNotificationsEnabled = buddiesAddedRecordNotificationsEnabled ?: K4.f_2.a(reader, "buddiesAddedRecordNotificationsEnabled"),
            buddiesAddedCommentNotificationsEnabled = buddiesAddedCommentNotificationsEnabled ?: K4.f_2.a(reader, "buddiesAddedCommentNotificationsEnabled"),
            buddiesCommentRepliesNotificationsEnabled = buddiesCommentRepliesNotificationsEnabled ?: K4.f_2.a(reader, "buddiesCommentRepliesNotificationsEnabled"),
            chatNotificationsEnabled = chatNotificationsEnabled ?: K4.f_2.a(reader, "chatNotificationsEnabled"),
            buddiesLastVisitedAt = buddiesLastVisitedAt,
            buddiesCanSeeMyNotes = buddiesCanSeeMyNotes ?: K4.f_2.a(reader, "buddiesCanSeeMyNotes"),
            dailyHabits = dailyHabits ?: K4.f_2.a(reader, "dailyHabits"),
            dailyHabitsOnboardingCompleted = dailyHabitsOnboardingCompleted ?: K4.f_2.a(reader, "dailyHabitsOnboardingCompleted"),
            begForFeedbackStep2 = begForFeedbackStep2 ?: K4.f_2.a(reader, "begForFeedbackStep2"),
            begForFeedbackAnswer = begForFeedbackAnswer,
            latestRecord = latestRecord,
            firstRecord = firstRecord,
            recordsCount = recordsCount,
            followersCount = followersCount,
            followingCount = followingCount,
            currentStreak = currentStreak ?: K4.f_2.a(reader, "currentStreak"),
            longestStreak = longestStreak ?: K4.f_2.a(reader, "longestStreak"),
            bio = bio,
            journeyStartDate = journeyStartDate,
            journeyStartWeight = journeyStartWeight,
            journeyStartHandhold = journeyStartHandhold ?: K4.f_2.a(reader, "journeyStartHandhold"),
            historicalEntryDate = historicalEntryDate,
            lessonsLastUnlockedDayAt = lessonsLastUnlockedDayAt,
            lessonsUnlockedDay = lessonsUnlockedDay ?: K4.f_2.a(reader, "lessonsUnlockedDay"),
            lessonsCanUnlockNextDay = lessonsCanUnlockNextDay ?: K4.f_2.a(reader, "lessonsCanUnlockNextDay"),
            todoAllDone = todoAllDone,
            todoLogWeightDone = todoLogWeightDone,
            todoFirstLessonDone = todoFirstLessonDone,
            todoExploreCommunityDone = todoExploreCommunityDone,
            remindToLinkAccount = remindToLinkAccount ?: K4.f_2.a(reader, "remindToLinkAccount"),
            withingsLastSyncAt = withingsLastSyncAt,
            hasFinishedOnboarding = hasFinishedOnboarding ?: K4.f_2.a(reader, "hasFinishedOnboarding"),
            discoverOrdering = discoverOrdering ?: K4.f_2.a(reader, "discoverOrdering"),
        )
    }

    /**
     * Writes every field in FIELD_NAMES order. Each name is written even when its value is null,
     * and each string must match its FIELD_NAMES entry for the output to read back through a.
     */
    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: MeFields) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.a0("id")
        uuidAdapter.b(writer, customScalarAdapters, value.id)
        writer.a0("updatedAt")
        // Required Xa.n_2 fields are written with I4.a_2.d, and optional ones through
        // K4.b_2.b(I4.a_2).b. Keep each field on the same form it uses when read in a.
        I4.a_2.d(writer, customScalarAdapters, value.updatedAt)
        writer.a0("email")
        K4.b_2.i.b(writer, customScalarAdapters, value.email)
        writer.a0("username")
        K4.b_2.i.b(writer, customScalarAdapters, value.username)
        writer.a0("displayName")
        K4.b_2.i.b(writer, customScalarAdapters, value.displayName)
        writer.a0("createdAt")
        I4.a_2.d(writer, customScalarAdapters, value.createdAt)
        writer.a0("startWeight")
        K4.b_2.j.b(writer, customScalarAdapters, value.startWeight)
        writer.a0("planStartDate")
        K4.b_2.i.b(writer, customScalarAdapters, value.planStartDate)
        writer.a0("planEndDate")
        K4.b_2.i.b(writer, customScalarAdapters, value.planEndDate)
        writer.a0("startAt")
        // startAt is optional, so it takes the wrapped form even though it holds the same Xa.n_2
        // type as updatedAt.
        K4.b_2.b(I4.a_2).b(writer, customScalarAdapters, value.startAt)
        writer.a0("targetWeight")
        K4.b_2.j.b(writer, customScalarAdapters, value.targetWeight)
        writer.a0("unitHeight")
        K4.b_2.i.b(writer, customScalarAdapters, value.unitHeight)
        writer.a0("unitWeight")
        K4.b_2.i.b(writer, customScalarAdapters, value.unitWeight)
        writer.a0("timezone")
        K4.b_2.i.b(writer, customScalarAdapters, value.timezone)
        writer.a0("sex")
        K4.b_2.b(SexAdapter).b(writer, customScalarAdapters, value.sex)
        writer.a0("goal")
        K4.b_2.b(GoalAdapter).b(writer, customScalarAdapters, value.goal)
        writer.a0("bodyFatPercentage")
        K4.b_2.j.b(writer, customScalarAdapters, value.bodyFatPercentage)
        writer.a0("age")
        K4.b_2.k.b(writer, customScalarAdapters, value.age)
        writer.a0("height")
        K4.b_2.j.b(writer, customScalarAdapters, value.height)
        writer.a0("theoryProgress")
        K4.b_2.k.b(writer, customScalarAdapters, value.theoryProgress)
        writer.a0("gainTheoryProgress")
        K4.b_2.k.b(writer, customScalarAdapters, value.gainTheoryProgress)
        writer.a0("theoryFeedback")
        K4.b_2.b(TheoryFeedbackAdapter).b(writer, customScalarAdapters, value.theoryFeedback)
        writer.a0("homeTutorialStep")
        K4.b_2.k.b(writer, customScalarAdapters, value.homeTutorialStep)
        writer.a0("tutorialDots")
        K4.b_2.b.b(writer, customScalarAdapters, value.tutorialDots)
        writer.a0("appleHealthReadEnabled")
        K4.b_2.l.b(writer, customScalarAdapters, value.appleHealthReadEnabled)
        writer.a0("appleHealthWriteEnabled")
        K4.b_2.l.b(writer, customScalarAdapters, value.appleHealthWriteEnabled)
        writer.a0("healthConnectReadEnabled")
        K4.b_2.f.b(writer, customScalarAdapters, value.healthConnectReadEnabled)
        writer.a0("healthConnectWriteEnabled")
        K4.b_2.f.b(writer, customScalarAdapters, value.healthConnectWriteEnabled)
        writer.a0("remindersEnabled")
        K4.b_2.l.b(writer, customScalarAdapters, value.remindersEnabled)
        writer.a0("remindersTime")
        K4.b_2.b(I4.a_2).b(writer, customScalarAdapters, value.remindersTime)
        writer.a0("avatarUrl")
        K4.b_2.i.b(writer, customScalarAdapters, value.avatarUrl)
        writer.a0("isFree")
        K4.b_2.f.b(writer, customScalarAdapters, value.isFree)
        writer.a0("isPrivate")
        K4.b_2.f.b(writer, customScalarAdapters, value.isPrivate)
        writer.a0("hasSeenFreeMembershipGift")
        K4.b_2.f.b(writer, customScalarAdapters, value.hasSeenFreeMembershipGift)
        writer.a0("buddiesEnabled")
        K4.b_2.f.b(writer, customScalarAdapters, value.buddiesEnabled)
        writer.a0("buddiesWelcomed")
        K4.b_2.f.b(writer, customScalarAdapters, value.buddiesWelcomed)
        writer.a0("buddiesBuddyNotificationsEnabled")
        K4.b_2.f.b(writer, customScalarAdapters, value.buddiesBuddyNotificationsEnabled)
        writer.a0("buddiesReactionReceivedNotificationsEnabled")
        K4.b_2.f.b(writer, customScalarAdapters, value.buddiesReactionReceivedNotificationsEnabled)
        writer.a0("buddiesAddedRecordNotificationsEnabled")
        K4.b_2.f.b(writer, customScalarAdapters, value.buddiesAddedRecordNotificationsEnabled)
        writer.a0("buddiesAddedCommentNotificationsEnabled")
        K4.b_2.f.b(writer, customScalarAdapters, value.buddiesAddedCommentNotificationsEnabled)
        writer.a0("buddiesCommentRepliesNotificationsEnabled")
        K4.b_2.f.b(writer, customScalarAdapters, value.buddiesCommentRepliesNotificationsEnabled)
        writer.a0("chatNotificationsEnabled")
        K4.b_2.f.b(writer, customScalarAdapters, value.chatNotificationsEnabled)
        writer.a0("buddiesLastVisitedAt")
        K4.b_2.b(I4.a_2).b(writer, customScalarAdapters, value.buddiesLastVisitedAt)
        writer.a0("buddiesCanSeeMyNotes")
        K4.b_2.f.b(writer, customScalarAdapters, value.buddiesCanSeeMyNotes)
        writer.a0("dailyHabits")
        // dailyHabits is written with d on the list adapter, mirroring how it is read at index 45.
        K4.b_2.a(K4.b_2.a).d(writer, customScalarAdapters, value.dailyHabits)
        writer.a0("dailyHabitsOnboardingCompleted")
        K4.b_2.f.b(writer, customScalarAdapters, value.dailyHabitsOnboardingCompleted)
        writer.a0("begForFeedbackStep2")
        K4.b_2.b.b(writer, customScalarAdapters, value.begForFeedbackStep2)
        writer.a0("begForFeedbackAnswer")
        K4.b_2.i.b(writer, customScalarAdapters, value.begForFeedbackAnswer)
        writer.a0("latestRecord")
        K4.b_2.b(K4.b_2.d(LatestRecordAdapter, false)).b(writer, customScalarAdapters, value.latestRecord)
        writer.a0("firstRecord")
        K4.b_2.b(K4.b_2.d(WeightEntryAdapter, false)).b(writer, customScalarAdapters, value.firstRecord)
        writer.a0("recordsCount")
        K4.b_2.k.b(writer, customScalarAdapters, value.recordsCount)
        writer.a0("followersCount")
        K4.b_2.k.b(writer, customScalarAdapters, value.followersCount)
        writer.a0("followingCount")
        K4.b_2.k.b(writer, customScalarAdapters, value.followingCount)
        writer.a0("currentStreak")
        K4.b_2.b.b(writer, customScalarAdapters, value.currentStreak)
        writer.a0("longestStreak")
        K4.b_2.b.b(writer, customScalarAdapters, value.longestStreak)
        writer.a0("bio")
        K4.b_2.i.b(writer, customScalarAdapters, value.bio)
        writer.a0("journeyStartDate")
        // The Xa.q_2 fields are written through I4.b_2, matching the read side.
        K4.b_2.b(I4.b_2).b(writer, customScalarAdapters, value.journeyStartDate)
        writer.a0("journeyStartWeight")
        K4.b_2.j.b(writer, customScalarAdapters, value.journeyStartWeight)
        writer.a0("journeyStartHandhold")
        K4.b_2.f.b(writer, customScalarAdapters, value.journeyStartHandhold)
        writer.a0("historicalEntryDate")
        K4.b_2.b(I4.b_2).b(writer, customScalarAdapters, value.historicalEntryDate)
        writer.a0("lessonsLastUnlockedDayAt")
        K4.b_2.b(I4.a_2).b(writer, customScalarAdapters, value.lessonsLastUnlockedDayAt)
        writer.a0("lessonsUnlockedDay")
        K4.b_2.b.b(writer, customScalarAdapters, value.lessonsUnlockedDay)
        writer.a0("lessonsCanUnlockNextDay")
        K4.b_2.f.b(writer, customScalarAdapters, value.lessonsCanUnlockNextDay)
        writer.a0("todoAllDone")
        K4.b_2.b(I4.a_2).b(writer, customScalarAdapters, value.todoAllDone)
        writer.a0("todoLogWeightDone")
        K4.b_2.b(I4.a_2).b(writer, customScalarAdapters, value.todoLogWeightDone)
        writer.a0("todoFirstLessonDone")
        K4.b_2.b(I4.a_2).b(writer, customScalarAdapters, value.todoFirstLessonDone)
        writer.a0("todoExploreCommunityDone")
        K4.b_2.b(I4.a_2).b(writer, customScalarAdapters, value.todoExploreCommunityDone)
        writer.a0("remindToLinkAccount")
        K4.b_2.f.b(writer, customScalarAdapters, value.remindToLinkAccount)
        writer.a0("withingsLastSyncAt")
        K4.b_2.b(I4.a_2).b(writer, customScalarAdapters, value.withingsLastSyncAt)
        writer.a0("hasFinishedOnboarding")
        K4.b_2.f.b(writer, customScalarAdapters, value.hasFinishedOnboarding)
        writer.a0("discoverOrdering")
        // discoverOrdering is written last, matching its position at index 71, and uses the same
        // unwrapped adapter as its read.
        DiscoverOrderingAdapter.b(writer, customScalarAdapters, value.discoverOrdering)
    }

    @JvmField
    val ADAPTER_VERSION = 8
}
