/*
 * Defines the closed set of destinations the app can be at, as one sealed hierarchy that
 * kotlinx.serialization can encode and decode as a single polymorphic type. Destinations that take
 * no arguments are data objects, so each is a singleton compared by type. Destinations that need
 * input are data classes whose constructor properties become the encoded fields. Every subclass
 * sets its encoded type name with an explicit SerialName, so the encoded form does not depend on
 * the Kotlin class name or package. Because the hierarchy is sealed, a when over Screen can be
 * exhaustive, and adding a subclass makes every such exhaustive when handle it.
 */
package app.account

import app.proto.LocalDateSerializer
import lanrotix.ProfileFlowMode
import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The sealed serializer picks a subclass by its SerialName string when decoding, so every string
 * here must stay unique across subclasses and must not change once values have been stored or
 * sent, or those older encoded values will no longer decode; renaming only the Kotlin class leaves
 * the encoded form unchanged.
 */
@Serializable
@SerialName("so.obvio.lina.presentation.Screen")
sealed class Screen {

    /**
     * A data object has exactly one instance, with equals and toString generated from its name, so
     * Login always equals Login and encodes with no fields beyond its type name.
     */
    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.Login")
    data object Login : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.Onboarding")
    data object Onboarding : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingDailyWeighings")
    data object OnboardingDailyWeighings : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingPace")
    data object OnboardingPace : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingCurrentWeight")
    data object OnboardingCurrentWeight : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingTargetWeight")
    data object OnboardingTargetWeight : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingChartTutorial")
    data object OnboardingChartTutorial : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingSex")
    data object OnboardingSex : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingAge")
    data object OnboardingAge : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingHeight")
    data object OnboardingHeight : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingBodyFat")
    data object OnboardingBodyFat : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingRate")
    data object OnboardingRate : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingAttribution")
    data object OnboardingAttribution : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.Welcome")
    data object Welcome : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingFreeMembershipGift")
    data object OnboardingFreeMembershipGift : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.Paywall")
    data object Paywall : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingReachWithNotifications")
    data object OnboardingReachWithNotifications : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingConnectAccount")
    data object OnboardingConnectAccount : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingAccountAlreadyExists")
    data object OnboardingAccountAlreadyExists : Screen()

    /**
     * The date goes through the custom LocalDateSerializer rather than the default one for
     * LocalDate, so its encoded shape follows that serializer; fromReminder can be left out both
     * when constructing and in encoded input, where a missing field decodes as false.
     */
    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.WeightLogSheet")
    data class WeightLogSheet(
        @Serializable(with = LocalDateSerializer::class) val date: LocalDate,
        val fromReminder: Boolean = false,
    ) : Screen()

    /**
     * Both properties have defaults, so Home() with no arguments starts on Screen2.Home and does
     * not ask for notification permission; a caller opts in by passing
     * shouldRequestNotificationPermission = true.
     */
    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.Home")
    data class Home(
        val initialTab: Screen2 = Screen2.Home,
        val shouldRequestNotificationPermission: Boolean = false,
    ) : Screen()

    /**
     * The Settings profile destinations are distinct objects from the Onboarding ones with similar
     * names, so equality checks and when branches tell the two groups apart.
     */
    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SettingsProfile")
    data object SettingsProfile : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SettingsProfileSex")
    data object SettingsProfileSex : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SettingsProfileAge")
    data object SettingsProfileAge : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SettingsProfileHeight")
    data object SettingsProfileHeight : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SettingsProfileBodyFat")
    data object SettingsProfileBodyFat : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SettingsProfileIndex")
    data object SettingsProfileIndex : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SettingsAccount")
    data object SettingsAccount : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SettingsReminders")
    data object SettingsReminders : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SettingsHealthSync")
    data object SettingsHealthSync : Screen()

