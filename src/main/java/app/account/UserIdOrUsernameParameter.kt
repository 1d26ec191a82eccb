/*
 * Pairs an optional user UUID with an optional username; either may be null.
 */
package app.account

import java.util.UUID

data class UserIdOrUsernameParameter(
    val userId: UUID?,
    val username: String?
)
