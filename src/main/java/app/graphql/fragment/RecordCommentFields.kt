package app.graphql.fragment

import java.util.UUID

data class RecordCommentFields(
    val __typename: String,
    val id: UUID,
    val createdAt: Xa.n_2,
    val updatedAt: Xa.n_2,
    val user: User,
    val content: String,
) : K4.M_2.a_2 {
    /**
     * Carries its own __typename and id next to the UserFields fragment.
     */
    data class User(
        val __typename: String,
        val id: UUID,
        val userFields: UserFields,
    )
}
