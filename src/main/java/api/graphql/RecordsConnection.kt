package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to RecordsConnection
 */
public abstract class RecordsConnection {
  public companion object {
    /**
     * Same "edges" and "pageInfo" pair as the other connection types.
     */
    public val type: U_2 = U_2.a_2("RecordsConnection")
        .b(listOf("edges", "pageInfo"))
        .a()
  }
}
