package api.graphql

public abstract class LessonsConnectionType {
  public companion object {
    /**
     * The class is abstract with no members of its own, so it is never instantiated; only this
     * companion value is read.
     */
    public val type: K4.U_2 = K4.U_2.a_2("LessonsConnection").a()
  }
}
