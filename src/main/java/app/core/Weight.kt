package app.core

import io.nacular.measured.units.Length
import io.nacular.measured.units.Mass
import io.nacular.measured.units.Measure
import kotlinx.serialization.Serializable

/**
 * The app's one measurement model: a weight is a mass measure, a height a length measure, and the
 * units are the measure library's. Other packages name these under their own package and hand on
 * to the definitions here. A weight is encoded as a bare number of kilograms.
 */
typealias Weight = @Serializable(with = ConvertedUnitMeasurementSerializer::class) Measure<Mass>

typealias WeightUnit = Mass

typealias Height = Measure<Length>

typealias HeightUnit = Length
