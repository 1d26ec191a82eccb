/*
 * Stores a Weight as a bare double in Mass.defaultWeightUnit. It converts on write and assumes
 * that unit on read, so the encoded number holds no unit of its own.
 */
package app.core

import io.nacular.measured.units.Mass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConvertedUnitMeasurementSerializer : KSerializer<Weight> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BaseUnitMeasurement", PrimitiveKind.DOUBLE)

    override fun deserialize(decoder: Decoder): Weight =
        Weight(
            decoder.decodeDouble(),
            Mass.defaultWeightUnit
        )

    override fun serialize(encoder: Encoder, value: Weight) {
        // Converting first makes equal weights given in different units encode to the same number.
        encoder.encodeDouble(value.convertTo(Mass.defaultWeightUnit).value)
    }
}
