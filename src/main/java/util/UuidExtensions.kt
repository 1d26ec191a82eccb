package util

import java.util.UUID

/** The UUID this string spells, or null when it is not a valid UUID. */
fun String.toUuidOrNull(): UUID? =
    try {
        UUID.fromString(this)
    } catch (e: IllegalArgumentException) {
        null
    }
