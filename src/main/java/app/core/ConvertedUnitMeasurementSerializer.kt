package app.core

import ha.WeightUnit
import ha.Weight
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConvertedUnitMeasurementSerializer : KSerializer<Weight> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BaseUnitMeasurement", PrimitiveKind.DOUBLE)

    /**
     * The double carries no unit, so it is always read as defaultWeightUnit(WeightUnit.POUND).
     */
    override fun deserialize(decoder: Decoder): Weight =
        Weight(
            decoder.decodeDouble(),
            defaultWeightUnit(WeightUnit.POUND)
        )

    override fun serialize(encoder: Encoder, value: Weight) {
        // Converts first, so a value held in any unit is written in the same unit deserialize
        // reads back.
        encoder.encodeDouble(value.convertTo(defaultWeightUnit(WeightUnit.POUND)).value)
    }
}
