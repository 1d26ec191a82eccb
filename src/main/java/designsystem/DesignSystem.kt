package designsystem

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.LinaTabs
import app.ui.deleteCharBeforeCursor
import app.ui.insertKeyAtCursor
import app.ui.noRippleClickable as kitNoRippleClickable

// The design kit of app.ui under the names the buddies and plan screens import.

fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    kitNoRippleClickable(enabled, onClick)

/** Tabs of equal width; [tabContent] draws the label of each index. */
@Composable
fun SegmentedTabs(
    count: Int,
    selected: Int = 0,
    onTabTap: (Int) -> Unit,
    modifier: Modifier = Modifier,
    tabContent: @Composable (index: Int) -> Unit
) = LinaTabs(count, selected, onTabTap, modifier) { index, _ -> tabContent(index) }

/** Puts a keypad key in at the cursor, over any selection. */
fun TextFieldBuffer.appendKey(key: String) = insertKeyAtCursor(key)

/** Takes out the selection, or the character before the cursor. */
fun TextFieldBuffer.deleteLastChar() = deleteCharBeforeCursor()
