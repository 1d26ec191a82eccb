package api.graphql

import K4.U_2

public abstract class Session {
  public companion object {
    /**
     * Name only; no "id" and no Entity, unlike Resource.
     */
    public val type: U_2 = U_2.a_2("Session").a()
  }
}
