package app.graphql.fragment

import api.graphql.BuddyRequestStatus
import com.apollographql.apollo3.api.Fragment
import java.util.UUID

data class BuddyRequestFields(
  val __typename: String,
  val id: UUID,
  val createdAt: Timestamp,
  val updatedAt: Timestamp,
  val status: BuddyRequestStatus?,
  val owner: Owner,
) : Fragment.Data {
  data class Owner(
    val __typename: String,
    val id: UUID,
    val userFields: UserFields,
  )
}
