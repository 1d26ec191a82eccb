package editplan

import app.core.Weight
import io.nacular.measured.units.Mass

/** The weight as a plain number of kilograms, the unit the planners work in. */
internal fun Weight.toDouble(): Double = this `in` Mass.kilograms
