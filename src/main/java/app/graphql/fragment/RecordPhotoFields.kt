/*
 * Holds a record photo's fragment data: ids, timestamps, a URL, an optional deletion instant, and
 * a nested resource carrying ResourceFields fragment data.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.Fragment
import kotlinx.datetime.Instant
import java.util.UUID

data class RecordPhotoFields(
  val __typename: String,
  val id: UUID,
  val createdAt: Instant,
  val updatedAt: Instant,
  val url: String,
  val deletedAt: Instant?,
  val resource: Resource,
) : Fragment.Data {
  data class Resource(
    val __typename: String,
    val id: UUID,
    val resourceFields: ResourceFields,
  )
}
