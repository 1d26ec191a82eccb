package uuid

import java.util.UUID
import util.toUuidOrNull

/** The UUID the string spells, or null when it is not a valid UUID. */
fun parseUuid(value: String): UUID? = value.toUuidOrNull()
