package app.measure

import app.core.Weight
import app.core.defaultWeightUnit
import io.nacular.measured.units.Mass

/** A weight of [amount] in the default unit. */
fun weightOf(amount: Number): Weight = app.core.weightOf(amount, Mass.defaultWeightUnit)
