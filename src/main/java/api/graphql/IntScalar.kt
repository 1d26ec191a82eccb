package api.graphql

import com.apollographql.apollo.api.CustomScalarType

/**
 * The built-in GraphQL scalar "Int", read and written as kotlin.Int.
 */
public class IntScalar {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
