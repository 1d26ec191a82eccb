package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to ChatsConnection
 */
public abstract class ChatsConnection {
  public companion object {
    /**
     * Lists "edges" and "pageInfo", like UsersConnection.
     */
    public val type: U_2 = U_2.a_2("ChatsConnection")
        .b(listOf("edges", "pageInfo"))
        .a()
  }
}
