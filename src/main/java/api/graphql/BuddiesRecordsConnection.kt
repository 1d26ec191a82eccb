package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to BuddiesRecordsConnection
 */
public abstract class BuddiesRecordsConnection {
  public companion object {
    /**
     * Lists "edges" and "pageInfo", the same as RecordsConnection.
     */
    public val type: U_2 = U_2.a_2("BuddiesRecordsConnection")
        .b(listOf("edges", "pageInfo"))
        .a()
  }
}
