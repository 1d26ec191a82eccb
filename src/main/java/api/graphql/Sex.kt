package api.graphql

import com.apollographql.apollo.api.EnumType

public enum class Sex(
  public val rawValue: String,
) {
  MALE("MALE"),
  FEMALE("FEMALE"),
  OTHER("OTHER"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("Sex", listOf("MALE", "FEMALE", "OTHER"))

    /**
     * All [Sex] known at compile time
     */
    public val knownEntries: List<Sex>
      get() = listOf(
        MALE,
        FEMALE,
        OTHER,
      )

    /**
     * Returns the [Sex] that represents the specified [rawValue], or [UNKNOWN__] for a value
     * this build does not know.
     */
    public fun safeValueOf(rawValue: String): Sex = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
