package api.graphql

public abstract class MeType {
  public companion object {
    /**
     * "id" and "chartData" are plain strings. EntityType.type is read while this companion
     * initializes.
     */
    public val type: K4.U_2 = K4.U_2.a_2("Me")
        .d(listOf("id"))
        .c(listOf(EntityType.type))
        .b(listOf("chartData"))
        .a()
  }
}
