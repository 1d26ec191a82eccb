package api.graphql

public abstract class NotificationType {
  public companion object {
    /**
     * Declared as K4.N_2, not K4.U_2 like the other holders here, so it cannot be assigned where a
     * U_2 is expected.
     */
    public val type: K4.N_2 = K4.N_2.a_2("Notification")
        .b(listOf("id"))
        .a()
  }
}
