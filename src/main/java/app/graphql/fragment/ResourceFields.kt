package app.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import java.util.UUID

/**
 * All properties are non-null, so an instance needs every field.
 */
data class ResourceFields(
  val __typename: String,
  val id: UUID,
  val createdAt: Timestamp,
  val updatedAt: Timestamp,
  val url: String,
) : Fragment.Data
