package api.graphql

import com.apollographql.apollo.api.CustomScalarType

/**
 * The built-in GraphQL scalar "Float", read and written as kotlin.Double.
 */
public class FloatType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
