/*
 * Holds a follow-status fragment's values. Only status is nullable, so FollowStatusFieldsAdapter
 * accepts it when it is absent.
 */
package app.graphql.fragment

import api.graphql.FollowStatus
import kotlinx.datetime.Instant
import java.util.UUID
import com.apollographql.apollo.api.Fragment

data class FollowStatusFields(
  val __typename: String,
  val id: UUID,
  val updatedAt: Instant,
  val status: FollowStatus?,
) : Fragment.Data
