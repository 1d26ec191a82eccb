package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to RecordsEdge
 */
public abstract class RecordsEdge {
  public companion object {
    /**
     * Edge types take only a name; no fields or Entity listed.
     */
    public val type: U_2 = U_2.a_2("RecordsEdge").a()
  }
}
