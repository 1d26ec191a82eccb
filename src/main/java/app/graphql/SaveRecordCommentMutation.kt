/*
 * Defines the GraphQL mutation that saves a comment on a record from one RecordCommentInput, and
 * models the reply. The reply holds the saved comment's fields and its parent record. That record
 * carries its owner, a comment count and the ids of up to two comments. InputVariablesAdapter
 * writes the variables, and SaveRecordCommentAdapter reads the response into Data, then
 * SaveRecordComment, then Record, User and Comment.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import api.graphql.MutationType
import api.graphql.RecordCommentInput
import app.graphql.adapters.InputVariablesAdapter
import app.graphql.adapters.SaveRecordCommentAdapter
import app.graphql.fragment.RecordCommentFields
import app.graphql2.SaveRecordCommentMutation as SaveRecordCommentMutationSelections
import java.util.UUID

data class SaveRecordCommentMutation(
    val input: RecordCommentInput
) : Mutation<SaveRecordCommentMutation.Data> {
    // Operation id
    override fun id(): String = "dc7065f7e36d6593df8021fd5f0216d66c0f491a26e66431340e8bc47bdc4179"

    // Operation name
    override fun name(): String = "SaveRecordComment"

    // Operation document
    override fun document(): String = Companion.document()

    // Response adapter
    override fun adapter(): Adapter<Data> = SaveRecordCommentAdapter.obj()

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The document declares only $input, so the whole mutation object is passed to the writer
        // in order to emit that one variable.
        InputVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root field of the response
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(SaveRecordCommentMutationSelections.selections).build()

    data class Data(val saveRecordComment: SaveRecordComment) : Mutation.Data

    /**
     * record is the parent record reached from the comment. recordCommentFields holds the
     * comment's own fragment data, which includes the comment's author.
     */
    data class SaveRecordComment(
        val __typename: String,
        val record: Record,
        val id: UUID,
        val recordCommentFields: RecordCommentFields
    )

    /**
     * comments is nullable, and the document requests it with first: 2. commentsCount is selected
     * on its own, so it can be larger than the list's size.
     */
    data class Record(
        val __typename: String,
        val id: UUID,
        val user: User,
        val commentsCount: Int,
        val comments: List<Comment>?
    )

    /**
     * The record owner, with only id and username selected. This is not the full UserFields shape
     * used for the comment's author.
     */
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
         * RecordCommentFields spreads UserFields on its user, so both fragment definitions must be
         * appended for the document to be valid.
         */
        fun document(): String = "mutation SaveRecordComment(\$input: RecordCommentInput!) { saveRecordComment(comment: \$input) { __typename ...RecordCommentFields record { __typename id user { __typename id username } commentsCount comments(first: 2) { __typename id } } id } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment RecordCommentFields on RecordComment { __typename id createdAt updatedAt user { __typename ...UserFields id } content }"
    }
}
