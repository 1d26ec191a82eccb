/*
 * Serializes kotlinx-datetime Instants as a single string field.
 */
package app.proto

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes an Instant as its ISO-8601 text (2024-01-31T07:00:00Z) and reads it back. */
object InstantSerializer : KSerializer<Instant> {
    /**
     * Declared as a string primitive under its own serial name.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app.proto.Instant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())

    /**
     * Instant.parse throws on text that is not an ISO-8601 instant, so malformed input fails
     * decoding.
     */
    override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())
}
