package api.graphql

import com.apollographql.apollo.api.EnumType

/**
 * The schema enum "TheoryFeedback" (the user's answer about the lessons). This build names none of
 * its values, so every value is carried as [UNKNOWN__] with its raw string kept, and written back
 * unchanged.
 */
public sealed class TheoryFeedback(
  public val rawValue: String,
) {
  /**
   * An enum value that wasn't known at compile time.
   */
  public class UNKNOWN__(
    rawValue: String,
  ) : TheoryFeedback(rawValue = rawValue) {
    override fun equals(other: Any?): Boolean {
      if (other !is UNKNOWN__) return false
      return this.rawValue == other.rawValue
    }

    override fun hashCode(): Int = this.rawValue.hashCode()

    override fun toString(): String = "UNKNOWN__($rawValue)"
  }

  public companion object {
    public val type: EnumType = EnumType("TheoryFeedback", emptyList())

    /**
     * All [TheoryFeedback] known at compile time
     */
    public val knownEntries: List<TheoryFeedback>
      get() = emptyList()

    /**
     * Returns the [TheoryFeedback] that represents the specified [rawValue].
     */
    public fun safeValueOf(rawValue: String): TheoryFeedback = UNKNOWN__(rawValue)
  }
}
