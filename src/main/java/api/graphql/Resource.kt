package api.graphql

import K4.U_2

public abstract class Resource {
  public companion object {
    /**
     * Lists "id" and names Entity.type, like the other id-bearing types.
     */
    public val type: U_2 = U_2.a_2("Resource")
        .d(listOf("id"))
        .c(listOf(Entity.type))
        .a()
  }
}
