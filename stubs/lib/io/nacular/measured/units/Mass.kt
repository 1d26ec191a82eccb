// Stand-in for io.nacular.measured (see Units.kt): masses, base unit the kilogram (the app gives its
// own pound and stone units as kilograms per unit).
package io.nacular.measured.units

class Mass(suffix: String, ratio: Double = 1.0) : Units(suffix, ratio) {
    companion object {
        val milligrams = Mass("mg", 1.0 / 1_000_000)
        val grams = Mass("g", 1.0 / 1000)
        val kilograms = Mass("kg")
    }
}
