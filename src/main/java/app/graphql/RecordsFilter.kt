package app.graphql

import com.apollographql.apollo.api.Optional
import kotlinx.datetime.LocalDate

/**
 * The RecordsFilter input of the records query. An Absent field is left out of the input object.
 */
data class RecordsFilter(
  val from: Optional<LocalDate?> = Optional.Absent,
  val to: Optional<LocalDate?> = Optional.Absent,
)
