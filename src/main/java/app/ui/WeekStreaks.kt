/*
 * Shows one equal-width column per week-streak item, each with a dot above a day letter, all in
 * the same orange. A day with a record gets a larger solid dot and other days a smaller
 * half-transparent one. Today's letter is bold and fully opaque.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.plan.WeekStreak

@Composable
fun WeekStreaks(items: List<WeekStreak>, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        items.forEach { item ->
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The canvas takes whatever column height the text leaves over, and drawCircle
                // without a center draws at the middle of the canvas.
                Canvas(
                    Modifier.weight(1f),
                    onDraw = {
                        if (item.hasRecord)
                            drawCircle(Color(0xFFE98C00), 4.dp.toPx())
                        else
                            drawCircle(Color(0xFFE98C00).copy(alpha = 0.5f), 2.5.dp.toPx())
                    }
                )
                // Takes the first character of the day-of-week name, so a name of MONDAY gives M;
                // days that share a first letter show the same letter.
                val middle = item.date.dayOfWeek.name.take(1).uppercase()
                Text(
                    middle,
                    color = Color(0xFFE98C00),
                    fontWeight = if (item.isToday) FontWeight.Bold else FontWeight.Normal,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.alpha(if (item.isToday) 1f else .5f).fillMaxWidth()
                )
            }
        }
    }
}
