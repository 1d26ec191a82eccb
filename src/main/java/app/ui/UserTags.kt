/*
 * Shows profile facts as a wrapping row of small badges, each drawn only when the values it needs
 * are non-null. The badges cover sex with age, height, start-to-goal weight and BMI. A
 * DurationFormatter from Koin supplies the decimal separator that every numeric badge uses. When
 * onClick is true, the weight badge navigates to the journey start screen.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import api.graphql.Sex
import app.account.Screen
import app.compose.LocalNavController
import app.core.formatMeasure
import measure.HeightUnit
import measure.Weight
import app.core.Height
import org.koin.compose.koinInject
import paging.DurationFormatter
import paging.formatDecimal

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun UserTags(
    gender: Sex?,
    age: Int?,
    height: Height?,
    startWeight: Weight?,
    goalWeight: Weight?,
    bmi: Double?,
    onClick: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The formatter is taken from the Koin container rather than passed in, so every caller shares
    // the same separator source.
    val durationFormatter = koinInject<DurationFormatter>()
    // Collected as state so the badges recompose when the decimal separator setting changes.
    val decimalSeparator by durationFormatter.decimalSeparator.collectAsState()
    // The current nav controller may be null, which is why navigation below uses a safe call.
    val navController = LocalNavController.current
    // Badges flow left to right and wrap onto new lines, with 4dp gaps both between badges and
    // between lines.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top)
    ) {
        // Sex and age must both be present. For example, MALE with age 34 gives "M34". Any other
        // Sex value produces no badge.
        if (gender != null && age != null) {
            when (gender) {
                Sex.MALE -> ProfileBadge("M${age}")
                Sex.FEMALE -> ProfileBadge("F$age")
                else -> {}
            }
        }
        if (height != null) {
            ProfileBadgeAnnotated(
                buildAnnotatedString {
                    // The height number is formatted with the collected separator, so a change to
                    // the separator setting redraws it.
                    append(
                        height.formatMeasure(
                            false,
                            0,
                            decimalSeparator = decimalSeparator
                        )
                    )
                    // Unitless heights show just the number. Otherwise the symbol follows at 10sp.
                    if (height.unit != HeightUnit.feet) {
                        append(" ")
                        withStyle(
                            style = SpanStyle(
                                fontSize = 10.sp
                            )
                        ) {
                            append(height.unit.symbol)
                        }
                    }
                }
            )
        }
        // The weight badge needs both weights. If either is missing, the arrow badge is left out
        // entirely.
        if (startWeight != null && goalWeight != null) {
            // The container gets a click handler only when onClick is true. Otherwise it receives
            // null.
            BadgeContainer(
                onClick = if (onClick) {
                    {
                        // With no nav controller available, the tap does nothing.
                        navController?.navigate(Screen.JourneyStart)
                    }
                } else {
                    null
                }
            ) {
                Text(
                    startWeight.formatMeasure(false, decimalSeparator = decimalSeparator, fontSize = 10.sp),
                    fontSize = 13.sp
                )
                // The arrow sits between the two weight labels and is given both weights in the
                // secondary colour.
                GoalArrow(startWeight = startWeight, targetWeight = goalWeight, color = AppColors.secondary)
                Text(
                    goalWeight.formatMeasure(true, decimalSeparator = decimalSeparator, fontSize = 10.sp),
                    fontSize = 13.sp
                )
            }
        }
        if (bmi != null) {
            ProfileBadgeAnnotated(
                buildAnnotatedString {
                    // BMI is formatted with one fraction digit and the same separator as the other
                    // badges.
                    append(bmi.formatDecimal(1, decimalSeparator).toString())
                    append(" ")
                    // The "BMI" label is drawn at 10sp after a space, matching the smaller unit
                    // text on the height badge.
                    withStyle(
                        style = SpanStyle(
                            fontSize = 10.sp
                        )
                    ) {
                        append("BMI")
                    }
                }
            )
        }
    }
}
