/*
 * Holds a parsed reaction on a record: its ids and timestamps, the reaction text, and the user who
 * reacted along with that user's fields fragment.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.Fragment
import java.util.UUID
import kotlinx.datetime.Instant

data class RecordReactionFields(
  val __typename: String,
  val id: UUID,
  val createdAt: Instant,
  val updatedAt: Instant,
  val reaction: String,
  val user: User,
) : Fragment.Data {
  data class User(
    val __typename: String,
    val id: UUID,
    val userFields: UserFields,
  )
}
