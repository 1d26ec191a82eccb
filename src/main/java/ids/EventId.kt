package ids

import java.util.UUID

/** The id sent with an analytics event. */
@JvmInline
value class EventId(val value: String) {
    companion object {
        fun random(): EventId = EventId(UUID.randomUUID().toString())
    }
}
