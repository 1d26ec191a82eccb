package api.graphql

import K4.U_2

public abstract class ChatMember {
  public companion object {
    /**
     * Same "id" and Entity.type pairing as Chat.
     */
    public val type: U_2 = U_2.a_2("ChatMember")
        .d(listOf("id"))
        .c(listOf(Entity.type))
        .a()
  }
}
