package app.model

import java.util.UUID

/** A user's id as the routes carry it: the UUID in text. */
@JvmInline
value class UserId(val value: String) {
    fun toUuid(): UUID = UUID.fromString(value)
}
