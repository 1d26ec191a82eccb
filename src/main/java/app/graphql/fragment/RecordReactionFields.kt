package app.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import java.util.UUID

data class RecordReactionFields(
  val __typename: String,
  val id: UUID,
  val createdAt: Timestamp,
  val updatedAt: Timestamp,
  val reaction: String,
  val user: User,
) : Fragment.Data {
  /**
   * userFields comes from the same JSON object, not a nested key.
   */
  data class User(
    val __typename: String,
    val id: UUID,
    val userFields: UserFields,
  )
}
