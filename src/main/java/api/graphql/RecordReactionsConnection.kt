package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to RecordReactionsConnection
 */
public abstract class RecordReactionsConnection {
  public companion object {
    /**
     * Lists "edges" and "pageInfo", the pair every connection type here repeats.
     */
    public val type: U_2 = U_2.a_2("RecordReactionsConnection")
        .b(listOf("edges", "pageInfo"))
        .a()
  }
}
