/*
 * Exposes the custom scalar "LocalDate", mapped to the Kotlin class kotlinx.datetime.LocalDate.
 */
package api.graphql

import com.apollographql.apollo.api.CustomScalarType

public abstract class LocalDateType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("LocalDate",
        "kotlinx.datetime.LocalDate")
  }
}
