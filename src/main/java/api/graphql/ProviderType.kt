package api.graphql

import com.apollographql.apollo.api.EnumType

public enum class ProviderType(
  public val rawValue: String,
) {
  APPLE("APPLE"),
  GOOGLE("GOOGLE"),
  WITHINGS("WITHINGS"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ProviderType", listOf("APPLE", "GOOGLE", "WITHINGS"))

    /**
     * All [ProviderType] known at compile time
     */
    public val knownEntries: List<ProviderType>
      get() = listOf(
        APPLE,
        GOOGLE,
        WITHINGS,
      )

    /**
     * Returns the [ProviderType] that represents the specified [rawValue], or [UNKNOWN__] for a
     * value this build does not know.
     */
    public fun safeValueOf(rawValue: String): ProviderType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
