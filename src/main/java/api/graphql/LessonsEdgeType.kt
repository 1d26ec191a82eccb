package api.graphql

public abstract class LessonsEdgeType {
  public companion object {
    /**
     * Built with no calls between a_2 and a, unlike NotificationConnectionType, which passes a
     * field list.
     */
    public val type: K4.U_2 = K4.U_2.a_2("LessonsEdge").a()
  }
}
