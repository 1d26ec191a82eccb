/*
 * Holds one parsed record: id, creation and update times, an optional deletion time, a weight with
 * its instant and local date, and optional health ids, target difference and caption.
 */
package app.graphql.fragment

import kotlinx.datetime.LocalDate
import kotlinx.datetime.Instant
import com.apollographql.apollo.api.Fragment
import java.util.UUID

data class RecordFields(
  val __typename: String,
  val id: UUID,
  val createdAt: Instant,
  val updatedAt: Instant,
  val deletedAt: Instant?,
  val date: Instant,
  val localDate: LocalDate,
  val weight: Double,
  val healthKitId: UUID?,
  val healthConnectId: String?,
  val targetDiff: Double?,
  val caption: String?,
) : Fragment.Data
