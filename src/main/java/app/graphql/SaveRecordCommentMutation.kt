package app.graphql

import K4.A_2
import K4.Q_2
import K4.a_2
import K4.d
import K4.r_2
import O4.g_2
import api.graphql.MutationType
import api.graphql.RecordCommentInput
import app.graphql.adapters.InputVariablesAdapter
import app.graphql.adapters.SaveRecordCommentAdapter
import app.graphql.fragment.RecordCommentFields
import app.graphql.selections.SaveRecordCommentMutationSelections
import java.util.UUID

/**
 * The single input value is sent as $input and passed to the comment argument.
 */
data class SaveRecordCommentMutation(
    val input: RecordCommentInput
) : Q_2<SaveRecordCommentMutation.Data> {
    // Operation id
    override fun d(): String = "dc7065f7e36d6593df8021fd5f0216d66c0f491a26e66431340e8bc47bdc4179"

    // Operation name
    override fun f(): String = "SaveRecordComment"

    // Operation document
    override fun e(): String = document()

    // Response adapter
    override fun c(): a_2<Data> = SaveRecordCommentAdapter.d()

    // Writes the operation variables
    override fun b(
        writer: g_2,
        customScalarAdapters: A_2,
        withDefaultValues: Boolean
    ) {
        InputVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root field of the response
    override fun a(): r_2 = r_2.a_2("data", MutationType.type).d(SaveRecordCommentMutationSelections.root).b()

    data class Data(val saveRecordComment: SaveRecordComment) : Q_2.a_2

    data class SaveRecordComment(
        val __typename: String,
        val record: Record,
        val id: UUID,
        val recordCommentFields: RecordCommentFields
    )

    /**
     * comments holds at most two entries because the document asks for comments(first: 2).
     * commentsCount is a separate field, so the list size need not equal it.
     */
    data class Record(
        val __typename: String,
        val id: UUID,
        val user: User,
        val commentsCount: Int,
        val comments: List<Comment>?
    )

    data class User(
        val __typename: String,
        val id: UUID,
        val username: String
    )

    data class Comment(
        val __typename: String,
        val id: UUID
    )

    companion object {
        /**
         * RecordCommentFields spreads UserFields, so UserFields must stay in this string even
         * though no type here refers to it.
         */
        fun document(): String = "mutation SaveRecordComment(\$input: RecordCommentInput!) { saveRecordComment(comment: \$input) { __typename ...RecordCommentFields record { __typename id user { __typename id username } commentsCount comments(first: 2) { __typename id } } id } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment RecordCommentFields on RecordComment { __typename id createdAt updatedAt user { __typename ...UserFields id } content }"
    }
}
