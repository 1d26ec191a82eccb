package app.core

/** Rounds to [scale] decimals; stones are rounded as pounds (see [rounded]). */
fun Weight.roundWeight(scale: Int): Weight = rounded(scale)

/** This number as a weight in the default unit. */
fun Number.toWeight(): Weight = weightOf()
