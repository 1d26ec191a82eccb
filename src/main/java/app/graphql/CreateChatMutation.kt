/*
 * Describes the CreateChat GraphQL mutation to the Apollo runtime: an instance carries the member
 * ids and first message text, and Apollo asks it for the operation identifier, query text, root
 * selections and response adapter. Before sending, serializeVariables writes this instance's
 * variables; the reply's createChat object is parsed into Data, then CreateChat, whose user and
 * chat children keep their fragment fields inside UserFields and ChatFields. Every class here is
 * immutable and shares no state, so one instance can be reused for repeated requests.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import kotlinx.datetime.Instant
import api.graphql.MutationType
import app.graphql.adapters.CreateChatMutationAdapter
import app.graphql.adapters.UserSearchVariablesAdapter
import app.graphql.fragment.ChatFields
import app.graphql.fragment.UserFields
import app.graphql2.CreateChatMutation as CreateChatMutationSelections
import java.util.UUID

/**
 * Each property fills one variable of the document: users is the non-null list of non-null ids
 * ([UUID!]!) and content the non-null message text; data class equality makes two requests with
 * the same list and text compare equal.
 */
data class CreateChatMutation(
  val users: List<UUID>,
  val content: String
) : Mutation<CreateChatMutation.Data> {
  /**
   * Fixed identifier that Apollo can send for this operation in place of the full text returned by
   * document().
   */
  override fun id(): String = "004a6fc0a5d32e9dcfe9df8d6ddc631484df6388dc488237d5d926ad5c5dfa74"

  override fun document(): String = document

  override fun name(): String = "CreateChat"

  /**
   * The root is named data and typed as the mutation root, with the selection tree taken from the
   * separately imported CreateChatMutationSelections object rather than parsed from the document
   * string.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
      .selections(CreateChatMutationSelections.selections).build()

  override fun adapter(): Adapter<Data> = CreateChatMutationAdapter.obj()

  /**
   * Delegates the JSON writing of this instance's variables to the imported adapter, forwarding
   * the scalar adapters and the default-values flag unchanged.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    UserSearchVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  data class Data(
    val createChat: CreateChat
  ) : Mutation.Data

  data class CreateChat(
    val __typename: String,
    val id: UUID,
    val createdAt: Instant,
    val updatedAt: Instant,
    val deletedAt: Instant?,
    val user: User,
    val content: String,
    val chat: Chat
  ) {
    /**
     * Compares the eight properties in declaration order and returns false at the first mismatch,
     * giving the same result as data class equality would.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CreateChat) return false

      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (createdAt != other.createdAt) return false
      if (updatedAt != other.updatedAt) return false
      if (deletedAt != other.deletedAt) return false
      if (user != other.user) return false
      if (content != other.content) return false
      if (chat != other.chat) return false

      return true
    }

    /**
     * Rolling hash over the same eight properties, so objects that are equal hash equally; a null
     * deletedAt adds 0, so that step is simply result = 31 * result + 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + createdAt.hashCode()
      result = 31 * result + updatedAt.hashCode()
      result = 31 * result + (deletedAt?.hashCode() ?: 0)
      result = 31 * result + user.hashCode()
      result = 31 * result + content.hashCode()
      result = 31 * result + chat.hashCode()
      return result
    }
  }

  data class User(
    val __typename: String,
    val id: UUID,
    val userFields: UserFields
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false

      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (userFields != other.userFields) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + userFields.hashCode()
      return result
    }

    override fun toString(): String =
        "User(__typename=$__typename, id=$id, userFields=$userFields)"
  }

  data class Chat(
    val __typename: String,
    val id: UUID,
    val chatFields: ChatFields
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Chat) return false

      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (chatFields != other.chatFields) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + chatFields.hashCode()
      return result
    }
  }

  companion object {
    /**
     * The operation text is followed by both fragment definitions; UserFields is spread under user
     * and again inside ChatFields (for members and lastMessage), so one definition serves all
     * three places.
     */
    val document: String =
        "mutation CreateChat(\$users: [UUID!]!, \$content: String!) { createChat(users: \$users, content: \$content) { __typename id createdAt updatedAt deletedAt user { __typename ...UserFields id } content chat { __typename ...ChatFields id } } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment ChatFields on Chat { __typename id createdAt updatedAt deletedAt title isGroup members { __typename id updatedAt user { __typename ...UserFields id } lastReadAt } lastMessage { __typename id createdAt updatedAt content user { __typename ...UserFields id } } }"
  }
}
