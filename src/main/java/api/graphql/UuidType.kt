package api.graphql

import K4.B_2

public abstract class UuidType {
  public companion object {
    /**
     * Binds the schema name "UUID" to the Uuid class named here.
     */
    public val type: B_2 = B_2(
      "UUID", 
      "com.benasher44.uuid.Uuid"
    )
  }
}
