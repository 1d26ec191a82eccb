package api.graphql

import K4.U_2

/**
 * ChatMessage
 */
public abstract class ChatMessage {
  public companion object {
    /**
     * Lists "id" and names Entity.type, like Chat and ChatMember.
     */
    public val type: U_2 = U_2.a_2("ChatMessage")
        .d(listOf("id"))
        .c(listOf(Entity.type))
        .a()
  }
}
