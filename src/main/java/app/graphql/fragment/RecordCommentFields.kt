/*
 * Holds a decoded comment fragment with its timestamps, text content and a nested User.
 */
package app.graphql.fragment

import java.util.UUID
import com.apollographql.apollo.api.Fragment
import kotlinx.datetime.Instant

data class RecordCommentFields(
    val __typename: String,
    val id: UUID,
    val createdAt: Instant,
    val updatedAt: Instant,
    val user: User,
    val content: String,
) : Fragment.Data {
    /**
     * This is the nested author object. Its embedded UserFields fragment sits beside its own type
     * name and id.
     */
    data class User(
        val __typename: String,
        val id: UUID,
        val userFields: UserFields,
    )
}
