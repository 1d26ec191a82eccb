/*
 * Draws a single-line search field whose text lives with the caller: it shows searchText and sends
 * every edit, and the clear action, to the callback without keeping text of its own. A decoration
 * box wraps the editable text in a white rounded row, overlays a placeholder while the text is
 * empty and adds a clear button once it is not. The second overload only reorders parameters and
 * forwards to the first. The remembered FocusRequester default lets callers pass their own to move
 * focus into the field.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Single-line search field with a placeholder and a clear button. */
@Composable
fun SearchBar(
    searchText: String,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onTextChange: (String) -> Unit,
) {
    val textStyle = TextStyle(
        fontSize = 17.sp,
    )

    // The background and border modifiers come before padding, so they span the padded area as
    // well.
    Box(
        modifier = modifier
            .background(ColorPalette.background)
            .sideBorder(
                1.dp,
                ColorPalette.pressed,
                setOf(BorderSide.bottom),
            )
            .padding(
                horizontal = 12.dp,
                vertical = 10.dp,
            ),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Controlled field: typed input appears only after the caller feeds the new value back as
        // searchText.
        BasicTextField(
            value = searchText,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            textStyle = textStyle.copy(color = ColorPalette.selection),
            singleLine = true,
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .heightIn(min = 48.dp)
                        .padding(start = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) takes the width left over, pushing the clear button to the row's
                    // end; placeholder and text share this box and overlap.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 10.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        if (searchText.isEmpty()) {
                            Text(
                                text = "Search by name or username…",
                                fontSize = 17.sp,
                                style = textStyle.copy(color = ColorPalette.primaryContainer),
                            )
                        }
                        // The decoration box must call innerTextField exactly once, or the field
                        // cannot be shown or edited.
                        innerTextField()
                    }
                    if (searchText.isNotEmpty()) {
                        // Sending an empty string clears the query; once the caller passes it
                        // back, the button disappears and the placeholder returns.
                        IconButton(
                            onClick = { onTextChange("") },
                        ) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    }
                }
            },
        )
    }
}

/** The search bar reporting each change of its text to [onQueryChanged]. */
@Composable
fun SearchBar(
    searchText: String,
    onQueryChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
) = SearchBar(searchText, modifier, focusRequester, onQueryChanged)
