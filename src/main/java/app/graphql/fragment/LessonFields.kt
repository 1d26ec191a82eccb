/*
 * Holds a lesson fragment's eight values, all non-null, as built and written by
 * LessonFieldsAdapter.
 */
package app.graphql.fragment

import kotlinx.datetime.Instant
import java.util.UUID
import com.apollographql.apollo.api.Fragment

data class LessonFields(
  val __typename: String,
  val id: UUID,
  val updatedAt: Instant,
  val title: String,
  val description: String,
  val position: Int,
  val `day`: Int,
  val read: Boolean,
) : Fragment.Data
