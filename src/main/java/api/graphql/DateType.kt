/*
 * Maps the GraphQL Date scalar to kotlinx.datetime.Instant in Kotlin code.
 */
package api.graphql

import com.apollographql.apollo.api.CustomScalarType

public abstract class DateType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      "Date", 
      "kotlinx.datetime.Instant"
    )
  }
}
