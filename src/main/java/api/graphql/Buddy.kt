package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to Buddy
 */
public abstract class Buddy {
  public companion object {
    /**
     * Lists "id" and names Entity.type, so it shares Entity's "id".
     */
    public val type: U_2 = U_2.a_2("Buddy")
        .d(listOf("id"))
        .c(listOf(Entity.type))
        .a()
  }
}
