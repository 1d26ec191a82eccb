/*
 * Defines the GraphQL query that fetches one record by UUID, along with the user and social data
 * shown around it. Callers build it with an id. The client sends document(), name() and id(), and
 * the id variable is written by serializeVariables(). adapter() parses the reply into Data, whose
 * nullable Record keeps the typename and id and splits the rest across two fragment types. The
 * document string holds the query plus every fragment it reaches, either directly or through other
 * fragments.
 */
package app.graphql

import app.graphql.adapters.RecordAdapter
import app.graphql.adapters.FetchBuddiesRecordQueryVariablesAdapter
import app.graphql.fragment.BuddiesRecordFields
import app.graphql.fragment.BuddiesRecordUserFields
import app.graphql2.GetRecordQuery as FetchBuddiesRecordQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * As a data class, instances with the same id are equal.
 */
data class FetchBuddiesRecordQuery(
    public val id: UUID,
) : Query<FetchBuddiesRecordQuery.Data> {
    public override fun document(): String = OPERATION_DOCUMENT

    public override fun name(): String = OPERATION_NAME

    public override fun id(): String = OPERATION_ID

    public override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The variables adapter writes the single id variable, using the custom scalar adapters to
        // encode the UUID.
        FetchBuddiesRecordQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    /**
     * RecordAdapter, wrapped by obj(), reads the data object, including the possibly null record,
     * into Data.
     */
    public override fun adapter(): Adapter<Data> = RecordAdapter.obj()

    /**
     * The root field is "data" of the Query type, and its selections come from the aliased class.
     */
    public override fun rootField(): CompiledField = CompiledField.Builder("data",
            app.graphql.type.Query.type).selections(FetchBuddiesRecordQuerySelections.selections).build()

    /**
     * The record is nullable to match the schema's nullable record field, so callers must handle a
     * reply in which no record is returned.
     */
    public data class Data(
        public val record: Record?,
    ) : Query.Data

    /**
     * Both fragment values are read from the same record object. Both fragments select user, so
     * some user fields appear in each of them. For example, UserFields reaches the user through
     * BuddiesRecordFields and again through BuddiesRecordUserFields.
     */
    public data class Record(
        public val __typename: String,
        public val id: UUID,
        public val buddiesRecordFields: BuddiesRecordFields,
        public val buddiesRecordUserFields: BuddiesRecordUserFields,
    )

    public companion object {
        /**
         * Each fragment that is spread must also be defined in this text. BuddiesRecordFields
         * pulls in UserFields, FollowStatusFields, RecordCommentFields and RecordPhotoFields, and
         * RecordPhotoFields in turn pulls in ResourceFields. BuddiesRecordUserFields adds
         * ChartDataFields and PhaseFields. comments(first: 2) returns at most two comments, while
         * commentsCount carries the full total. Adding a spread therefore means adding its
         * definition here as well.
         */
        public val OPERATION_DOCUMENT: String
            get() = "query FetchBuddiesRecord(\$id: UUID!) { record(id: \$id) { __typename ...BuddiesRecordFields ...BuddiesRecordUserFields id } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }  fragment RecordCommentFields on RecordComment { __typename id createdAt updatedAt user { __typename ...UserFields id } content }  fragment ResourceFields on Resource { __typename id createdAt updatedAt url }  fragment RecordPhotoFields on RecordPhoto { __typename id createdAt updatedAt url deletedAt resource { __typename ...ResourceFields id } }  fragment BuddiesRecordFields on Record { __typename id createdAt updatedAt localDate weight targetDiff caption user { __typename ...UserFields timezone recordsCount iAmFollowed { __typename ...FollowStatusFields id } iAmFollowing { __typename ...FollowStatusFields id } id } myReaction { __typename id reaction } reactionsSummary { __typename reaction count } comments(first: 2) { __typename ...RecordCommentFields id } commentsCount photos { __typename ...RecordPhotoFields id } }  fragment ChartDataFields on ChartData { __typename date plan record }  fragment PhaseFields on Phase { __typename id createdAt updatedAt slope duration offset }  fragment BuddiesRecordUserFields on Record { __typename user { __typename ...UserFields chartData { __typename ...ChartDataFields } phases { __typename ...PhaseFields id } id } id }"

        /**
         * This name must equal the operation name written after "query" in the document.
         */
        public const val OPERATION_NAME: String = "FetchBuddiesRecord"

        public const val OPERATION_ID: String =
                "7b3aaf42c2b98297b90efcc3c3091821950e441e21d70c30e5086083b11932bf"
    }
}
