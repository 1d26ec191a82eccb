package api.graphql

import com.apollographql.apollo.api.CustomScalarType

/**
 * The built-in GraphQL scalar "Boolean", read and written as kotlin.Boolean.
 */
public class BooleanType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
