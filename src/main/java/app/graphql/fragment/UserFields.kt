package app.graphql.fragment

import K4.M_2
import Xa.n_2
import Xa.q_2
import api.graphql.Sex
import java.util.UUID

data class UserFields(
  val __typename: String,
  val id: UUID,
  val createdAt: n_2,
  val updatedAt: n_2,
  val username: String,
  val displayName: String,
  val avatarUrl: String?,
  val age: Int,
  val sex: Sex,
  val height: Double,
  val bio: String?,
  val isCreator: Boolean,
  val isPrivate: Boolean,
  val startWeight: Double?,
  val targetWeight: Double?,
  val latestRecord: LatestRecord?,
  val planStartDate: String?,
  val planEndDate: String?,
  val buddiesEnabled: Boolean,
  val journeyStartDate: q_2?,
  val journeyStartWeight: Double?,
) : M_2.a_2 {
  /**
   * Built by LatestRecordAdapter, which needs all four fields; latestRecord itself is nullable, so
   * a user may have none.
   */
  data class LatestRecord(
    val __typename: String,
    val id: UUID,
    val weight: Double,
    val localDate: q_2,
  )
}
