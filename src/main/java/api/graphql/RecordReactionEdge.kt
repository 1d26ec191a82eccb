package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to RecordReactionEdge
 */
public abstract class RecordReactionEdge {
  public companion object {
    /**
     * Built from the name alone, with no field list and no Entity.
     */
    public val type: U_2 = U_2.a_2("RecordReactionEdge").a()
  }
}
