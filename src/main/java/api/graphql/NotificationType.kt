package api.graphql

import com.apollographql.apollo.api.InterfaceType

public abstract class NotificationType {
  public companion object {
    /**
     * Declared as InterfaceType, not ObjectType like the other holders here, so it cannot be
     * assigned where an ObjectType is expected.
     */
    public val type: InterfaceType = InterfaceType.Builder("Notification")
        .keyFields(listOf("id"))
        .build()
  }
}
