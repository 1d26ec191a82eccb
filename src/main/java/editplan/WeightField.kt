/*
 * Draws one tappable weight box as a rounded card: the label on top, then either the hint or a
 * read-only text field bound to host, followed by the unit symbol. The caller owns the text, the
 * selection and the focus requester. This code only reflects them and reports taps through
 * onSelect.
 */
package editplan

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ColorPalette
import model.WeightUnit

/**
 * One weight field of the plan editor: a [label] over the typed weight ([host], filled in by the
 * shared keypad, so the field itself is read only) with its [unitSymbol], or [hint] while empty.
 * The selected field is outlined in [highlight]; tapping the field calls [onSelect].
 */
@Composable
internal fun WeightField(
    modifier: Modifier,
    host: TextFieldState,
    highlight: Color,
    container: Color,
    unitSymbol: String,
    label: String,
    unit: WeightUnit,
    hint: String,
    selected: Boolean,
    focusRequester: FocusRequester,
    onSelect: () -> Unit,
) {
    // The background and the border share one shape, so the outline follows the same rounded
    // corners.
    val shape = RoundedCornerShape(12.dp)
    // clickable comes before the inner padding, so the whole card, padding included, responds to
    // taps. An unselected field gets a transparent border instead of none.
    Column(
        modifier = modifier
            .background(container, shape)
            .border(2.dp, if (selected) highlight else Color.Transparent, shape)
            .clickable(onClick = onSelect)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(label, fontSize = 13.sp, color = ColorPalette.textSecondary)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // While host is empty no text field is composed, so focusRequester is attached only
            // once there is text.
            if (host.text.isEmpty()) {
                Text(hint, fontSize = 22.sp, color = ColorPalette.textSecondary)
            } else {
                // readOnly stops typing into the field itself; the text shown is whatever is
                // written into host.
                BasicTextField(
                    state = host,
                    readOnly = true,
                    textStyle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold),
                    modifier = Modifier.focusRequester(focusRequester),
                )
            }
            Text(unitSymbol, fontSize = 15.sp, color = ColorPalette.textSecondary)
        }
    }
}
