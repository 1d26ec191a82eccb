package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to UsersEdge
 */
public abstract class UsersEdge {
  public companion object {
    /**
     * Name only, with no fields, as with every edge type.
     */
    public val type: U_2 = U_2.a_2("UsersEdge").a()
  }
}
