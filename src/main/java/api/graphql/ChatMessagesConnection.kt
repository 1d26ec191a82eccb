package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to ChatMessagesConnection
 */
public abstract class ChatMessagesConnection {
  public companion object {
    /**
     * Lists "edges" and "pageInfo", like every other connection type here.
     */
    public val type: U_2 = U_2.a_2("ChatMessagesConnection")
        .b(listOf("edges", "pageInfo"))
        .a()
  }
}
