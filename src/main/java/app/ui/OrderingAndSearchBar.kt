/*
 * Draws a horizontal bar in which an ordering dropdown and a search field share one rounded grey
 * track, with a clear button shown while searching. Apart from whether the dropdown is open, all
 * state is hoisted: the caller owns ordering, searchText and isSearchExpanded and gets changes
 * back through onOrderChange, onTextChange and onSearchExpand. Focusing the field asks the caller
 * to expand search. When the caller then passes isSearchExpanded = true, the divider disappears,
 * the ordering selector shrinks to zero width and the field widens. The clear button undoes this
 * by dropping focus, emptying the text and collapsing, and the second overload only forwards its
 * renamed arguments.
 */
package app.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.AppIcons
import app.icons.ChevronDownLightIcon
import app.icons.ChevronUpIcon
import app.icons.MagnifyingGlassLightIcon
import vectoricons.XmarkGrayCircleIcon

/**
 * The default requester is remembered, so it survives recomposition. A caller that passes its own
 * can call requestFocus on it, and through onFocusChanged that also asks for search to expand.
 */
@Composable
fun OrderingAndSearchBar(
    ordering: Ordering,
    searchText: String,
    isSearchExpanded: Boolean,
    onSearchExpand: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onOrderChange: (Ordering) -> Unit,
    onTextChange: (String) -> Unit,
) {
    // Kept local rather than hoisted because only this composable toggles it, so it is lost if the
    // bar leaves composition. It drives both the dropdown's expanded flag and which chevron is
    // drawn.
    var orderingMenuVisible by remember {
        mutableStateOf(false)
    }
    // Read during composition because the clear button's onClick runs outside composition, where
    // CompositionLocals cannot be read.
    val focusManager = LocalFocusManager.current

    // The grey track gets all width left after the clear button, because the track has weight(1f)
    // and the button is unweighted.
    Row(
        modifier = modifier
            .background(ColorPalette.background)
            .sideBorder(1.dp, ColorPalette.border, setOf(BorderSide.bottom))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 48dp height, which the inner rows fill with fillMaxHeight.
        Row(
            modifier = Modifier
                .background(Color.LightGray, RoundedCornerShape(12.dp))
                .weight(1f)
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clipping before the background keeps the selector's click ripple inside the rounded
            // corners.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.LightGray)
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The ordering selector collapses to zero width while the search field is expanded
                Box(
                    modifier = Modifier
                        .animateContentSize()
                        .then(if (!isSearchExpanded) Modifier.weight(1f) else Modifier.width(0.dp))
                ) {
                    // Tapping toggles instead of only opening, so a second tap on the selector
                    // closes the menu. fillMaxSize makes the selector's whole share of the track
                    // clickable.
                    Row(
                        modifier = Modifier
                            .clickable(
                                onClick = {
                                    orderingMenuVisible = !orderingMenuVisible
                                }
                            )
                            .fillMaxSize()
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Shows the ordering passed in, so the label changes only after the caller
                        // applies onOrderChange.
                        Text(
                            text = ordering.label,
                            color = ColorPalette.primaryContainer,
                            fontSize = 15.sp,
                            lineHeight = 24.sp
                        )

                        // The chevron points up while the menu is open and down while it is
                        // closed.
                        Icon(
                            imageVector = if (orderingMenuVisible)
                                AppIcons.ChevronUpIcon
                            else
                                AppIcons.ChevronDownLightIcon,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = ColorPalette.primaryContainer
                        )
                    }

                    // The menu anchors to the enclosing Box, so it opens under the selector,
                    // shifted 8dp down. A tap outside it goes through onDismissRequest and closes
                    // it.
                    DropdownMenu(
                        expanded = orderingMenuVisible,
                        onDismissRequest = {
                            orderingMenuVisible = false
                        },
                        modifier = Modifier.fillMaxWidth(0.6666667f),
                        offset = DpOffset(0.dp, 8.dp),
                        shape = RoundedCornerShape(12.dp),
                        containerColor = Color.LightGray
                    ) {
                        // Adds one item per enum constant, in declaration order, and the current
                        // ordering is drawn semibold. Picking an option reports it even when it
                        // equals the current one, and the menu closes locally either way.
                        Ordering.entries.forEachIndexed { index, option ->
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = option.label,
                                        fontSize = 15.sp,
                                        fontWeight = if (ordering == option)
                                            FontWeight.SemiBold
                                        else
                                            FontWeight.Normal,
                                        lineHeight = 21.sp
                                    )
                                },
                                onClick = {
                                    onOrderChange(option)
                                    orderingMenuVisible = false
                                }
                            )

                            // Dividers go only between items. With three entries, indices 0 and 1
                            // get one, but index 2 equals size - 1 and does not.
                            if (index < Ordering.entries.size - 1) {
                                HorizontalDivider()
                            }
                        }
                    }
                }

                // The divider is dropped while expanded, so no 2dp line is left beside the
                // zero-width selector.
                if (!isSearchExpanded)
                    VerticalDivider(
                        modifier = Modifier
                            .width(2.dp)
                            .fillMaxHeight(),
                        color = ColorPalette.border
                    )

                // When collapsed, the field is fixed at 102dp and the selector takes the rest by
                // weight. When expanded, the roles swap, and animateContentSize animates each
                // Box's size change.
                Box(
                    modifier = Modifier
                        .animateContentSize()
                        .then(if (isSearchExpanded) Modifier.weight(1f) else Modifier.width(102.dp))
                ) {
                    // This is the shared base style. Typed text uses it at 17sp, and the
                    // placeholder takes it too, but there its explicit fontSize of 15.sp wins.
                    val textStyle = TextStyle(fontSize = 17.sp)
                    // singleLine keeps the field to one line, so long queries scroll sideways
                    // instead of growing the 48dp track.
                    BasicTextField(
                        value = searchText,
                        onValueChange = onTextChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .onFocusChanged { focusState ->
                                if (focusState.isFocused)
                                    // Only gaining focus expands search, and losing focus does
                                    // nothing here. Within this composable, only the clear button
                                    // collapses it.
                                    onSearchExpand.invoke(true)
                            }
                            .padding(start = 12.dp),
                        textStyle = textStyle.copy(color = ColorPalette.onSurfaceVariant),
                        singleLine = true,
                        decorationBox = { innerTextField ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    imageVector = AppIcons.MagnifyingGlassLightIcon,
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    tint = ColorPalette.primaryContainer
                                )

                                // weight(1f) gives the text all width left after the 20dp icon and
                                // the 8dp spacing.
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(vertical = 10.dp),
                                    contentAlignment = Alignment.CenterStart
                                ) {
                                    // Placeholder shown while the field is empty
                                    if (searchText.isEmpty()) {
                                        // The short "Search" suits the 102dp collapsed width, and
                                        // the longer hint appears only when expanded. Ellipsis
                                        // trims whatever still does not fit.
                                        Text(
                                            text = if (isSearchExpanded) "Search by name or username\u2026" else "Search",
                                            fontSize = 15.sp,
                                            overflow = TextOverflow.Ellipsis,
                                            style = textStyle.copy(color = ColorPalette.primaryContainer)
                                        )
                                    }
                                    // Placed in the same Box after the placeholder, so the two
                                    // overlap at the start edge. BasicTextField requires its
                                    // decorationBox to call innerTextField exactly once.
                                    innerTextField()
                                }
                            }
                        }
                    )
                }
            }
        }

        // Shown whenever search is expanded, even if the text is already empty, because it is the
        // only collapse path here.
        if (isSearchExpanded) {
            // Clearing focus also dismisses the keyboard. Since onFocusChanged reacts only to
            // gaining focus, losing it does not re-trigger expansion before the collapse below.
            IconButton(
                onClick = {
                    focusManager.clearFocus()
                    onTextChange.invoke("")
                    onSearchExpand.invoke(false)
                }
            ) {
                Icon(
                    imageVector = AppIcons.XmarkGrayCircleIcon,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * The bar under the argument names the buddies list passes: [isSearching] for the expanded search
 * field, [onSwitchChanged] when it opens or closes, [onItemSelected] for a new ordering and
 * [onQueryChanged] for the typed text.
 */
@Composable
fun OrderingAndSearchBar(
    ordering: Ordering,
    searchText: String,
    isSearching: Boolean,
    onSwitchChanged: (Boolean) -> Unit,
    onItemSelected: (Ordering) -> Unit,
    onQueryChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) = OrderingAndSearchBar(
    ordering = ordering,
    searchText = searchText,
    isSearchExpanded = isSearching,
    onSearchExpand = onSwitchChanged,
    modifier = modifier,
    onOrderChange = onItemSelected,
    onTextChange = onQueryChanged,
)
