package app.graphql.fragment

import app.graphql.type.LocalDate
import app.graphql.type.Timestamp
import com.apollographql.apollo3.api.Fragment
import java.util.UUID

/**
 * Nullable properties hold null when the response omits the field or sends JSON null.
 */
data class RecordFields(
  val __typename: String,
  val id: UUID,
  val createdAt: Timestamp,
  val updatedAt: Timestamp,
  val deletedAt: Timestamp?,
  val date: Timestamp,
  val localDate: LocalDate,
  val weight: Double,
  val healthKitId: UUID?,
  val healthConnectId: String?,
  val targetDiff: Double?,
  val caption: String?,
) : Fragment.Data
