/*
 * Holds one notification as immutable values behind Apollo's Fragment.Data: its id, creation and
 * update times, optional read and seen times, and six nullable branch properties, each wrapping
 * the payload for one kind of notification. These payloads nest into buddies, owners, records,
 * reactions and comments, whose shared details sit in other fragment classes such as
 * BuddyRequestFields and RecordCommentFields. Nothing here is computed, and the type allows any
 * branch to be null, so readers must handle each absent case.
 */
package app.graphql.fragment

import kotlinx.datetime.Instant
import java.util.UUID
import com.apollographql.apollo.api.Fragment

/**
 * createdAt and updatedAt are non-null, while readAt and seenAt may be null.
 */
data class NotificationFields(
    val __typename: String,
    val id: UUID,
    val createdAt: Instant,
    val updatedAt: Instant,
    val readAt: Instant?,
    val seenAt: Instant?,
    val onUserWantsToFollowYouNotification: OnUserWantsToFollowYouNotification?,
    val onUserStartedToFollowYouNotification: OnUserStartedToFollowYouNotification?,
    val onUserAcceptedYourFollowRequestNotification: OnUserAcceptedYourFollowRequestNotification?,
    val onUserReactedToYourRecordNotification: OnUserReactedToYourRecordNotification?,
    val onUserCommentedOnYourRecordNotification: OnUserCommentedOnYourRecordNotification?,
    val onUserCommentedOnRecordYouCommentedNotification: OnUserCommentedOnRecordYouCommentedNotification?
) : Fragment.Data {
  /**
   * Buddy lacks the owner that Buddy1 carries, so the two shapes are separate types.
   */
  data class Buddy(
      val __typename: String,
      val id: UUID,
      val buddyRequestFields: BuddyRequestFields
  )

  /**
   * iAmFollowing is nullable, so an owner can arrive without any follow status.
   */
  data class Owner(
      val __typename: String,
      val id: UUID,
      val iAmFollowing: IAmFollowing?
  )

  data class IAmFollowing(
      val __typename: String,
      val id: UUID,
      val followStatusFields: FollowStatusFields
  )

  data class OnUserWantsToFollowYouNotification(
      val buddy: Buddy
  )

  /**
   * Through owner.iAmFollowing, this branch can reach follow status.
   */
  data class Buddy1(
      val __typename: String,
      val owner: Owner,
      val id: UUID,
      val buddyRequestFields: BuddyRequestFields
  )

  data class OnUserStartedToFollowYouNotification(
      val buddy: Buddy1
  )

  /**
   * Buddy2 carries BuddyFields rather than BuddyRequestFields.
   */
  data class Buddy2(
      val __typename: String,
      val id: UUID,
      val buddyFields: BuddyFields
  )

  data class OnUserAcceptedYourFollowRequestNotification(
      val buddy: Buddy2
  )

  /**
   * Record, Record1 and Record2 have the same fields, but the generated data class equality never
   * treats two of these distinct types as equal.
   */
  data class Record(
      val __typename: String,
      val id: UUID,
      val buddiesRecordFields: BuddiesRecordFields
  )

  data class RecordReaction(
      val __typename: String,
      val record: Record,
      val id: UUID,
      val recordReactionFields: RecordReactionFields
  )

  data class OnUserReactedToYourRecordNotification(
      val recordReaction: RecordReaction
  )

  data class Record1(
      val __typename: String,
      val id: UUID,
      val buddiesRecordFields: BuddiesRecordFields
  )

  data class RecordComment(
      val __typename: String,
      val record: Record1,
      val id: UUID,
      val recordCommentFields: RecordCommentFields
  )

  data class OnUserCommentedOnYourRecordNotification(
      val recordComment: RecordComment
  )

  data class Record2(
      val __typename: String,
      val id: UUID,
      val buddiesRecordFields: BuddiesRecordFields
  )

  /**
   * RecordComment1 matches RecordComment except that it holds a Record2.
   */
  data class RecordComment1(
      val __typename: String,
      val record: Record2,
      val id: UUID,
      val recordCommentFields: RecordCommentFields
  )

  data class OnUserCommentedOnRecordYouCommentedNotification(
      val recordComment: RecordComment1
  )
}
