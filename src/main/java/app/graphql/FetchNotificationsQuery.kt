/*
 * Defines a GraphQL query for the Apollo Kotlin runtime that fetches the current notifications,
 * filtered by unseen state, with cursor pagination. The constructor properties are the query
 * variables, and serializeVariables passes them to UnseenPaginationArgsWriter. document() sends
 * the full query text, and adapter() parses the response into the nested Data, Notifications, Edge
 * and Node classes. rootField() gives the runtime a separate compiled selection tree. equals and
 * hashCode cover all five variables, so queries built with equal arguments compare equal.
 */
package app.graphql

import api.graphql.QueryArguments
import app.graphql.adapters.NotificationsDataAdapter
import app.graphql.adapters.UnseenPaginationArgsWriter
import app.graphql.fragment.NotificationFields
import app.graphql2.NotificationsQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * unseen is required because the query text declares it as Boolean!. The four cursor arguments
 * default to Optional.Absent, which is a different value from Optional.Present(null), so the two
 * compare unequal in equals. To page forward, pass after = Optional.Present(pageInfo.endCursor)
 * while hasNextPage is true.
 */
class FetchNotificationsQuery(
    val unseen: Boolean,
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val last: Optional<Int?> = Optional.Absent,
    val before: Optional<String?> = Optional.Absent,
) : Query<FetchNotificationsQuery.Data> {

    data class Data(
        val notifications: Notifications,
    ) : Query.Data

    /**
     * The count comes from pageInfo, not from the size of this list.
     */
    data class Notifications(
        val __typename: String,
        val pageInfo: PageInfo,
        val edges: List<Edge>,
    )

    /**
     * Both cursors are non-null Strings, so a response that left either one null would not fit
     * this class.
     */
    data class PageInfo(
        val __typename: String,
        val count: Int,
        val hasPreviousPage: Boolean,
        val hasNextPage: Boolean,
        val startCursor: String,
        val endCursor: String,
    )

    data class Edge(
        val __typename: String,
        val node: Node,
    )

    /**
     * The query text selects id next to the NotificationFields spread, so id is read both here and
     * inside notificationFields.
     */
    data class Node(
        val __typename: String,
        val id: UUID,
        val notificationFields: NotificationFields,
    )

    companion object {
        /**
         * Every fragment defined below is reached from NotificationFields. Removing or renaming a
         * spread therefore means changing its definition as well. The first and last variables
         * have the schema type PaginationLimit but are Int in Kotlin. Each notification subtype is
         * selected through an inline fragment, so subtype fields appear only on matching
         * notifications. comments(first: 2) asks for at most two comments per record, and
         * commentsCount is selected alongside it.
         */
        fun queryText(): String =
            "query FetchNotifications(\$unseen: Boolean!, " +
                "\$first: PaginationLimit, " +
                "\$after: String, " +
                "\$last: PaginationLimit, " +
                "\$before: String) " +
                "{ notifications(filter: { unseen: \$unseen } , " +
                "first: \$first, " +
                "after: \$after, " +
                "last: \$last, " +
                "before: \$before) " +
                "{ __typename " +
                "pageInfo { __typename count hasPreviousPage hasNextPage startCursor endCursor } " +
                "edges { __typename node { __typename ...NotificationFields id } } " +
                "} " +
                "} " +
                " " +
                "fragment UserFields on User " +
                "{ __typename id createdAt updatedAt username displayName " +
                "avatarUrl age sex height bio isCreator isPrivate startWeight " +
                "targetWeight latestRecord { __typename id weight localDate } " +
                "planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight " +
                "} " +
                " " +
                "fragment BuddyRequestFields on Buddy " +
                "{ __typename id createdAt updatedAt status owner { " +
                "__typename ...UserFields id } } " +
                " " +
                "fragment FollowStatusFields on Buddy { __typename id updatedAt status } " +
                " " +
                "fragment BuddyFields on Buddy " +
                "{ __typename id createdAt updatedAt status buddy { __typename ...UserFields id } } " +
                " " +
                "fragment RecordReactionFields on RecordReaction " +
                "{ __typename id createdAt updatedAt reaction user { __typename ...UserFields id } } " +
                " " +
                "fragment RecordCommentFields on RecordComment " +
                "{ __typename id createdAt updatedAt user { __typename ...UserFields id } content } " +
                " " +
                "fragment ResourceFields on Resource " +
                "{ __typename id createdAt updatedAt url } " +
                " " +
                "fragment RecordPhotoFields on RecordPhoto " +
                "{ __typename id createdAt updatedAt url deletedAt resource { " +
                "__typename ...ResourceFields id } } " +
                " " +
                "fragment BuddiesRecordFields on Record " +
                "{ __typename id createdAt updatedAt localDate weight targetDiff " +
                "caption user { __typename ...UserFields timezone recordsCount " +
                "iAmFollowed { __typename ...FollowStatusFields id } " +
                "iAmFollowing { __typename ...FollowStatusFields id } id } " +
                "myReaction { __typename id reaction } " +
                "reactionsSummary { __typename reaction count } " +
                "comments(first: 2) { __typename ...RecordCommentFields id } " +
                "commentsCount photos { __typename ...RecordPhotoFields id } " +
                "} " +
                " " +
                "fragment NotificationFields on Notification " +
                "{ __typename id createdAt updatedAt readAt seenAt " +
                "... on UserWantsToFollowYouNotification " +
                "{ buddy { __typename ...BuddyRequestFields id } } " +
                "... on UserStartedToFollowYouNotification " +
                "{ buddy { __typename ...BuddyRequestFields owner { " +
                "__typename id iAmFollowing { __typename ...FollowStatusFields id } } " +
                "id } } " +
                "... on UserAcceptedYourFollowRequestNotification " +
                "{ buddy { __typename ...BuddyFields id } } " +
                "... on UserReactedToYourRecordNotification " +
                "{ recordReaction { __typename ...RecordReactionFields " +
                "record { __typename ...BuddiesRecordFields id } id } } " +
                "... on UserCommentedOnYourRecordNotification " +
                "{ recordComment { __typename ...RecordCommentFields " +
                "record { __typename ...BuddiesRecordFields id } id } } " +
                "... on UserCommentedOnRecordYouCommentedNotification " +
                "{ recordComment { __typename ...RecordCommentFields " +
                "record { __typename ...BuddiesRecordFields id } id } } " +
                "}"

        /**
         * id() returns this constant as the operation identifier. It is a literal and does not
         * change when queryText is edited.
         */
        const val operationId: String =
            "99efc6eac61f10b427de92d756e30a79505b99284bd2db7f3fb1e31742c440da"
    }

    override fun document(): String = queryText()

    override fun name(): String = "FetchNotifications"

    override fun id(): String = operationId

    /**
     * Only the writer is called here, so which variables are emitted is decided there.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passing this lets the writer read unseen, first, after, last and before straight from
        // the instance. withDefaultValues is forwarded unchanged.
        UnseenPaginationArgsWriter.writeArguments(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues,
        )
    }

    /**
     * This tree comes from NotificationsQuerySelections, not from queryText. A field added to the
     * text is not in the tree unless that object changes too.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryArguments.queryType)
        .selections(NotificationsQuerySelections.notificationsFields)
        .build()

    /**
     * obj() wraps NotificationsDataAdapter so that it reads and writes the whole Data object from
     * the response JSON.
     */
    override fun adapter(): Adapter<Data> =
        NotificationsDataAdapter.obj()

    /**
     * Optional values are compared with their own equals. For example, a query with first = Absent
     * differs from one with first = Present(null), even though both carry no limit.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FetchNotificationsQuery) return false

        if (this.unseen != other.unseen) return false
        if (this.first != other.first) return false
        if (this.after != other.after) return false
        if (this.last != other.last) return false
        if (this.before != other.before) return false

        return true
    }

    /**
     * This uses the same five properties as equals, so equal queries always hash the same. Each
     * step multiplies by 31 before adding the next hash, so the argument order affects the result.
     */
    override fun hashCode(): Int {
        var result = unseen.hashCode()
        result = 31 * result + first.hashCode()
        result = 31 * result + after.hashCode()
        result = 31 * result + last.hashCode()
        result = 31 * result + before.hashCode()
        return result
    }

    /**
     * The Optional values print through their own toString, so Absent and Present(null) can be
     * told apart in logs.
     */
    override fun toString(): String =
        "FetchNotificationsQuery(unseen=$unseen, first=$first, after=$after, " +
            "last=$last, before=$before)"
}
