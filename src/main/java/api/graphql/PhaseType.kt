package api.graphql

public abstract class PhaseType {
  public companion object {
    /**
     * Same chain as MeType but without its "chartData" list.
     */
    public val type: K4.U_2 = K4.U_2.a_2("Phase")
        .d(listOf("id"))
        .c(listOf(EntityType.type))
        .a()
  }
}
