package api.graphql

import K4.B_2

public abstract class DateType {
  public companion object {
    /**
     * Schema "Date" maps to kotlinx.datetime.Instant, a point in time, not a calendar day.
     */
    public val type: B_2 = B_2(
      "Date", 
      "kotlinx.datetime.Instant"
    )
  }
}
