package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to ChatsEdge
 */
public abstract class ChatsEdge {
  public companion object {
    /**
     * Name only, matching UsersEdge and the other edges.
     */
    public val type: U_2 = U_2.a_2("ChatsEdge").a()
  }
}
