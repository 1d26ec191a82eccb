package app.graphql.fragment

import apollo.api.Query
import datetime.Timestamp
import java.util.UUID

/**
 * All eight fields are required, and none is nullable.
 */
data class LessonFields(
  val __typename: String,
  val id: UUID,
  val updatedAt: Timestamp,
  val title: String,
  val description: String,
  val position: Int,
  val `day`: Int,
  val read: Boolean,
) : Query.DataFragment
