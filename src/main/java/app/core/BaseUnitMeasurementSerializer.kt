/*
 * Stores a Height as a bare double measured in Length.defaultLengthUnit. It converts on write and
 * assumes that unit on read, so the encoded value holds no unit of its own.
 */
package app.core

import io.nacular.measured.units.Length
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BaseUnitMeasurementSerializer : KSerializer<Height> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BaseUnitMeasurement", PrimitiveKind.DOUBLE)

    override fun deserialize(decoder: Decoder): Height =
        Height(
            decoder.decodeDouble(),
            Length.defaultLengthUnit
        )

    override fun serialize(encoder: Encoder, value: Height) {
        // Converting first makes equal heights given in different units encode to the same number.
        encoder.encodeDouble(value.convertTo(Length.defaultLengthUnit).value)
    }
}
