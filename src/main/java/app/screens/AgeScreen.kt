/*
 * Asks for the user's age in a numeric keypad field and passes a valid age to onSubmit. The action
 * is enabled only for ages 1 to 100. An age under 18 opens a dialog and is never passed on, while
 * 18 or more goes straight to onSubmit. Analytics events fire only when isOnboarding is true,
 * except the low-age user property, which is set on every under-18 submission. Local state holds
 * the typed age, whether the dialog is showing, and whether a low age was already submitted.
 */
package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import app.dialog.LinaAlertDialog
import app.ui.fieldKeyboardOptions
import app.ui.headingText
import app.ui.intFieldWithKeypad
import app.ui.theme.LocalFontFamilyText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import org.koin.compose.koinInject

@Composable
fun AgeScreen(isOnboarding: Boolean, age: Int?, onSubmit: (Int) -> Unit)
{
    val analytics: Analytics = koinInject()
    // Keyed on age, so the typed value resets to the new initial age whenever the caller passes a
    // different one.
    var enteredAge by remember(age) { mutableStateOf(age) }
    var lowAgeDialogShown by remember { mutableStateOf(false) }
    // Only an under-18 submission sets this, so AgeEnteredFirst marks an adult age entered with no
    // earlier low-age attempt while this screen stays in composition.
    var ageSubmitted by remember { mutableStateOf(false) }

    // Keyed on Unit, so the shown event fires once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit)
    {
        if (isOnboarding)
            analytics.track(AnalyticsEvent.AgeShown)
    }

    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp), horizontalAlignment = Alignment.CenterHorizontally)
    {
        Spacer(Modifier.weight(1.0f))

        headingText(heading = "Age", text = "Your age influences some recommendations, such as optimal protein intake")

        Spacer(Modifier.weight(1.0f))

        // The field receives the initial age; the entered value is kept in local state
        intFieldWithKeypad(Modifier.fillMaxWidth(), age, "Age", "25", fieldKeyboardOptions(KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number)), if (isOnboarding) "Next" else "Save", enteredAge?.let { it in 1..100 } ?: false, {
            // For example, 16 opens the dialog and skips onSubmit, while 30 calls onSubmit(30). A
            // null age does nothing, and the validity flag passed above is already false for null.
            enteredAge?.let { age ->
                if (age < 18) {
                    lowAgeDialogShown = true
                    ageSubmitted = true

                    if (isOnboarding)
                        analytics.track(AnalyticsEvent.LowAgeEntered(age))

                    analytics.setUserProperty("lowAge", "$age")
                }
                else {
                    if (isOnboarding) {
                        analytics.track(AnalyticsEvent.AgeEntered(age))

                        if (!ageSubmitted)
                            analytics.track(AnalyticsEvent.AgeEnteredFirst(age))
                    }

                    onSubmit(age)
                }
            }
        }, onValueChange =
        {
            enteredAge = it
        })
    }

    // Both dismissing and tapping OK clear the flag, which leaves the user on this screen to enter
    // another age.
    if (lowAgeDialogShown)
    {
        LinaAlertDialog(onDismissRequest = { lowAgeDialogShown = false },
            content =
            {
                Text("As a Lina customer, you can be sure that we want only the best for your body, mind and soul. We are very sorry, but at this time, we cannot accept younger users due to compliance issues with datasets that we get much of our food data from.", color = Color.Black, fontFamily = LocalFontFamilyText.current)
            },
            actions =
            {
                button(onTap = { lowAgeDialogShown = false })
                {
                    Text("OK")
                }
            })
    }
}
