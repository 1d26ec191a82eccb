/*
 * Describes one paged read of a chat's messages. The constructor holds the chat id and four cursor
 * arguments, serializeVariables hands them to ChatConnectionVariablesAdapter, and adapter() parses
 * the reply through ChatMessagesAdapter into the nested Data classes. id(), document() and name()
 * return companion constants, so every instance sends the same operation text and differs only in
 * its variables. rootField() gives the compiled selection tree rooted at the query type.
 */
package app.graphql

import api.graphql.QueryArguments
import app.graphql.adapters.ChatConnectionVariablesAdapter
import app.graphql.adapters.ChatMessagesAdapter
import app.graphql.fragment.UserFields
import app.graphql2.ChatMessagesSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID
import kotlinx.datetime.Instant

/**
 * chatId is the only required argument. The four paging values default to Optional.Absent, which
 * Apollo keeps distinct from Optional.Present(null), so a caller can set only first =
 * Optional.Present(20) and leave after, last and before unset.
 */
data class FetchChatMessagesQuery(
  public val chatId: UUID,
  public val first: Optional<Int?> = Optional.Absent,
  public val after: Optional<String?> = Optional.Absent,
  public val last: Optional<Int?> = Optional.Absent,
  public val before: Optional<String?> = Optional.Absent,
) : Query<FetchChatMessagesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance and the caller's flags straight through, so which variables end up in
    // the JSON is decided by ChatConnectionVariablesAdapter.
    ChatConnectionVariablesAdapter.write(
      writer, this,
      customScalarAdapters, withDefaultValues
    )
  }

  override fun adapter(): Adapter<Data> = ChatMessagesAdapter.obj()

  override fun rootField(): CompiledField = CompiledField
    .Builder("data", QueryArguments.queryType)
    .selections(ChatMessagesSelections.chatMessagesField).build()

  public data class Data(
    public val chatMessages: ChatMessages,
  ) : Query.Data

  /**
   * One page of messages: edges holds the messages in the order the server returned them, and
   * pageInfo describes where that page sits.
   */
  public data class ChatMessages(
    public val __typename: String,
    public val pageInfo: PageInfo,
    public val edges: List<Edge>,
  )

  /**
   * The cursors are typed non-null and match the after and before arguments. Pass endCursor as
   * after with first to move forward while hasNextPage is true, or startCursor as before with last
   * to move backward.
   */
  public data class PageInfo(
    public val __typename: String,
    public val hasPreviousPage: Boolean,
    public val hasNextPage: Boolean,
    public val startCursor: String,
    public val endCursor: String,
  )

  public data class Edge(
    public val __typename: String,
    public val node: Node,
  )

  /**
   * deletedAt is the only nullable property of a message, so a parsed Node always carries content
   * and user even when deletedAt is set.
   */
  public data class Node(
    public val __typename: String,
    public val id: UUID,
    public val createdAt: Instant,
    public val updatedAt: Instant,
    public val deletedAt: Instant?,
    public val user: User,
    public val content: String,
  )

  /**
   * id is selected directly and also inside the UserFields fragment, so the same value is reached
   * both here and through userFields.
   */
  public data class User(
    public val __typename: String,
    public val id: UUID,
    public val userFields: UserFields,
  )

  public companion object {
    public val OPERATION_ID: String =
        "85bd9977aa1156842d3c2371b32b9ecda7ac8a3be5c18f7b96282246b4df44b7"

    /**
     * The UserFields fragment definition is appended after the query because the query spreads
     * ...UserFields. This text must stay in step with the data classes above and the adapters that
     * parse into them.
     */
    public val OPERATION_DOCUMENT: String =
        "query FetchChatMessages(${'$'}chatId: UUID!, ${'$'}first: PaginationLimit, ${'$'}after: String, ${'$'}last: PaginationLimit, ${'$'}before: String) { chatMessages(chatId: ${'$'}chatId, first: ${'$'}first, after: ${'$'}after, last: ${'$'}last, before: ${'$'}before) { __typename pageInfo { __typename hasPreviousPage hasNextPage startCursor endCursor } edges { __typename node { __typename id createdAt updatedAt deletedAt user { __typename ...UserFields id } content } } } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }"

    public val OPERATION_NAME: String = "FetchChatMessages"
  }
}
