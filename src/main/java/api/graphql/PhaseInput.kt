package api.graphql

import java.util.UUID

/**
 * Only id, duration and slope lack defaults and must always be passed. Generated equals also
 * compares the X_2 fields.
 */
public data class PhaseInput(
  public val id: UUID,
  public val createdAt: K4.X_2<Any?> = K4.X_2.a_2,
  public val updatedAt: K4.X_2<Any?> = K4.X_2.a_2,
  public val duration: Double,
  public val slope: Double,
  public val offset: K4.X_2<Double?> = K4.X_2.a_2,
)
