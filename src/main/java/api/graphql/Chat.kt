package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to Chat
 */
public abstract class Chat {
  public companion object {
    /**
     * Lists "id" and names Entity.type, like ChatMember and ChatMessage.
     */
    public val type: U_2 = U_2.a_2("Chat")
        .d(listOf("id"))
        .c(listOf(Entity.type))
        .a()
  }
}
