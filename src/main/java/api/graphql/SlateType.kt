/*
 * Binds the GraphQL Slate scalar to a Kotlin Slate class given by its full name.
 */
package api.graphql

import com.apollographql.apollo.api.CustomScalarType

public abstract class SlateType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      "Slate", 
      "so.obvio.lina.apollo.slate.Slate"
    )
  }
}
