package api.graphql

import K4.N_2

/**
 * An interface
 */
public abstract class Entity {
  public companion object {
    /**
     * Every type that names Entity.type also lists this same "id".
     */
    public val type: N_2 = N_2.a_2("Entity")
        .b(listOf("id"))
        .a()
  }
}
