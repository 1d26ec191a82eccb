package api.graphql

import com.apollographql.apollo.api.Optional
import java.util.UUID
import kotlinx.datetime.Instant

/**
 * Only id, duration and slope lack defaults and must always be passed. Generated equals also
 * compares the Optional fields.
 */
public data class PhaseInput(
  public val id: UUID,
  public val createdAt: Optional<Instant?> = Optional.Absent,
  public val updatedAt: Optional<Instant?> = Optional.Absent,
  public val duration: Double,
  public val slope: Double,
  public val offset: Optional<Double?> = Optional.Absent,
)
