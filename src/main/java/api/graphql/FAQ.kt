package api.graphql

import K4.U_2

/**
 * FAQs
 */
public abstract class FAQ {
  public companion object {
    /**
     * Lists "id" and names Entity.type, like the other id-bearing types.
     */
    public val type: U_2 = U_2.a_2("FAQ")
        .d(listOf("id"))
        .c(listOf(Entity.type))
        .a()
  }
}
