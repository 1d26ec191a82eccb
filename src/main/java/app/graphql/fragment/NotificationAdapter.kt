/*
 * Decodes and encodes a notification: its common fields (__typename, id and timestamps), plus the
 * fields of one concrete notification kind chosen by __typename. fromJson first reads the common
 * fields in one pass. Then, for each of six kinds, it compares __typename with that kind's name,
 * and on a match it rewinds the reader and lets that kind's adapter read the same object again.
 * The six type names all differ, so at most one fragment is non-null in the result. The reader
 * must support rewind, as the buffered reader from obj(true) does.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import app.apollo.DateAdapter
import kotlinx.datetime.Instant
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.possibleTypes
import java.util.UUID

object NotificationAdapter : Adapter<NotificationFields> {
  /**
   * Order matters here: selectName returns the position in this list, and the when in fromJson
   * maps 0 to __typename through 5 to seenAt.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id",
    "createdAt",
    "updatedAt",
    "readAt",
    "seenAt"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields {
    var typename: String? = null
    var id: UUID? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    var readAt: Instant? = null
    var seenAt: Instant? = null
    var fragment_onUserWantsToFollowYouNotification: NotificationFields.OnUserWantsToFollowYouNotification? = null
    var fragment_onUserStartedToFollowYouNotification: NotificationFields.OnUserStartedToFollowYouNotification? = null
    var fragment_onUserAcceptedYourFollowRequestNotification: NotificationFields.OnUserAcceptedYourFollowRequestNotification? = null
    var fragment_onUserReactedToYourRecordNotification: NotificationFields.OnUserReactedToYourRecordNotification? = null
    var fragment_onUserCommentedOnYourRecordNotification: NotificationFields.OnUserCommentedOnYourRecordNotification? = null
    var fragment_onUserCommentedOnRecordYouCommentedNotification: NotificationFields.OnUserCommentedOnRecordYouCommentedNotification? = null

    // selectName skips unknown names, and a name that appears twice keeps its last value. The loop
    // stops when selectName returns -1 at the end of the object.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        // readAt and seenAt may be JSON null or absent. Either way they stay null and no error
        // follows, unlike the three fields checked at the end.
        4 -> readAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
        5 -> seenAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // __typename is checked here with error, which throws IllegalStateException, and not after the
    // fragments like the other required fields, because every possibleTypes test below needs it.
    if (typename == null) {
      error("__typename was not found")
    }
    // Each matching inline fragment reads the same object again from the start
    val __onUserWantsToFollowYouNotification = possibleTypes(
    "UserWantsToFollowYouNotification"
    )
    // Each test compares typename with its one listed name. For example, a typename of
    // UserStartedToFollowYouNotification fails this test, passes the next one and fails the other
    // four, so only that one fragment is read and the other five stay null.
    if (__onUserWantsToFollowYouNotification.evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The common-field loop has already consumed the object, so rewinding puts the reader back
      // at its start. The fragment adapter then picks out its own names, such as buddy.
      reader.rewind()
      fragment_onUserWantsToFollowYouNotification = BuddyFollowRequestAdapter.fromJson(reader, customScalarAdapters)
    }

    val __onUserStartedToFollowYouNotification = possibleTypes(
    "UserStartedToFollowYouNotification"
    )
    if (__onUserStartedToFollowYouNotification.evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      fragment_onUserStartedToFollowYouNotification = BuddyStartedFollowingAdapter.fromJson(reader, customScalarAdapters)
    }

    val __onUserAcceptedYourFollowRequestNotification = possibleTypes(
    "UserAcceptedYourFollowRequestNotification"
    )
    if (__onUserAcceptedYourFollowRequestNotification.evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      fragment_onUserAcceptedYourFollowRequestNotification = BuddyNotificationAdapter.fromJson(reader, customScalarAdapters)
    }

    val __onUserReactedToYourRecordNotification = possibleTypes(
    "UserReactedToYourRecordNotification"
    )
    if (__onUserReactedToYourRecordNotification.evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      fragment_onUserReactedToYourRecordNotification = RecordReactionAdapter.fromJson(reader, customScalarAdapters)
    }

    val __onUserCommentedOnYourRecordNotification = possibleTypes(
    "UserCommentedOnYourRecordNotification"
    )
    if (__onUserCommentedOnYourRecordNotification.evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      fragment_onUserCommentedOnYourRecordNotification = UserCommentedOnRecordAdapter.fromJson(reader, customScalarAdapters)
    }

    val __onUserCommentedOnRecordYouCommentedNotification = possibleTypes(
    "UserCommentedOnRecordYouCommentedNotification"
    )
    if (__onUserCommentedOnRecordYouCommentedNotification.evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      fragment_onUserCommentedOnRecordYouCommentedNotification = RecordCommentNotificationAdapter.fromJson(reader, customScalarAdapters)
    }

    // These checks run after the fragments are read. So if a matching fragment adapter raises its
    // own missing-field error, that error surfaces before a missing id, createdAt or updatedAt is
    // reported.
    if (id == null) {
      missingField(reader, "id")
    }
    if (createdAt == null) {
      missingField(reader, "createdAt")
    }
    if (updatedAt == null) {
      missingField(reader, "updatedAt")
    }
    return NotificationFields(
      __typename = typename,
      id = id,
      createdAt = createdAt,
      updatedAt = updatedAt,
      readAt = readAt,
      seenAt = seenAt,
      onUserWantsToFollowYouNotification = fragment_onUserWantsToFollowYouNotification,
      onUserStartedToFollowYouNotification = fragment_onUserStartedToFollowYouNotification,
      onUserAcceptedYourFollowRequestNotification = fragment_onUserAcceptedYourFollowRequestNotification,
      onUserReactedToYourRecordNotification = fragment_onUserReactedToYourRecordNotification,
      onUserCommentedOnYourRecordNotification = fragment_onUserCommentedOnYourRecordNotification,
      onUserCommentedOnRecordYouCommentedNotification = fragment_onUserCommentedOnRecordYouCommentedNotification
    )
  }

  /**
   * Neither this method nor the fragment adapters write braces, so all fields share the enclosing
   * object. readAt and seenAt are written as JSON null when unset, so for a
   * UserWantsToFollowYouNotification value the output holds all six common names followed by
   * buddy.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NotificationFields) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("createdAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)

    writer.name("updatedAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)

    writer.name("readAt")
    DateAdapter.nullable().toJson(writer, customScalarAdapters, value.readAt)

    writer.name("seenAt")
    DateAdapter.nullable().toJson(writer, customScalarAdapters, value.seenAt)

    // Each fragment is written only when it is set. fromJson sets at most one, so a round trip
    // writes the fields of a single kind.
    if (value.onUserWantsToFollowYouNotification != null) {
      BuddyFollowRequestAdapter.toJson(writer, customScalarAdapters, value.onUserWantsToFollowYouNotification)
    }
    if (value.onUserStartedToFollowYouNotification != null) {
      BuddyStartedFollowingAdapter.toJson(writer, customScalarAdapters, value.onUserStartedToFollowYouNotification)
    }
    if (value.onUserAcceptedYourFollowRequestNotification != null) {
      BuddyNotificationAdapter.toJson(writer, customScalarAdapters, value.onUserAcceptedYourFollowRequestNotification)
    }
    if (value.onUserReactedToYourRecordNotification != null) {
      RecordReactionAdapter.toJson(writer, customScalarAdapters, value.onUserReactedToYourRecordNotification)
    }
    if (value.onUserCommentedOnYourRecordNotification != null) {
      UserCommentedOnRecordAdapter.toJson(writer, customScalarAdapters, value.onUserCommentedOnYourRecordNotification)
    }
    if (value.onUserCommentedOnRecordYouCommentedNotification != null) {
      RecordCommentNotificationAdapter.toJson(writer, customScalarAdapters, value.onUserCommentedOnRecordYouCommentedNotification)
    }
  }
}
