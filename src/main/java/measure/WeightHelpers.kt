package measure

/** How many times [other] goes into this weight. */
fun Weight.ratioTo(other: Weight): Double = this / other
