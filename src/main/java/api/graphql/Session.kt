/*
 * Declares the Session object type, with no key fields or interfaces.
 */
package api.graphql

import com.apollographql.apollo.api.ObjectType

public abstract class Session {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Session").build()
  }
}
