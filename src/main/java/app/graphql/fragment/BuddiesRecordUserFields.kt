/*
 * Holds one parsed GraphQL fragment: a record's owner as a User with a chart data list, an
 * optional phase list and shared user fields, each nested level keeping its own __typename.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.Fragment
import java.util.UUID

data class BuddiesRecordUserFields(
  val __typename: String,
  val user: User,
  val id: UUID,
) : Fragment.Data {
  data class User(
    val __typename: String,
    val chartData: List<BuddiesRecordUserFields.ChartDatum>,
    val phases: List<BuddiesRecordUserFields.Phase>?,
    val id: UUID,
    val userFields: UserFields,
  )

  data class Phase(
    val __typename: String,
    val id: UUID,
    val phaseFields: PhaseFields,
  )

  data class ChartDatum(
    val __typename: String,
    val chartDataFields: ChartDataFields,
  )
}
