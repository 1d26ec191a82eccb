package api.graphql

import K4.U_2

/**
 * Parent type for all fields related to ChatMessagesEdge
 */
public abstract class ChatMessagesEdge {
  public companion object {
    /**
     * Name only, matching the other edge types.
     */
    public val type: U_2 = U_2.a_2("ChatMessagesEdge").a()
  }
}
