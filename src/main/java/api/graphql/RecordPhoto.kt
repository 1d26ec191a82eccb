package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to RecordPhoto
 */
public abstract class RecordPhoto {
  public companion object {
    /**
     * Lists "id" and names Entity.type, matching the "id" that Entity itself lists.
     */
    public val type: U_2 = U_2.a_2("RecordPhoto")
        .d(listOf("id"))
        .c(listOf(Entity.type))
        .a()
  }
}
