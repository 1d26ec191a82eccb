/*
 * Typed result data for a chat fragment: timestamps, group flag, optional title and deletion time,
 * its members with their read times, and an optional last message. Each user inside is carried as
 * a shared UserFields value.
 */
package app.graphql.fragment

import java.util.UUID
import com.apollographql.apollo.api.Fragment
import kotlinx.datetime.Instant

data class ChatFields(
  val __typename: String,
  val id: UUID,
  val createdAt: Instant,
  val updatedAt: Instant,
  val deletedAt: Instant?,
  val title: String?,
  val isGroup: Boolean,
  val members: List<Member>,
  val lastMessage: LastMessage?,
) : Fragment.Data {
  data class LastMessage(
    val __typename: String,
    val id: UUID,
    val createdAt: Instant,
    val updatedAt: Instant,
    val content: String,
    val user: User1,
  )

  /**
   * User1 has the same fields as User but is its own type; it holds the sender of lastMessage,
   * while User belongs to each Member.
   */
  data class User1(
    val __typename: String,
    val id: UUID,
    val userFields: UserFields,
  )

  data class Member(
    val __typename: String,
    val id: UUID,
    val updatedAt: Instant,
    val user: User,
    val lastReadAt: Instant?,
  )

  data class User(
    val __typename: String,
    val id: UUID,
    val userFields: UserFields,
  )
}
