/*
 * Defines a GraphQL mutation for the Apollo Kotlin client that adds a reaction string to the
 * record with the given UUID. The constructor's id and reaction become the $id and $reaction
 * variables of OPERATION_DOCUMENT. ReactionInputWriter writes those variables, and the
 * AddRecordReactionDataAdapter adapter reads the response into Data. The nested classes follow the
 * selection set: the reaction's fragment fields, then the record's current reaction and its
 * per-reaction counts.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.AddRecordReactionDataAdapter
import app.graphql.adapters.ReactionInputWriter
import app.graphql.fragment.RecordReactionFields
import app.graphql2.AddRecordReactionMutation as AddRecordReactionMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

data class AddRecordReactionMutation(val id: UUID, val reaction: String) : Mutation<AddRecordReactionMutation.Data> {
  override fun id(): String = ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes the whole mutation so the writer can read id and reaction; withDefaultValues is
    // handed on unchanged.
    ReactionInputWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Describes the selection tree under the mutation root type, taken from the separate selections
   * object.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", MutationType.type)
      .selections(AddRecordReactionMutationSelections.selections)
      .build()

  /**
   * obj() wraps the data adapter so it reads the response's data JSON object.
   */
  override fun adapter(): Adapter<Data> = AddRecordReactionDataAdapter.obj()

  /**
   * The document asks for id both directly and inside RecordReactionFields, so the reaction id
   * appears here and in recordReactionFields.
   */
  data class AddRecordReaction(
    val __typename: String,
    val record: Record,
    val id: UUID,
    val recordReactionFields: RecordReactionFields
  )

  /**
   * Shows the record's reaction state as the server reports it after the mutation.
   */
  data class Record(
    val __typename: String,
    val id: UUID,
    val myReaction: MyReaction?,
    val reactionsSummary: List<ReactionsSummary>
  )

  data class MyReaction(
    val __typename: String,
    val id: UUID
  )

  data class ReactionsSummary(
    val __typename: String,
    val reaction: String,
    val count: Int
  )

  data class Data(
    val addRecordReaction: AddRecordReaction
  ) : Mutation.Data

  companion object {
    const val ID = "620d40dc38dda51451a81508f5bd2107dab1b3044d753fc92e32c5041f7078d6"

    /**
     * The ${'$'} escapes put a literal $ in front of each variable name. Every fragment the
     * operation spreads must be appended, including UserFields, which is used only inside
     * RecordReactionFields.
     */
    val OPERATION_DOCUMENT: String =
      "mutation AddRecordReaction(${'$'}id: UUID!, ${'$'}reaction: String!) { addRecordReaction(id: ${'$'}id, reaction: ${'$'}reaction) { __typename ...RecordReactionFields record { __typename id myReaction { __typename id } reactionsSummary { __typename reaction count } } id } }" +
        "  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }" +
        "  fragment RecordReactionFields on RecordReaction { __typename id createdAt updatedAt reaction user { __typename ...UserFields id } }"

    const val OPERATION_NAME: String = "AddRecordReaction"
  }
}
