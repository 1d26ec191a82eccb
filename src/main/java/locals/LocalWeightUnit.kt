package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import app.compose.serializerLocal
import app.core.WeightUnit

/** The weight unit the user chose, which the app's root provides for the content below. */
val LocalWeightUnit: ProvidableCompositionLocal<WeightUnit> get() = serializerLocal

/** [LocalWeightUnit] under the names other callers use. */
val LocalDistanceUnit: ProvidableCompositionLocal<WeightUnit> get() = LocalWeightUnit

val LocalWeightUnits: ProvidableCompositionLocal<WeightUnit> get() = LocalWeightUnit
