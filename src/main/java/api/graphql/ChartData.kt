/*
 * Declares the ChartData object type, without key fields, for Apollo.
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

public abstract class ChartData {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ChartData").build()
  }
}
