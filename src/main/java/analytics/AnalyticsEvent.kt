/*
 * Defines the closed set of events the app passes to Analytics.trackEvent. Events are either data
 * objects carrying only a fixed id, or classes whose constructor builds the props map once from
 * its arguments when the event is created. Arguments that are not already a String, number or
 * Boolean are turned into strings with toString, and Float or other Number values are widened to
 * Double. A null argument keeps its key with a null value rather than dropping it. Nested sealed
 * groups such as EditPlan or Widget add nothing to their members' ids; each member spells out its
 * full id.
 */
package analytics

/**
 * Every event the app reports. [id] is the snake_case key (Firebase, AppsFlyer; Firebase cuts it at
 * 40 characters), [name] the readable title built from it (Mixpanel, PostHog, Sentry, Smartlook), and
 * [props] the event's parameters. Prop values are kept to String, Number and Boolean (enums by name,
 * ids as strings), the types every service accepts.
 */
sealed class AnalyticsEvent(
    val id: String,
    val props: Map<String, Any?> = emptyMap(),
) {
    /**
     * Recomputed on each read. The id is split at every underscore, and each piece gets its first
     * character upper-cased while the rest is left as it is. So "home_tab_viewed" gives "Home Tab
     * Viewed", and "bmi_calculated" gives "Bmi Calculated", not "BMI Calculated".
     */
    val name: String
        get() = id.split('_').joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }

    /**
     * Data classes and data objects generate their own toString, which replaces this one because
     * it is not final. In this file, this form therefore shows only for FaqViewed, e.g.
     * "AnalyticsEvent(faq_viewed, {faq_id=7, question=...})".
     */
    override fun toString(): String = "AnalyticsEvent($id, $props)"

    /**
     * Props built from these enums carry the constant's name, e.g. SignInTapped(Provider.GOOGLE)
     * sends provider = "GOOGLE". Renaming a constant changes the value the services receive.
     */
    enum class Provider { APPLE, GOOGLE }

    /**
     * AuthStarted and AuthCompleted take this type, while the SignIn events and AccountConnected
     * take Provider, so one cannot be passed for the other. Both produce the same "APPLE" and
     * "GOOGLE" strings.
     */
    enum class AuthProvider { APPLE, GOOGLE }

    /**
     * LoginEvent is the only user, and with a single constant every login event carries method =
     * "GOOGLE".
     */
    enum class LoginMethod { GOOGLE }

    /**
     * ProfileClicked can only report screen = "PROFILE".
     */
    enum class Screen { PROFILE }

    /**
     * Search can only report type = "SEARCH".
     */
    enum class Type { SEARCH }

    /**
     * LanroTixViewed sends this as tab = "DISCOVER" or "FOLLOWING" under the event id
     * "buddies_viewed".
     */
    enum class LanroTixName { DISCOVER, FOLLOWING }

    // Session and app start

    data class Session(val sessionDigest: Any?, val timeZone: Any?) :
        AnalyticsEvent("session", mapOf("session_digest" to sessionDigest?.toString(), "time_zone" to timeZone?.toString()))

    /**
     * A single shared instance with no props; nothing in the event itself limits how often it is
     * sent.
     */
    data object FirstLaunch : AnalyticsEvent("first_launch")

    /**
     * fontScale is widened from Float, so 1.1f arrives as 1.100000023841858. A null units keeps
     * its key with null.
     */
    data class WelcomeShown(val units: Any?, val fontScale: Float) :
        AnalyticsEvent("welcome_shown", mapOf("units" to units?.toString(), "font_scale" to fontScale.toDouble()))

    /**
     * A null message leaves "message" mapped to null rather than omitting the key.
     */
    data class Error(val message: String?) : AnalyticsEvent("error", mapOf("message" to message))

    data object ReviewPromptShown : AnalyticsEvent("review_prompt_shown")

    /**
     * The services see only the id string, so this is reported as "Home Tab Viewed" whatever the
     * object's casing.
     */
    data object HOME_TAB_VIEWED : AnalyticsEvent("home_tab_viewed")

    /**
     * granted is sent as a Boolean, not as a string.
     */
    data class NotificationPermissionChanged(val granted: Boolean) :
        AnalyticsEvent("notification_permission_changed", mapOf("granted" to granted))

    data object NotificationPermissionDenied : AnalyticsEvent("notification_permission_denied")

    // Sign-in and account

    data object LoginScreenShown : AnalyticsEvent("login_screen_shown")

    /**
     * Always "GOOGLE" with the current LoginMethod.
     */
    data class LoginEvent(val method: LoginMethod) : AnalyticsEvent("login", mapOf("method" to method.name))

    /**
     * Displayed as "Magic Link Sign In"; the id, not the object name, sets what the services show.
     */
    data object MAGIC_LINK_SIGN_IN : AnalyticsEvent("magic_link_sign_in")

    /**
     * SignInTapped, SignInStarted, SignInSucceeded and AccountConnected all send the provider's
     * name under "provider" and differ only in id.
     */
    data class SignInTapped(val provider: Provider) : AnalyticsEvent("sign_in_tapped", mapOf("provider" to provider.name))

    data class SignInStarted(val provider: Provider) : AnalyticsEvent("sign_in_started", mapOf("provider" to provider.name))

    data class SignInSucceeded(val provider: Provider) :
        AnalyticsEvent("sign_in_succeeded", mapOf("provider" to provider.name))

    data class AccountConnected(val provider: Provider) :
        AnalyticsEvent("account_connected", mapOf("provider" to provider.name))

    data class AuthStarted(val provider: AuthProvider) : AnalyticsEvent("auth_started", mapOf("provider" to provider.name))

    data class AuthCompleted(val provider: AuthProvider) :
        AnalyticsEvent("auth_completed", mapOf("provider" to provider.name))

    data object AccountAlreadyExistsShown : AnalyticsEvent("account_already_exists_shown")

    data object StopRemindToLinkAccount : AnalyticsEvent("stop_remind_to_link_account")

    data object googleConnectTapped : AnalyticsEvent("google_connect_tapped")

    data object setUpLaterTapped : AnalyticsEvent("set_up_later_tapped")

    data object Logout : AnalyticsEvent("logout")

    /**
     * reason is sent exactly as given; no trimming or length limit is applied here.
     */
    data class DeleteAccount(val reason: String) : AnalyticsEvent("delete_account", mapOf("reason" to reason))

    // Onboarding

    data object onboardingStarted : AnalyticsEvent("onboarding_started")

    /**
     * The group passes its member's id on with empty props, so a member must give its complete id.
     */
    sealed class OnboardingEvent(id: String) : AnalyticsEvent(id) {
        // Reported as "Onboarding Height"; the "onboarding_" part comes from this string, not from
        // the group.
        data object height : OnboardingEvent("onboarding_height")
    }

    data object AttributionScreenViewed : AnalyticsEvent("attribution_screen_viewed")

    /**
     * Accepts a constant of any enum class and sends only its name. Two enums that each have a
     * constant of the same name therefore give the same option value.
     */
    data class OptionSelected(val option: Enum<*>) : AnalyticsEvent("attribution_option_selected", mapOf("option" to option.name))

    data object AgeShown : AnalyticsEvent("age_shown")

    /**
     * age is sent unchanged as an Int; no range is checked here.
     */
    data class AgeEntered(val age: Int) : AnalyticsEvent("age_entered", mapOf("age" to age))

    data class AgeEnteredFirst(val age: Int) : AnalyticsEvent("age_entered_first", mapOf("age" to age))

    data class LowAgeEntered(val age: Int) : AnalyticsEvent("low_age_entered", mapOf("age" to age))

    data object BiologicalSexScreenViewed : AnalyticsEvent("biological_sex_screen_viewed")

    /**
     * sex is non-null, so a string is always sent. A Sex.FEMALE argument gives "FEMALE".
     */
    data class SexSelected(val sex: Any) : AnalyticsEvent("sex_selected", mapOf("sex" to sex.toString()))

    /**
     * A null height keeps the key with null; any other value is sent as its toString text.
     */
    data class HeightChanged(val height: Any?) : AnalyticsEvent("height_changed", mapOf("height" to height?.toString()))

    data class UnitChanged(val unit: Any?) : AnalyticsEvent("unit_changed", mapOf("unit" to unit?.toString()))

    data object WeightReset : AnalyticsEvent("weight_reset")

    data class WeightSubmitted(val weight: Any?) :
        AnalyticsEvent("weight_submitted", mapOf("weight" to weight?.toString()))

    data object TargetWeightViewed : AnalyticsEvent("target_weight_viewed")

    /**
     * bmi is sent at full Double precision, e.g. 24.691358024691358, with no rounding here.
     */
    data class BmiCalculated(val bmi: Double) : AnalyticsEvent("bmi_calculated", mapOf("bmi" to bmi))

    data class GoalRejected(val weight: Any?) : AnalyticsEvent("goal_rejected", mapOf("weight" to weight?.toString()))

    data class BodyFatSubmitted(val bodyFat: Double) : AnalyticsEvent("body_fat_submitted", mapOf("body_fat" to bodyFat))

    data object DailyWeighingsShown : AnalyticsEvent("daily_weighings_shown")

    /**
     * PaceLoad and PlanSubmit send the same three keys and differ only in id. weeks is a Double,
     * e.g. 12.0.
     */
    data class PaceLoad(val weeks: Double, val numPlans: Int, val selectedPlan: Int) :
        AnalyticsEvent("pace_load", mapOf("weeks" to weeks, "num_plans" to numPlans, "selected_plan" to selectedPlan))

    data class PlanSubmit(val weeks: Double, val numPlans: Int, val selectedPlan: Int) :
        AnalyticsEvent("plan_submit", mapOf("weeks" to weeks, "num_plans" to numPlans, "selected_plan" to selectedPlan))

    data object NotificationsScreenShown : AnalyticsEvent("notifications_screen_shown")

    data object ReminderTimeClicked : AnalyticsEvent("reminder_time_clicked")

    /**
     * time is the caller's string, sent as is. SetReminderClicked and ReminderSet share the "time"
     * key.
     */
    data class SetReminderClicked(val time: String) : AnalyticsEvent("set_reminder_clicked", mapOf("time" to time))

    data class ReminderSet(val time: String) : AnalyticsEvent("reminder_set", mapOf("time" to time))

    data object SetUpLaterClicked : AnalyticsEvent("set_up_later_clicked")

    data object FreeMembershipGiftShown : AnalyticsEvent("free_membership_gift_shown")

    data class JourneyDaysChanged(val days: Int) : AnalyticsEvent("journey_days_changed", mapOf("days" to days))

    // Weight log

    data object OPEN_WEIGH_IN : AnalyticsEvent("open_weigh_in")

    /**
     * weight and planDifference are widened to Double whatever Number type they arrive in, so an
     * Int 80 is sent as 80.0. A null planDifference keeps its key with null, and daysFromToday and
     * hour pass through as Int.
     */
    data class RecordAdded(
        val daysFromToday: Int,
        val weight: Number,
        val unit: String,
        val planDifference: Number?,
        val isSynced: Boolean,
        val hour: Int,
    ) : AnalyticsEvent(
        "record_added",
        mapOf(
            "days_from_today" to daysFromToday,
            "weight" to weight.toDouble(),
            "unit" to unit,
            "plan_difference" to planDifference?.toDouble(),
            "is_synced" to isSynced,
            "hour" to hour,
        ),
    )

    /**
     * Uses the same keys as RecordAdded for the props they share, and widens weight to Double the
     * same way.
     */
    data class RecordEdited(val daysFromToday: Int, val weight: Number, val unit: String) :
        AnalyticsEvent("record_edited", mapOf("days_from_today" to daysFromToday, "weight" to weight.toDouble(), "unit" to unit))

    /**
     * weightKg is sent under the key "weight", the same key RecordAdded uses. time is stringified,
     * and syncId may be null.
     */
    data class WeightSynced(
        val daysFromToday: Int,
        val weightKg: Number,
        val syncId: String?,
        val planDifference: Number?,
        val isSynced: Boolean,
        val time: Any?,
    ) : AnalyticsEvent(
        "weight_synced",
        mapOf(
            "days_from_today" to daysFromToday,
            "weight" to weightKg.toDouble(),
            "sync_id" to syncId,
            "plan_difference" to planDifference?.toDouble(),
            "is_synced" to isSynced,
            "time" to time?.toString(),
        ),
    )

    data object SaveRecord : AnalyticsEvent("save_record")

    data object ThirdRecord : AnalyticsEvent("third_record")

    data class SuccessPageSelected(val page: Int) : AnalyticsEvent("success_page_selected", mapOf("page" to page))

    sealed class V2(id: String) : AnalyticsEvent(id) {
        // The "v2_" is part of this spelled-out id, giving the name "V2 Weight Log Edit"; V2 adds
        // no prefix itself.
        data object WeightLogEdit : V2("v2_weight_log_edit")
    }

    data class ShareSheetOpened(val source: String) : AnalyticsEvent("share_sheet_opened", mapOf("source" to source))

    data class ShareClicked(val target: String) : AnalyticsEvent("share_clicked", mapOf("target" to target))

    // Plan

    data object EditPlanTap : AnalyticsEvent("edit_plan_tap")

    /**
     * "edit_plan_tapped" differs from EditPlanTap's "edit_plan_tap", so the services count the two
     * as separate events.
     */
    data object EditPlanTapped : AnalyticsEvent("edit_plan_tapped")

    data object EditPlanPauseShown : AnalyticsEvent("edit_plan_pause_shown")

    sealed class EditPlan(id: String) : AnalyticsEvent(id) {
        data object ResetTargetLineViewed : EditPlan("edit_plan_reset_target_line_viewed")
        /**
         * Reports "edit_plan_change_pace_opened" despite the upper-case object name.
         */
        data object CHANGE_PACE_OPENED : EditPlan("edit_plan_change_pace_opened")
    }

    sealed class PlanEvents(id: String) : AnalyticsEvent(id) {
        /**
         * The id does not start with "plan_events"; the group contributes only the sealed type.
         */
        data object AdjustedPlanSaved : PlanEvents("adjusted_plan_saved")
    }

    /**
     * Both changes are sent as toString text, so numeric changes arrive as strings.
     */
    data class PlanChanged(val previousChange: Any?, val newChange: Any?) :
        AnalyticsEvent("plan_changed", mapOf("previous_change" to previousChange?.toString(), "new_change" to newChange?.toString()))

    /**
     * PlanPaused sends weeks as a Double and PlanSaved as an Int, so the same key holds different
     * types across the two events.
     */
    data class PlanPaused(val weeks: Double) : AnalyticsEvent("plan_paused", mapOf("weeks" to weeks))

    data class PlanSaved(val weeks: Int) : AnalyticsEvent("plan_saved", mapOf("weeks" to weeks))

    // Lessons, library, FAQs

    data object LessonsViewed : AnalyticsEvent("lessons_viewed")

    /**
     * lessonId, title and day may each be null, and each keeps its key when null.
     */
    data class LessonOpened(val lessonId: Any?, val title: String?, val day: Int?) :
        AnalyticsEvent("lesson_opened", mapOf("lesson_id" to lessonId?.toString(), "title" to title, "day" to day))

    /**
     * pageIndex is the only prop here that is never null.
     */
    data class PageViewed(val lessonId: Any?, val lessonTitle: String?, val lessonTag: String?, val pageIndex: Int) :
        AnalyticsEvent(
            "lesson_page_viewed",
            mapOf("lesson_id" to lessonId?.toString(), "lesson_title" to lessonTitle, "lesson_tag" to lessonTag, "page_index" to pageIndex),
        )

    sealed class Library(id: String) : AnalyticsEvent(id) {
        /**
         * Reported as "library_opened"; Widget.Opened shares the object name but reports
         * "widget_opened".
         */
        data object Opened : Library("library_opened")
    }

    data object FaqsScreenViewed : AnalyticsEvent("faqs_screen_viewed")

    /**
     * A plain class, not a data class, so two events built from the same arguments are not equal.
     * Inside the class's initializers the constructor parameter id shadows the inherited id
     * property, so faq_id holds the caller's id while the event's id stays "faq_viewed".
     */
    class FaqViewed(id: Any?, val question: String?) :
        AnalyticsEvent("faq_viewed", mapOf("faq_id" to id?.toString(), "question" to question)) {
        /**
         * Holds the same string as the "faq_id" prop, because the constructor id is not kept as a
         * property; reading id on this object returns "faq_viewed".
         */
        val faqId: String? = id?.toString()
    }

    // Profile and settings

    data object ProfileTabOpened : AnalyticsEvent("profile_tab_opened")

    data object AvatarChanged : AnalyticsEvent("avatar_changed")

    data object AvatarRemoved : AnalyticsEvent("avatar_removed")

    data class ProfileClicked(val screen: Screen) : AnalyticsEvent("profile_clicked", mapOf("screen" to screen.name))

    data object SettingsOpened : AnalyticsEvent("settings_opened")

    data object SettingsAboutOpened : AnalyticsEvent("settings_about_opened")

    data object SettingsRemindersOpened : AnalyticsEvent("settings_reminders_opened")

    data object SettingsBuddiesViewed : AnalyticsEvent("settings_buddies_viewed")

    /**
     * Shown as "Settings Delete Account View" in the services keyed by name.
     */
    data object SettingsEvent_delete_account_view : AnalyticsEvent("settings_delete_account_view")

    sealed class ScreenView(id: String) : AnalyticsEvent(id) {
        /**
         * Shown as "Screen View Settings Account"; the full id is spelled out here.
         */
        data object SettingsAccount : ScreenView("screen_view_settings_account")
    }

    data class RemindersToggled(val enabled: Boolean) : AnalyticsEvent("reminders_toggled", mapOf("enabled" to enabled))

    data object WithingsScreenViewed : AnalyticsEvent("withings_screen_viewed")

    data object WithingsConnected : AnalyticsEvent("withings_connected")

    data object ConnectTapped : AnalyticsEvent("connect_tapped")

    data object DisconnectTapped : AnalyticsEvent("disconnect_tapped")

    data class BuddiesEnabledToggled(val enabled: Boolean) :
        AnalyticsEvent("buddies_enabled_toggled", mapOf("enabled" to enabled))

    data class IsPrivateToggled(val isPrivate: Boolean) : AnalyticsEvent("is_private_toggled", mapOf("is_private" to isPrivate))

    /**
     * These toggle ids are shorter than their class names, e.g.
     * BuddiesReactionReceivedNotificationsToggled reports
     * "buddies_reaction_notifications_toggled". Search reports by the id string, not the class
     * name.
     */
    data class BuddiesBuddyNotificationsToggled(val enabled: Boolean) :
        AnalyticsEvent("buddies_buddy_notifications_toggled", mapOf("enabled" to enabled))

    /**
     * At 38 characters this is the longest id in the file and still fits under the 40-character
     * cut.
     */
    data class BuddiesReactionReceivedNotificationsToggled(val enabled: Boolean) :
        AnalyticsEvent("buddies_reaction_notifications_toggled", mapOf("enabled" to enabled))

    data class BuddiesAddedCommentNotificationsToggled(val enabled: Boolean) :
        AnalyticsEvent("buddies_comment_notifications_toggled", mapOf("enabled" to enabled))

    data class BuddiesAddedRecordNotificationsToggled(val enabled: Boolean) :
        AnalyticsEvent("buddies_record_notifications_toggled", mapOf("enabled" to enabled))

    data class BuddiesCommentRepliesNotificationsToggled(val enabled: Boolean) :
        AnalyticsEvent("buddies_reply_notifications_toggled", mapOf("enabled" to enabled))

    data class ChatNotificationsToggled(val enabled: Boolean) :
        AnalyticsEvent("chat_notifications_toggled", mapOf("enabled" to enabled))

    /**
     * username is sent exactly as given.
     */
    data class UsernameChanged(val username: String) : AnalyticsEvent("username_changed", mapOf("username" to username))

    data class PrivacyChanged(val isPublic: Boolean) : AnalyticsEvent("privacy_changed", mapOf("is_public" to isPublic))

    // Buddies, search, reactions, comments, chat

    data class LanroTixViewed(val tab: LanroTixName) : AnalyticsEvent("buddies_viewed", mapOf("tab" to tab.name))

    data object InviteFriendsClicked : AnalyticsEvent("invite_friends_clicked")

    data object FollowClicked : AnalyticsEvent("follow_clicked")

    data object FollowRequestClicked : AnalyticsEvent("follow_request_clicked")

    /**
     * Ids of any type are sent as strings, so a target id of 42 arrives as "42". location is
     * required.
     */
    data class Follow(val targetUserId: Any?, val location: String) :
        AnalyticsEvent("follow", mapOf("target_user_id" to targetUserId?.toString(), "location" to location))

    /**
     * Unfollow, RemoveFollower and AcceptFollow send the same three keys and differ only in id.
     */
    data class Unfollow(val targetUserId: Any?, val followStatusId: Any?, val location: String) :
        AnalyticsEvent(
            "unfollow",
            mapOf("target_user_id" to targetUserId?.toString(), "follow_status_id" to followStatusId?.toString(), "location" to location),
        )

    data class RemoveFollower(val targetUserId: Any?, val followStatusId: Any?, val location: String) :
        AnalyticsEvent(
            "remove_follower",
            mapOf("target_user_id" to targetUserId?.toString(), "follow_status_id" to followStatusId?.toString(), "location" to location),
        )

    data class AcceptFollow(val targetUserId: Any?, val followStatusId: Any?, val location: String) :
        AnalyticsEvent(
            "accept_follow",
            mapOf("target_user_id" to targetUserId?.toString(), "follow_status_id" to followStatusId?.toString(), "location" to location),
        )

    data object SearchViewed : AnalyticsEvent("search_viewed")

    data class Search(val type: Type) : AnalyticsEvent("search", mapOf("type" to type.name))

    /**
     * SearchTapped and SearchResultTapped both send buddy_id; only SearchResultTapped adds
     * user_id.
     */
    data class SearchTapped(val buddyId: Any?, val source: String) :
        AnalyticsEvent("search_tapped", mapOf("buddy_id" to buddyId?.toString(), "source" to source))

    data class SearchResultTapped(val buddyId: Any?, val userId: Any?, val source: String) :
        AnalyticsEvent(
            "search_result_tapped",
            mapOf("buddy_id" to buddyId?.toString(), "user_id" to userId?.toString(), "source" to source),
        )

    data class UsernameScreenViewed(val source: String) : AnalyticsEvent("username_screen_viewed", mapOf("source" to source))

    /**
     * Reported as "username_skip_clicked", which places it beside the other username_ ids.
     */
    data class SkipClicked(val source: String) : AnalyticsEvent("username_skip_clicked", mapOf("source" to source))

    /**
     * A null error keeps its key with a null value.
     */
    data class UsernameSubmitted(val error: String?) : AnalyticsEvent("username_submitted", mapOf("error" to error))

    /**
     * recordOwnerName may be null; isMine is sent as a Boolean.
     */
    data class ReactionPickerOpened(val recordId: Any?, val isMine: Boolean, val recordOwnerName: String?) :
        AnalyticsEvent(
            "reaction_picker_opened",
            mapOf("record_id" to recordId?.toString(), "is_mine" to isMine, "record_owner_name" to recordOwnerName),
        )

    data class ReactionAdded(val recordId: Any?, val reaction: Any?, val recordOwnerName: String?) :
        AnalyticsEvent(
            "reaction_added",
            mapOf("record_id" to recordId?.toString(), "reaction" to reaction?.toString(), "record_owner_name" to recordOwnerName),
        )

    /**
     * Unlike ReactionAdded, this carries no record owner name.
     */
    data class ReactionRemoved(val recordId: Any?, val reaction: Any?) :
        AnalyticsEvent("reaction_removed", mapOf("record_id" to recordId?.toString(), "reaction" to reaction?.toString()))

    data class CommentSubmitted(val recordId: Any?, val isOwner: Boolean, val ownerUsername: String?) :
        AnalyticsEvent(
            "comment_submitted",
            mapOf("record_id" to recordId?.toString(), "is_owner" to isOwner, "owner_username" to ownerUsername),
        )

    /**
     * chatMembers is a single String, so any list of members must already be joined into one
     * string before the event is built.
     */
    data class ChatMessageSent(val userUsername: String, val chatMembers: String) :
        AnalyticsEvent("chat_message_sent", mapOf("user_username" to userUsername, "chat_members" to chatMembers))

    // Widget

    sealed class Widget(id: String) : AnalyticsEvent(id) {
        // Reported as "widget_opened", shown as "Widget Opened".
        data object Opened : Widget("widget_opened")
    }

    /**
     * size is stringified, so a structured size value arrives as its toString text.
     */
    data class WidgetSizeUpdated(val size: Any?) : AnalyticsEvent("widget_size_updated", mapOf("size" to size?.toString()))
}