    /**
     * connected defaults to false, so SettingsWithings() and SettingsWithings(false) are equal
     * values, while SettingsWithings(true) is a different destination.
     */
    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SettingsWithings")
    data class SettingsWithings(
        val connected: Boolean = false,
    ) : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SettingsDeleteAccount")
    data object SettingsDeleteAccount : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SettingsAbout")
    data object SettingsAbout : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SettingsFeatureRequest")
    data object SettingsFeatureRequest : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SettingsReportIssue")
    data object SettingsReportIssue : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.EditPlanResetTargetLine")
    data object EditPlanResetTargetLine : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.EditPlanPause")
    data object EditPlanPause : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.EditPlanMenu")
    data object EditPlanMenu : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.EditPlanChangePace")
    data object EditPlanChangePace : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.EditPlanCreateNew")
    data object EditPlanCreateNew : Screen()

    /**
     * Both code and action are required non-null strings with no defaults, so decoding fails if
     * either field is missing from the input.
     */
    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.MagicLink")
    data class MagicLink(
        val code: String,
        val action: String,
    ) : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.FAQ")
    data class FAQ(
        val id: String,
    ) : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.FAQs")
    data object FAQs : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.JourneyStart")
    data object JourneyStart : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.Lessons")
    data object Lessons : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.Lesson")
    data class Lesson(
        val id: String,
    ) : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.DirectMessages")
    data object DirectMessages : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.NewMessage")
    data object NewMessage : Screen()

    /**
     * Every property is nullable and defaults to null, so Chat() with no arguments is a valid
     * value; the class itself does not require any field to be set, so code receiving a Chat has
     * to handle each one being null.
     */
    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.Chat")
    data class Chat(
        val chatId: String? = null,
        val userIds: String? = null,
        val prefilledMessage: String? = null,
    ) : Screen()

    /**
     * Only userId is required; initialTab falls back to FollowersTab.Followers when omitted, so
     * FollowersFollowing(id) and FollowersFollowing(id, FollowersTab.Followers) compare equal.
     */
    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.FollowersFollowing")
    data class FollowersFollowing(
        val userId: String,
        val initialTab: FollowersTab = FollowersTab.Followers,
    ) : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SettingsBuddies")
    data object SettingsBuddies : Screen()

    /**
     * Both fields are optional, so a BuddyProfile may carry a userId, a username, both or neither;
     * data-class equality compares both fields, so a value built from only a userId never equals
     * one built from only a username.
     */
    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.BuddyProfile")
    data class BuddyProfile(
        val userId: String? = null,
        val username: String? = null,
    ) : Screen()

    /**
     * source is a required ProfileFlowMode with no default, and PickProfileVisibility takes the
     * same type, so the mode can be handed from one destination to the next unchanged.
     */
    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.PickUsername")
    data class PickUsername(
        val source: ProfileFlowMode,
    ) : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.PickProfileVisibility")
    data class PickProfileVisibility(
        val username: String,
        val source: ProfileFlowMode,
    ) : Screen()

    /**
     * Unlike PickProfileVisibility, this variant carries no ProfileFlowMode, so only the username
     * is stored and encoded.
     */
    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingPickProfileVisibility")
    data class OnboardingPickProfileVisibility(
        val username: String,
    ) : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.OnboardingPickUsername")
    data object OnboardingPickUsername : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.PickUsernameSuccess")
    data class PickUsernameSuccess(
        val username: String,
    ) : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.Settings")
    data object Settings : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.Notifications")
    data object Notifications : Screen()

    /**
     * recordId is the only field and is required, so two PostDetail values are equal exactly when
     * their recordId strings are equal.
     */
    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.PostDetail")
    data class PostDetail(
        val recordId: String,
    ) : Screen()

    /**
     * ImportMenu, ImportHealthConnect and SyncGarmin take no arguments, so as data objects each
     * one encodes to its serial name alone.
     */
    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.ImportMenu")
    data object ImportMenu : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.ImportHealthConnect")
    data object ImportHealthConnect : Screen()

    @Serializable
    @SerialName("so.obvio.lina.presentation.Screen.SyncGarmin")
    data object SyncGarmin : Screen()
}
