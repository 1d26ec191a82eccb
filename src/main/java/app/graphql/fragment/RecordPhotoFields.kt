package app.graphql.fragment

import com.apollographql.apollo.api.Fragment
import time.Timestamp
import java.util.UUID

/**
 * deletedAt is the only nullable field; resource and its id are required.
 */
data class RecordPhotoFields(
  val __typename: String,
  val id: UUID,
  val createdAt: Timestamp,
  val updatedAt: Timestamp,
  val url: String,
  val deletedAt: Timestamp?,
  val resource: Resource,
) : Fragment.Data {
  data class Resource(
    val __typename: String,
    val id: UUID,
    val resourceFields: ResourceFields,
  )
}
