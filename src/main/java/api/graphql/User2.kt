package api.graphql

import K4.U_2

public abstract class User2 {
  public companion object {
    /**
     * Schema name is "User", not User2; only this type also lists "chartData".
     */
    public val type: U_2 = U_2.a_2("User")
        .d(listOf("id"))
        .c(listOf(Entity.type))
        .b(listOf("chartData"))
        .a()
  }
}
