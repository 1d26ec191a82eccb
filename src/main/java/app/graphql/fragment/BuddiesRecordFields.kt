/*
 * Holds one decoded record as an immutable tree of scalars, nullable fields the response may leave
 * null, and lists of nested types. Nested types keep __typename and, where they have an id, embed
 * another fragment's data instead of repeating its fields. Data classes give structural equality
 * over every nested value.
 */
package app.graphql.fragment

import java.util.UUID
import com.apollographql.apollo.api.Fragment
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

/**
 * A null comments or photos list differs from an empty one, and commentsCount is stored on its
 * own, not taken from the size of comments.
 */
public data class BuddiesRecordFields(
    public val __typename: String,
    public val id: UUID,
    public val createdAt: Instant,
    public val updatedAt: Instant,
    public val localDate: LocalDate,
    public val weight: Double,
    public val targetDiff: Double?,
    public val caption: String?,
    public val user: User,
    public val myReaction: MyReaction?,
    public val reactionsSummary: List<ReactionsSummary>,
    public val comments: List<Comment>?,
    public val commentsCount: Int,
    public val photos: List<Photo>?,
) : Fragment.Data {
    /**
     * recordsCount and both follow relations may be null; userFields carries the user's remaining
     * fields.
     */
    public data class User(
        public val __typename: String,
        public val timezone: String,
        public val recordsCount: Int?,
        public val iAmFollowed: IAmFollowed?,
        public val iAmFollowing: IAmFollowing?,
        public val id: UUID,
        public val userFields: UserFields,
    )

    public data class IAmFollowed(
        public val __typename: String,
        public val id: UUID,
        public val followStatusFields: FollowStatusFields,
    )

    public data class IAmFollowing(
        public val __typename: String,
        public val id: UUID,
        public val followStatusFields: FollowStatusFields,
    )

    public data class MyReaction(
        public val __typename: String,
        public val id: UUID,
        public val reaction: String,
    )

    /**
     * Has no id; each entry pairs a reaction with its count.
     */
    public data class ReactionsSummary(
        public val __typename: String,
        public val reaction: String,
        public val count: Int,
    )

    public data class Comment(
        public val __typename: String,
        public val id: UUID,
        public val recordCommentFields: RecordCommentFields,
    )

    public data class Photo(
        public val __typename: String,
        public val id: UUID,
        public val recordPhotoFields: RecordPhotoFields,
    )
}
