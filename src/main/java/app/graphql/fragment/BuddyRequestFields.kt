/*
 * Holds a parsed buddy request: its ids and timestamps, a status that may be null, and its owner
 * with the owner's user fields fragment.
 */
package app.graphql.fragment

import api.graphql.BuddyRequestStatus
import com.apollographql.apollo.api.Fragment
import java.util.UUID
import kotlinx.datetime.Instant

data class BuddyRequestFields(
  val __typename: String,
  val id: UUID,
  val createdAt: Instant,
  val updatedAt: Instant,
  val status: BuddyRequestStatus?,
  val owner: Owner,
) : Fragment.Data {
  data class Owner(
    val __typename: String,
    val id: UUID,
    val userFields: UserFields,
  )
}
