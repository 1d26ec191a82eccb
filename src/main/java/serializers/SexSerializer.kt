package serializers

import api.graphql.Sex
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a Sex as its schema value (MALE) and reads it back; an unknown value reads as UNKNOWN__. */
object SexSerializer : KSerializer<Sex> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("serializers.Sex", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Sex) = encoder.encodeString(value.rawValue)

    override fun deserialize(decoder: Decoder): Sex = Sex.safeValueOf(decoder.decodeString())
}
