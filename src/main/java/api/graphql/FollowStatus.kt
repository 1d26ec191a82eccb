package api.graphql

import com.apollographql.apollo.api.EnumType

public enum class FollowStatus(
  public val rawValue: String,
) {
  REQUESTED("REQUESTED"),
  ACCEPTED("ACCEPTED"),
  DECLINED_BY_BUDDY("DECLINED_BY_BUDDY"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("FollowStatus", listOf("REQUESTED", "ACCEPTED", "DECLINED_BY_BUDDY"))

    /**
     * All [FollowStatus] known at compile time
     */
    public val knownEntries: List<FollowStatus>
      get() = listOf(
        REQUESTED,
        ACCEPTED,
        DECLINED_BY_BUDDY,
      )

    /**
     * Returns the [FollowStatus] that represents the specified [rawValue], or [UNKNOWN__] for a
     * value this build does not know.
     */
    public fun safeValueOf(rawValue: String): FollowStatus = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
