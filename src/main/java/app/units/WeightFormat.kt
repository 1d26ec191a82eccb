package app.units

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import paging.formatDecimal

/**
 * The weight with at most two decimals, [decimalSeparator] being the decimal separator, then its unit in
 * [measureFontSize]: after a no-break space, or right after the number when [separateMeasure] is
 * false.
 */
fun Weight.formatTwoDigits(
    separateMeasure: Boolean = true,
    decimalSeparator: String,
    measureFontSize: TextUnit = TextUnit.Unspecified,
): AnnotatedString = buildAnnotatedString {
    append(amount.formatDecimal(2, decimalSeparator))
    withStyle(SpanStyle(fontSize = measureFontSize)) {
        append(if (separateMeasure) "\u00A0${units.suffix}" else units.suffix)
    }
}
