package api.graphql

import K4.B_2

public abstract class SlateType {
  public companion object {
    /**
     * Binds the schema name "Slate" to the class named in the string.
     */
    public val type: B_2 = B_2(
      "Slate", 
      "so.obvio.lina.apollo.slate.Slate"
    )
  }
}
