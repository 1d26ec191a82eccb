/*
 * Builds a home card that compares the real weight with the plan's target weight. The weight unit
 * and decimal separator come from Koin-injected providers and are collected as state, so the card
 * recomposes when either changes. The first row shows either an on-plan message, chosen by
 * planChange, or the size of the gap in the user's unit, with a colour and a direction arrow. An
 * optional second row shows tomorrow's target weight.
 */
package app.home.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.convertTo
import app.core.formatMeasure
import units.formatWeight
import app.model.Plan
import app.model.PlanDirection
import app.model.Weight
import core.abs
import app.plan.PlanTracking
import app.plan.WeightPlanDifference
import app.account.UnitMassViewModel as WeightUnitProvider
import app.format.DisplayFormatter
import app.ui.ColorPalette
import app.ui.TargetCircle
import app.ui.TargetDiffArrow
import app.ui.card.HomeCard
import org.koin.compose.koinInject

/**
 * tomorrowWeight is read only when showTomorrow is true, and planChange only when the real weight
 * counts as on plan.
 */
@Composable
fun TodayCardWeight(
    realWeight: Weight,
    targetWeight: Weight,
    tomorrowWeight: Weight? = null,
    plan: Plan?,
    planChange: PlanChange? = null,
    showTomorrow: Boolean = false,
    startWeight: Weight? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    modifier: Modifier = Modifier
) {
    val weightUnitProvider = koinInject<WeightUnitProvider>()
    // Both values are read through delegated state, so a change of unit or separator redraws the
    // text without new parameters.
    val weightUnit by weightUnitProvider.weightUnit.collectAsState()
    val decimalSeparator by koinInject<DisplayFormatter>().decimalSeparator.collectAsState()
    val isOnPlan = PlanTracking.isOnPlan(realWeight, targetWeight)
    // An active plan with a known start weight decides the direction by comparison,
    // otherwise the plan's own direction is used.
    val isLosing = if (plan != null && !plan.isFinishedBy()) {
        // For example, a start weight of 90 against a goal of 80 gives isLosing = true. Without a
        // start weight, the answer comes from plan.isLosing().
        if (startWeight != null) startWeight > plan.goalWeight else plan.isLosing()
    } else {
        // With no plan at all, isLosing is false, so the arrow below is drawn with GAIN.
        plan?.isLosing() ?: false
    }
    // The difference is built from the plan, start, real and target weights together. Its isGood
    // flag alone picks the colour of the gap text.
    val difference = WeightPlanDifference.fromWeights(plan, startWeight, realWeight, targetWeight)

    HomeCard(TextStyle(fontSize = 15.sp)) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = horizontalAlignment
        ) {
            // Line 1: on plan, or how far off the plan the real weight is
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isOnPlan) {
                    // With planChange null the plain on-plan message shows. Either plan change
                    // replaces it with text that explains the new situation.
                    when (planChange) {
                        null -> {
                            TargetCircle(Modifier.size(20.dp), filled = true)
                            Text("Right on plan!", fontSize = 15.sp)
                        }
                        PlanChange.createNewPlan -> Text("Your new plan starts today.")
                        PlanChange.resetTargetLine -> Text("Plan fixed, you're back on track.")
                    }
                } else {
                    Text("You are", fontSize = 15.sp)
                    // abs keeps only the size of the gap, so real 82 and target 80 both display as
                    // 2 in the converted unit. The sign is carried by the arrow instead.
                    Text(
                        text = abs(realWeight - targetWeight).convertTo(weightUnit).formatMeasure(
                            true,
                            decimalSeparator = decimalSeparator,
                            fontSize = 11.sp,
                            stoneAsPounds = true
                        ),
                        color = if (difference.isGood) ColorPalette.positive else ColorPalette.negative,
                        fontWeight = FontWeight.Bold
                    )
                    // The signed difference is passed here (real 82 minus target 80 gives +2),
                    // together with the plan direction, so the arrow can show which side of the
                    // target the weight is on.
                    TargetDiffArrow(
                        realWeight - targetWeight,
                        if (isLosing) PlanDirection.LOSS else PlanDirection.GAIN,
                        20.dp
                    )
                    Text("the plan", fontSize = 15.sp)
                }
            }

            // Line 2: the target weight for tomorrow
            if (showTomorrow) {
                // If no tomorrow weight is supplied, today's target is shown as tomorrow's value.
                val tomorrow = tomorrowWeight ?: targetWeight
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Your")
                    TargetCircle(Modifier.size(20.dp), secondaryColor = ColorPalette.accent)
                    Text(
                        buildAnnotatedString {
                            append("for tomorrow is ")
                            // Only the weight value is bold; the lead-in text keeps the card's
                            // normal style.
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(tomorrow.convertTo(weightUnit).formatWeight(true, 1, decimalSeparator))
                            }
                        }
                    )
                }
            }
        }
    }
}
