package api.graphql

import com.apollographql.apollo.api.EnumType

/**
 * The schema enum "DiscoverOrdering" (the order of the discover feed; also sent as the buddies-
 * records order). This build names none of its values, so every value is carried as [UNKNOWN__]
 * with its raw string kept, and written back unchanged.
 */
public sealed class DiscoverOrdering(
  public val rawValue: String,
) {
  /**
   * An enum value that wasn't known at compile time.
   */
  public class UNKNOWN__(
    rawValue: String,
  ) : DiscoverOrdering(rawValue = rawValue) {
    override fun equals(other: Any?): Boolean {
      if (other !is UNKNOWN__) return false
      return this.rawValue == other.rawValue
    }

    override fun hashCode(): Int = this.rawValue.hashCode()

    override fun toString(): String = "UNKNOWN__($rawValue)"
  }

  public companion object {
    public val type: EnumType = EnumType("DiscoverOrdering", emptyList())

    /**
     * All [DiscoverOrdering] known at compile time
     */
    public val knownEntries: List<DiscoverOrdering>
      get() = emptyList()

    /**
     * Returns the [DiscoverOrdering] that represents the specified [rawValue].
     */
    public fun safeValueOf(rawValue: String): DiscoverOrdering = UNKNOWN__(rawValue)
  }
}
