/*
 * Renders the profile-editing settings screen from a ProfileEditState snapshot and never changes
 * that state itself. Every edit is sent back through onAction. The name and bio text fields send a
 * Change action on each keystroke and a Save action on the keyboard's done action. The remaining
 * rows only display formatted values and navigate to their own sub-screens. Tapping the name row
 * or the bio card moves focus to its field through a remembered FocusRequester. The bioFocused
 * flag is written on focus change and read on each bio text layout, so the view scrolls to the
 * cursor only while the bio is being edited.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.EditProfileViewModel
import app.account.EditProfileViewModel.ProfileAction
import app.account.Screen
import app.account.Screen.SettingsProfileAge
import app.account.Screen.SettingsProfileBodyFat
import app.account.Screen.SettingsProfileHeight
import app.account.Screen.SettingsProfileSex
import api.graphql.Sex
import app.compose.LocalNavController
import app.core.formatMeasure
import app.core.measureOf
import app.ui.ColorPalette
import app.ui.EditableAvatar
import app.ui.SettingsListItem
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import org.koin.compose.koinInject
import paging.DurationFormatter

/**
 * Stateless apart from remembered UI helpers: the text shown in both fields is whatever `state`
 * holds, so a keystroke only appears once the caller feeds an updated state back after handling
 * the Change action.
 */
