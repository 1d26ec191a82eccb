/*
 * Holds a buddy record's fragment data: ids, timestamps, an optional status, and a nested buddy
 * carrying UserFields fragment data.
 */
package app.graphql.fragment

import api.graphql.Status
import com.apollographql.apollo.api.Fragment
import kotlinx.datetime.Instant
import java.util.UUID

data class BuddyFields(
  val __typename: String,
  val id: UUID,
  val createdAt: Instant,
  val updatedAt: Instant,
  val status: Status?,
  val buddy: Buddy,
) : Fragment.Data {
  data class Buddy(
    val __typename: String,
    val id: UUID,
    val userFields: UserFields,
  )
}
