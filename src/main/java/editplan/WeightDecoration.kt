/*
 * Draws a text field's inner field beside a unit suffix in one full-width row, as a foundation
 * TextFieldDecorator. The showLabel flag switches between two looks: a placeholder look, with
 * hintColor's text behind the input and a grey, normal-weight suffix, and a filled look, with a
 * bold suffix in labelColor.
 */
package editplan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.core.stoneUnit
import app.ui.ColorPalette
import model.WeightUnit

internal class WeightDecoration(
    private val hintFontSize: Dp,
    private val unit: WeightUnit,
    private val showLabel: Boolean,
    private val labelColor: Color,
    private val hintText: String,
    private val hintColor: String
) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        Row(Modifier.fillMaxWidth()) {
            // The box is fixed at hintFontSize wide and shares a baseline with the suffix, so the
            // 28sp text and the 18sp suffix still sit on one line.
            Box(Modifier.alignByBaseline().width(hintFontSize)) {
                if (showLabel) {
                    // Line height is 28sp * 1.2 = 33.6sp. This text is placed before
                    // innerTextField, so the inner field is drawn over it at the box's shared
                    // top-start corner.
                    Text(
                        text = hintColor,
                        color = ColorPalette.placeholder,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 28.sp * 1.2f
                    )
                }
                innerTextField()
            }
            // The unit suffix is left out for the stone unit.
            if (unit != stoneUnit) {
                // weight(1f) gives the suffix whatever width the fixed-width box leaves in the
                // row.
                Text(
                    text = hintText,
                    modifier = Modifier.weight(1f).alignByBaseline(),
                    color = if (showLabel) ColorPalette.placeholder else labelColor,
                    fontSize = 18.sp,
                    fontWeight = if (showLabel) FontWeight.Normal else FontWeight.Bold
                )
            }
        }
    }
}
