package api.graphql

public abstract class PageInfoType {
  public companion object {
    public val type: K4.U_2 = K4.U_2.a_2("PageInfo").a()
  }
}
