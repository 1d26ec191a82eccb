/*
 * Holds one ObjectType for the schema type named "PageInfo".
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

public abstract class PageInfoType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PageInfo").build()
  }
}
