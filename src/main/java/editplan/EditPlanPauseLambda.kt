/*
 * Places the given inner content in a full-width row, centred both ways, and follows it with a
 * medium-weight "days" label, so the content reads as a number of days.
 */
package editplan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object EditPlanPauseLambda {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            innerTextField()
            // The label has only end padding, so it sits right after the content, with 8 dp before
            // the row's edge.
            Text("days", modifier = Modifier.padding(end=8.dp,), fontSize = 18.sp, fontWeight = FontWeight.Medium) }

    }
}
