package weightformat

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.core.Weight
import app.core.formatMeasure

/**
 * The weight as the date boxes show it, [decimalSeparator] being the decimal separator: one decimal unless the
 * value is whole, or none without [showDecimals]; the unit in [unitFontSize], bold when
 * [highlight]; with [abbreviate], stones as pounds.
 */
fun Weight.toDisplayText(
    highlight: Boolean = false,
    decimalSeparator: String,
    unitFontSize: TextUnit = TextUnit.Unspecified,
    showDecimals: Boolean = true,
    abbreviate: Boolean = false,
): AnnotatedString = formatMeasure(
    precision = if (showDecimals) null else 0,
    decimalSeparator = decimalSeparator,
    fontSize = unitFontSize,
    fontWeight = if (highlight) FontWeight.Bold else null,
    stoneAsPounds = abbreviate,
)
