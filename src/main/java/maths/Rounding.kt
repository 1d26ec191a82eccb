package maths

import kotlin.math.floor

/** The largest whole number not above this one. */
fun Float.floorToInt(): Int = floor(this).toInt()
