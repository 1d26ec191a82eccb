/*
 * Holds a parsed resource: its typename, id, creation and update instants, and its URL string.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.Fragment
import java.util.UUID
import kotlinx.datetime.Instant

data class ResourceFields(
  val __typename: String,
  val id: UUID,
  val createdAt: Instant,
  val updatedAt: Instant,
  val url: String,
) : Fragment.Data
