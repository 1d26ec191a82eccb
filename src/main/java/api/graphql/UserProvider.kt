package api.graphql

import K4.U_2

public abstract class UserProvider {
  public companion object {
    /**
     * Lists "id" and names Entity.type, like User2 does.
     */
    public val type: U_2 = U_2.a_2("UserProvider")
        .d(listOf("id"))
        .c(listOf(Entity.type))
        .a()
  }
}