@Composable
fun SettingsProfileIndexScreen(
    state: EditProfileViewModel.ProfileEditState,
    onAction: (EditProfileViewModel.ProfileAction) -> Unit,
) {
    // A single injected formatter serves two purposes: it supplies the decimal separator used by
    // every measure row and the date formatting used by the journey start row.
    val durationFormatter = koinInject<DurationFormatter>()
    // Collected as Compose state, so a change of separator recomposes the height and journey start
    // rows with the new formatting.
    val decimalSeparator by durationFormatter.decimalSeparator.collectAsState()
    // Remembered so the same requester survives recomposition; requestFocus only works once the
    // focusRequester modifier below has attached it to its field.
    val focusName = remember { FocusRequester() }
    val focusBio = remember { FocusRequester() }
    // Attached to the bio field so the enclosing verticalScroll column can be asked to scroll that
    // field's cursor area into view.
    val scrollBringIntoView = remember { BringIntoViewRequester() }
    // A plain remembered MutableState rather than part of `state`: it is written by onFocusChanged
    // and read in onTextLayout, both inside this composable, and the view model never sees it.
    val bioFocused = remember { mutableStateOf(false) }

    // Scope tied to this composition, so a pending bringIntoView is cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    // May be null, which is why every row uses `?.navigate`; with no controller, tapping a
    // navigation row does nothing.
    val navController = LocalNavController.current
    // Needed to turn the 10.sp cursor margin into pixels for the scroll request.
    val density = LocalDensity.current

    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ----------------------------------------------------------------
        // 1. Avatar picker
        // ----------------------------------------------------------------

        EditableAvatar(
            modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 8.dp).width(128.dp).clip(CircleShape),
            size = 4.dp,
        )

        // ----------------------------------------------------------------
        // 2. Name field
        // ----------------------------------------------------------------

        SettingsListItem(
            title = "Name",
            onClick = {
                focusName.requestFocus()
            },
            content = {
                CompositionLocalProvider(
                    LocalTextSelectionColors provides TextSelectionColors(
                        handleColor = ColorPalette.primaryContainer,
                        backgroundColor = ColorPalette.surfaceContainer
                    )
                ) {


                    // Each keystroke becomes ChangeName with the full field value, selection
                    // included. Done sends SaveName with only the text of the value from the
                    // current composition, so the ImeAction.Done option and this handler must stay
                    // paired.
                    BasicTextField(
                        value = state.editableName,
                        onValueChange = { onAction(ProfileAction.ChangeName(it)) },
                        modifier = Modifier
                            .focusRequester(focusName),
                        textStyle = TextStyle(
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Right,
                            lineHeight = 18.sp,
                        ),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            capitalization = KeyboardCapitalization.Sentences,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { onAction(ProfileAction.SaveName(state.editableName.text)) },
                        ),
                        cursorBrush = SolidColor(ColorPalette.primaryContainer),
                    ) { inner ->
                        Box(modifier = Modifier.height(IntrinsicSize.Max)) {
                            // Emptiness comes from a flag in `state` rather than from the field's
                            // text. The placeholder is right-aligned with the same size and line
                            // height as the input, so it sits exactly where typed text will
                            // appear.
                            if (state.editableNameEmpty) {
                                Text(
                                    text = "My name",
                                    modifier = Modifier.fillMaxWidth(),
                                    color = ColorPalette.placeholder,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Right,
                                    lineHeight = 18.sp,
                                )
                            }
                            // Draws the real editable text. It is called after the placeholder, so
                            // it is drawn on top of it within the same Box.
                            inner()
                        }
                    }
                }

            }
        )
        // ----------------------------------------------------------------
        // 3. Bio field
        // ----------------------------------------------------------------

        Column(
            Modifier
                .clip(RoundedCornerShape(12.dp))
                .clickable { focusBio.requestFocus() }
                .background(ColorPalette.surfaceContainer)
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The label sits inside the clickable card, so tapping it also focuses the bio field.
            Text(
                "Bio", color = ColorPalette.onSurfaceVariant, fontSize = 17.sp
            )

            // Same handle and selection colours as the name field, so both inputs look alike when
            // text is selected.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = ColorPalette.primaryContainer,
                    backgroundColor = ColorPalette.surfaceContainer
                )
            ) {


                // Multi-line, with no imeAction given. It follows the same Change-on-keystroke and
                // Save-on-done pattern as the name field, using ChangeBio and SaveBio.
                BasicTextField(value = state.editableBio,
                    onValueChange = { onAction(ProfileAction.ChangeBio(it)) },
                    modifier = Modifier
                        .focusRequester(focusBio)
                        .onFocusChanged { bioFocused.value = it.isFocused }
                        .bringIntoViewRequester(scrollBringIntoView),
                    textStyle = TextStyle(
                        color = ColorPalette.onSurfaceVariant,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 20.sp,
                    ),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Sentences,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { onAction(ProfileAction.SaveBio(state.editableBio.text)) },
                    ),
                    singleLine = false,
                    onTextLayout = {
                        // Keep the cursor visible while the bio grows
                        if (bioFocused.value) {
                        // Uses the end of the selection from `state`. For a selection from 5 to
                        // 12, this is the rect at offset 12, so the moving end of a drag selection
                        // is the one kept visible.
                        val cursorRect = it.getCursorRect(state.editableBio.selection.end)
                        scope.launch {
                            // This runs on every text layout while the bio is focused. The cursor rect is shifted down by
                            // 10.sp (for example 30 px at density 3) so a little space below the
                            // cursor also scrolls into view, not just the caret line.
                            // `bringIntoView` suspends, so it is launched in a coroutine.
                            scrollBringIntoView.bringIntoView(
                                cursorRect.translate(0f, with(density) { 10.sp.toPx() })
                            )
                        }
                        }
                    },
                    cursorBrush = SolidColor(ColorPalette.primaryContainer),
                ) { inner ->
                    Box(modifier = Modifier.height(IntrinsicSize.Max)) {
                        // Same overlay technique as the name field, but left-aligned with the
                        // bio's 20.sp line height, so a long, wrapping placeholder lines up with
                        // typed lines.
                        if (state.editableBioEmpty) {
                            Text(
                                text = "Tell us about your journey. Why did you start? What has worked for you so far? What are your challenges?",
                                modifier = Modifier.fillMaxWidth(),
                                color = ColorPalette.placeholder,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 20.sp,
                            )
                        }
                        // The input is drawn last so it appears over the placeholder text.
                        inner()

                    }

                }
            }
        }

        // ----------------------------------------------------------------
        // 4. Navigation rows
        // ----------------------------------------------------------------

        SettingsListItem(
            title = "Age",
            onClick = {
                navController?.navigate(SettingsProfileAge)
            },
            content = {
                Text(
                    text = "${state.age?.toString() ?: ""}",
                    color = ColorPalette.onSurfaceVariant,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        )
        // Every Sex value has its own branch. Because the `when` is used as an expression, a new
        // enum constant would stop compilation until it is handled here. The UNKNOWN__ constant
        // and a missing value both show "-", whereas a missing age above shows an empty string.
        SettingsListItem(
            title = "Sex",
            onClick = {
                navController?.navigate(SettingsProfileSex)
            },
            content = {
                Text(
                    text = when (state.sex) {
                        // Display labels are hard-coded English strings, like the other titles on
                        // this screen.
                        Sex.MALE -> "Male"
                        Sex.FEMALE -> "Female"
                        Sex.OTHER -> "Other"
                        Sex.UNKNOWN__, null -> "-"
                    }, color = ColorPalette.onSurfaceVariant, fontSize = 15.sp, fontWeight = FontWeight.Bold
                )
            }
        )
        // Unlike the other rows, a missing height is not shown as "-". Zero is formatted in
        // `state.unitHeight`, so the row always shows a unit.
        SettingsListItem(
            title = "Height",
            onClick = {
                navController?.navigate(SettingsProfileHeight)
            },
            content = {
                Text(
                    text = state.height?.let {
                        // A known height is formatted in its own unit with no decimals. A null
                        // height falls back to a zero measure built in `state.unitHeight`, so the
                        // row never goes blank.
                        it.formatMeasure(precision = 0, decimalSeparator = decimalSeparator)
                    } ?: 0f.measureOf(state.unitHeight).formatMeasure(precision = 0, decimalSeparator = decimalSeparator),
                    color = ColorPalette.onSurfaceVariant,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        )
        // bodyFat is treated as a fraction and shown as a whole percentage. For example, 0.237
        // becomes 23.7 after multiplying by 100, rounds to 24 and is shown as "24%". A null value
        // shows "-".
        SettingsListItem(
            title = "Body fat",
            onClick = {
                navController?.navigate(SettingsProfileBodyFat)
            },
            content = {
                Text(
                    state.bodyFat?.let {
                        "${(it * 100f).roundToInt()}%"
                    } ?: "-", color = ColorPalette.onSurfaceVariant, fontSize = 15.sp, fontWeight = FontWeight.Bold
                )
            }
        )
        // The date and start weight are each optional; listOfNotNull drops the missing ones, and
        // joinToString joins the rest with its default ", ". With both present the row shows
        // "date, weight"; with only one it shows that value alone; with neither it shows an empty
        // string. The weight uses formatMeasure's default precision rather than 0.
        SettingsListItem(
            title = "Journey start",
            onClick = {
                navController?.navigate(Screen.JourneyStart)
            },
            content = {
                Text(
                    text = listOfNotNull(
                        state.journeyStartDate?.let(
                            durationFormatter::formatDate
                        ),
                        state.journeyStartWeight?.let { it.formatMeasure(decimalSeparator = decimalSeparator) },
                    ).joinToString(),
                    color = ColorPalette.onSurfaceVariant,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        )
    }
}
