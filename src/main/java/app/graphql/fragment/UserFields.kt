/*
 * Typed result data for the user fragment, which ChatFields reuses for chat members and message
 * senders. Many fields are nullable, latestRecord among them, and its nested type is read and
 * written by LatestRecordAdapter.
 */
package app.graphql.fragment

import api.graphql.Sex
import java.util.UUID
import com.apollographql.apollo.api.Fragment
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

data class UserFields(
  val __typename: String,
  val id: UUID,
  val createdAt: Instant,
  val updatedAt: Instant,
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
  val journeyStartDate: LocalDate?,
  val journeyStartWeight: Double?,
) : Fragment.Data {
  /**
   * All four fields are required here, unlike the nullable latestRecord property that holds this
   * record.
   */
  data class LatestRecord(
    val __typename: String,
    val id: UUID,
    val weight: Double,
    val localDate: LocalDate,
  )
}
