package app.graphql.fragment

import K4.M_2
import Xa.n_2
import java.util.UUID

data class ChatFields(
  val __typename: String,
  val id: UUID,
  val createdAt: n_2,
  val updatedAt: n_2,
  val deletedAt: n_2?,
  val title: String?,
  val isGroup: Boolean,
  val members: List<Member>,
  val lastMessage: LastMessage?,
) : M_2.a_2 {
  data class LastMessage(
    val __typename: String,
    val id: UUID,
    val createdAt: n_2,
    val updatedAt: n_2,
    val content: String,
    val user: User1,
  )

  /**
   * Same shape as User but a separate type: User1 backs lastMessage.user while User backs each
   * Member.user; both wrap full UserFields.
   */
  data class User1(
    val __typename: String,
    val id: UUID,
    val userFields: UserFields,
  )

  data class Member(
    val __typename: String,
    val id: UUID,
    val updatedAt: n_2,
    val user: User,
    val lastReadAt: n_2?,
  )

  data class User(
    val __typename: String,
    val id: UUID,
    val userFields: UserFields,
  )
}
