package api.graphql

public abstract class NotificationConnectionType {
  public companion object {
    /**
     * "edges" and "pageInfo" are plain strings. Nothing here ties them to NotificationEdgeType or
     * PageInfoType.
     */
    public val type: K4.U_2 = K4.U_2.a_2("NotificationConnection")
        .b(listOf("edges", "pageInfo"))
        .a()
  }
}
