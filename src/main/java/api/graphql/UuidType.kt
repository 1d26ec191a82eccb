/*
 * Maps the GraphQL UUID scalar to com.benasher44.uuid.Uuid in Kotlin code.
 */
package api.graphql

import com.apollographql.apollo.api.CustomScalarType

public abstract class UuidType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      "UUID", 
      "com.benasher44.uuid.Uuid"
    )
  }
}
