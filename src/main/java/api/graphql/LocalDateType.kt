package api.graphql

public abstract class LocalDateType {
  public companion object {
    /**
     * The second argument is a fully qualified class name held as text, so the compiler will not
     * notice if that class is moved or renamed.
     */
    public val type: K4.B_2 = K4.B_2("LocalDate",
        "kotlinx.datetime.LocalDate")
  }
}
