package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import app.compose.weightUnitLocal
import app.core.WeightUnit

/** The weight unit the user chose, which the app's root provides for the content below. */
val LocalWeightUnit: ProvidableCompositionLocal<WeightUnit> get() = weightUnitLocal
