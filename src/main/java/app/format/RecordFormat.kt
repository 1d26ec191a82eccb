package app.format

import androidx.compose.ui.text.AnnotatedString
import app.core.Weight
import app.core.WeightUnit
import app.core.convertTo
import app.core.formatMeasure
import app.core.weightOf
import app.graphql.fragment.BuddiesRecordFields

// The weigh-in of a record as the notification rows name it: its weight in the user's unit.

fun BuddiesRecordFields.toRecord(): Weight = weight.weightOf()

fun Weight.withWeightUnit(unit: WeightUnit): Weight = convertTo(unit)

/** [decimalSeparator] is the decimal separator. */
fun Weight.toAnnotatedString(decimalSeparator: String): AnnotatedString = formatMeasure(decimalSeparator = decimalSeparator)
