package app.graphql.fragment

import api.graphql.FollowStatus
import apollo.api.Query
import datetime.Timestamp
import java.util.UUID

/**
 * Only status may be null. The adapter requires every other field.
 */
data class FollowStatusFields(
  val __typename: String,
  val id: UUID,
  val updatedAt: Timestamp,
  val status: FollowStatus?,
) : Query.DataFragment
