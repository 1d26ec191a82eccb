package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to UsersConnection
 */
public abstract class UsersConnection {
  public companion object {
    /**
     * Same "edges" and "pageInfo" pair as ChatMessagesConnection.
     */
    public val type: U_2 = U_2.a_2("UsersConnection")
        .b(listOf("edges", "pageInfo"))
        .a()
  }
}
