package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to RecordReaction
 */
public abstract class RecordReaction {
  public companion object {
    /**
     * Same shape as RecordPhoto: lists "id" and names Entity.type.
     */
    public val type: U_2 = U_2.a_2("RecordReaction")
        .d(listOf("id"))
        .c(listOf(Entity.type))
        .a()
  }
}
