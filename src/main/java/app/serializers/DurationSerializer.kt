/*
 * Serializes kotlin.time.Duration as a primitive string. For example, 90 minutes is written as
 * "PT1H30M", and the same text decodes back to 90 minutes.
 */
package app.serializers

import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a Duration as its ISO-8601 text (P14D is written PT336H) and reads it back. */
object DurationSerializer : KSerializer<Duration> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app.serializers.Duration", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Duration) = encoder.encodeString(value.toIsoString())

    /**
     * parseIsoString accepts only ISO-8601 duration text and throws IllegalArgumentException on
     * anything else.
     */
    override fun deserialize(decoder: Decoder): Duration = Duration.parseIsoString(decoder.decodeString())
}
