package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.core.WeightUnit
import app.core.defaultWeightUnit

/** The weight unit the user chose, for the content below; the default unit until one is provided. */
val LocalWeightUnit: ProvidableCompositionLocal<WeightUnit> = staticCompositionLocalOf { WeightUnit.defaultWeightUnit }

/** [LocalWeightUnit] under the names other callers use. */
val LocalDistanceUnit: ProvidableCompositionLocal<WeightUnit> get() = LocalWeightUnit

val LocalWeightUnits: ProvidableCompositionLocal<WeightUnit> get() = LocalWeightUnit
