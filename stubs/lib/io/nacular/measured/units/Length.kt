// Stand-in for io.nacular.measured (see Units.kt): lengths, base unit the metre.
package io.nacular.measured.units

class Length(suffix: String, ratio: Double = 1.0) : Units(suffix, ratio) {
    companion object {
        val millimeters = Length("mm", 1.0 / 1000)
        val centimeters = Length("cm", 1.0 / 100)
        val meters = Length("m")
        val kilometers = Length("km", 1000.0)
        val inches = Length("in", 0.0254)
        val feet = Length("ft", 0.3048)
        val miles = Length("mi", 1609.344)
    }
}
