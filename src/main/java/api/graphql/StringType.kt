package api.graphql

import com.apollographql.apollo.api.CustomScalarType

/**
 * The built-in GraphQL scalar "String", read and written as kotlin.String.
 */
public class StringType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
