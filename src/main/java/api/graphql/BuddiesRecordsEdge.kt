package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to BuddiesRecordsEdge
 */
public abstract class BuddiesRecordsEdge {
  public companion object {
    /**
     * Name only, like RecordsEdge; nothing else is attached.
     */
    public val type: U_2 = U_2.a_2("BuddiesRecordsEdge").a()
  }
}
