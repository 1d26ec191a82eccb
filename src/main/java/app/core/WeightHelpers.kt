package app.core

import io.nacular.measured.units.Mass
import io.nacular.measured.units.Measure
import io.nacular.measured.units.Units

/** Rounds to [scale] decimals; stones are rounded as pounds (see [rounded]). */
fun Weight.roundWeight(scale: Int): Weight = rounded(scale)

/** This number as a weight in the default unit. */
fun Number.toWeight(): Weight = weightOf()

/** The unit weights travel in and are stored in: kilograms. */
val Mass.Companion.standard: Mass get() = kilograms

val Mass.Companion.storageUnit: Mass get() = standard

/** A weight of [amount] in the stored unit (kilograms). */
fun measureOf(amount: Number): Weight = amount.weightOf(Mass.standard)

/** The weight unit for a stored unit name ("kg", "lb", "st"), or null. */
@JvmName("parseWeightUnitOf")
fun parseWeightUnit(name: String): WeightUnit? = name.parseWeightUnit()

/** The same measure in [unit]. */
fun <T : Units> Measure<T>.toUnit(unit: T): Measure<T> = convertTo(unit)

/** Rounded to [digits] decimals (stones as pounds, see [rounded]). */
fun <T : Units> Measure<T>.roundedTo(digits: Int): Measure<T> = rounded(digits)

/** The forms of [roundWeight] and [convertTo] for callers that pass the receiver as an argument. */
@JvmName("roundWeightOf")
fun roundWeight(weight: Weight, scale: Int): Weight = weight.roundWeight(scale)

@JvmName("convertWeightTo")
fun convertTo(weight: Weight, unit: WeightUnit): Weight = weight.convertTo(unit)

/** A weight of [amount] in [unit]. */
@JvmName("weightOfAmount")
fun weightOf(amount: Number, unit: WeightUnit = Mass.defaultWeightUnit): Weight = amount.weightOf(unit)

/** This number as a height in centimetres. */
fun Number.inCentimeters(): Height = measureOf(io.nacular.measured.units.Length.centimeters)

/** Rounded to [digits] decimals (see [rounded]). */
fun <T : Units> Measure<T>.round(digits: Int): Measure<T> = rounded(digits)
