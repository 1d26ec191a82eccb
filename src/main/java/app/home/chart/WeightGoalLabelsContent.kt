/*
 * Draws a marker for each of the goal, start and plan weights that WeekHelper.isSameRoundedWeight
 * reports as matching the current weight. The three checks are independent, so coinciding weights
 * show several markers together and no match shows nothing. The caller's modifier is reused for
 * every marker.
 */
package app.home.chart

import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.plan.WeekHelper
import units.Weight
import app.ui.ColorPalette
import app.ui.TargetCircle

class WeightGoalLabelsContent(
    private val currentWeight: Weight,
    private val goalWeight: Weight,
    private val startWeight: Weight,
    private val planWeight: Weight,
) {
    @Composable
    fun renderLabels(modifier: Modifier) {
        if (WeekHelper.isSameRoundedWeight(currentWeight, goalWeight)) {
            // The background is set before the padding, so the black pill fill covers the 10 dp by
            // 4 dp padding around the text.
            Text(
                "Goal",
                color = Color.LightGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp,
                modifier = modifier
                    .background(Color.Black, RoundedCornerShape(100))
                    .padding(horizontal = 10.dp)
                    .padding(vertical = 4.dp),
            )
        }
        // Styled the same as the goal label.
        if (WeekHelper.isSameRoundedWeight(currentWeight, startWeight)) {
            Text(
                "Start",
                color = Color.LightGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp,
                modifier = modifier
                    .background(Color.Black, RoundedCornerShape(100))
                    .padding(horizontal = 10.dp)
                    .padding(vertical = 4.dp),
            )
        }
        // A plan match is shown as an 18 dp target circle instead of a text label.
        if (WeekHelper.isSameRoundedWeight(currentWeight, planWeight)) {
            TargetCircle(
                modifier = modifier.size(18.dp),
                secondaryColor = ColorPalette.border,
            )
        }
    }
}
