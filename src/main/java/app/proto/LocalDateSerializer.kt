package app.proto

import kotlinx.datetime.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a LocalDate as its ISO-8601 text (2024-01-31) and reads it back. */
object LocalDateSerializer : KSerializer<LocalDate> {
    // The library's own descriptor, so navigation matches a route field using this serializer to
    // the LocalDate argument type.
    override val descriptor: SerialDescriptor = LocalDate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: LocalDate) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): LocalDate = LocalDate.parse(decoder.decodeString())
}
