/*
 * Describes a lookup of a single chat by chatId or userId. Both arguments default to
 * Optional.Absent, serializeVariables passes them to ChatUserArgsAdapter, and adapter() parses the
 * reply with ChatQueryDataAdapter into Data. The operation id, text and name are companion
 * constants shared by every instance. rootField() exposes the compiled selection rooted at the
 * query type.
 */
package app.graphql

import api.graphql.QueryArguments
import app.graphql.adapters.ChatQueryDataAdapter
import app.graphql.adapters.ChatUserArgsAdapter
import app.graphql.fragment.ChatFields
import app.graphql2.ChatSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * The operation text declares both variables as nullable UUID, so neither is required, and an
 * instance with both left Absent is still a well-formed query.
 */
data class FetchChatQuery(
  public val chatId: Optional<UUID?> = Optional.Absent,
  public val userId: Optional<UUID?> = Optional.Absent,
) : Query<FetchChatQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The writing of variables is left entirely to ChatUserArgsAdapter, with withDefaultValues
    // passed through unchanged.
    ChatUserArgsAdapter.write(writer, this,
      customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ChatQueryDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      QueryArguments.queryType).selections(ChatSelections.chatField).build()

  /**
   * chat is nullable, so callers must handle a reply that holds no chat.
   */
  public data class Data(
    public val chat: Chat?,
  ) : Query.Data

  /**
   * Every chat property beyond id is carried in the chatFields fragment object rather than as a
   * direct field.
   */
  public data class Chat(
    public val __typename: String,
    public val id: UUID,
    public val chatFields: ChatFields,
  )

  public companion object {
    public val OPERATION_ID: String =
        "db7052342cb0b41cd14648a0ae6729f95c6a79908988a81e48dd0ff4d091a724"

    /**
     * ChatFields spreads UserFields for member users and the last message's user. For that reason
     * both fragment definitions are appended after the query, and the text must stay in step with
     * the adapters that parse it.
     */
    public val OPERATION_DOCUMENT: String =
        "query FetchChat(${'$'}chatId: UUID, ${'$'}userId: UUID) { chat(id: ${'$'}chatId, userId: ${'$'}userId) { __typename ...ChatFields id } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment ChatFields on Chat { __typename id createdAt updatedAt deletedAt title isGroup members { __typename id updatedAt user { __typename ...UserFields id } lastReadAt } lastMessage { __typename id createdAt updatedAt content user { __typename ...UserFields id } } }"

    public val OPERATION_NAME: String = "FetchChat"
  }
}
