/*
 * Provides composable lambdas for a two-tab list screen: a tab label whose icon, color and weight
 * follow the selection, plus lazy-list items for spacing, dividers, empty states and a shimmering
 * loading row. Each lambda forwards to a nested object's content function and passes its
 * LazyItemScope only where the item needs sizing relative to the list. spacerItem and
 * emptyPlaceholder both draw the same white, list-filling ListPlaceholder. divider and
 * placeholderRow both draw a plain HorizontalDivider.
 */
package lanrotix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valentinilk.shimmer.shimmer
import icons.LightIcons
import icons.SolidIcons
import icons.light.MagnifyingGlass as LightMagnifyingGlass
import icons.light.UserGroup as LightUserGroup
import icons.solid.MagnifyingGlass
import icons.solid.UserGroup
import model.TabType
import app.ui.ColorPalette
import ui.ListPlaceholder

object LanroTixSingletons {
    /**
     * index is the tab position and is used directly as an index into TabType.entries.
     */
    val tabLabel: @Composable (index: Int, active: Boolean) -> Unit = { index, active ->
        TabLabelContent.content(index, active)
    }

    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        SpacerItemContent.content(this)
    }

    val divider: @Composable LazyItemScope.() -> Unit = {
        DividerContent.content()
    }

    val emptyPlaceholder: @Composable LazyItemScope.() -> Unit = {
        EmptyPlaceholderContent.content(this)
    }

    val placeholderRow: @Composable LazyItemScope.() -> Unit = {
        PlaceholderRowContent.content()
    }

    val shimmerPlaceholder: @Composable LazyItemScope.() -> Unit = {
        ShimmerPlaceholderContent.content()
    }

    object TabLabelContent {
        @Composable
        fun content(index: Int, active: Boolean) {
            // entries follows the enum's declaration order, and an index outside it throws
            // IndexOutOfBoundsException. The exhaustive when below implies two entries, so only 0
            // and 1 are valid.
            val tabType = TabType.entries[index]
            // The same color is used for both the icon tint and the text, so selecting a tab
            // changes them together.
            val color = if (active) ColorPalette.primaryContainer else ColorPalette.onSurfaceVariant

            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = when (tabType) {
                        TabType.Following -> if (active) SolidIcons.UserGroup else LightIcons.LightUserGroup
                        TabType.Discover -> if (active) SolidIcons.MagnifyingGlass else LightIcons.LightMagnifyingGlass
                    },
                    contentDescription = null,
                    tint = color,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(18.dp)
                )
                // The label is the enum constant's name as written, for example "Following", with
                // no separate display string.
                Text(
                    text = tabType.name,
                    color = color,
                    fontSize = 17.sp,
                    fontWeight = if (active) FontWeight.Bold else FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    object SpacerItemContent {
        @Composable
        fun content(scope: LazyItemScope) {
            // fillParentMaxSize is a LazyItemScope member, which is why the scope is applied with
            // with(scope). The item takes the full size of the list's viewport, so the white
            // placeholder fills the screen even when it is the list's only item.
            ListPlaceholder(modifier = with(scope) { Modifier.fillParentMaxSize() }
                .background(Color.White))
        }
    }

    object EmptyPlaceholderContent {
        @Composable
        fun content(scope: LazyItemScope) {
            ListPlaceholder(modifier = with(scope) { Modifier.fillParentMaxSize() }
                .background(Color.White))
        }
    }

    object DividerContent {
        @Composable
        fun content() {
            HorizontalDivider()
        }
    }

    object PlaceholderRowContent {
        @Composable
        fun content() {
            HorizontalDivider()
        }
    }

    object ShimmerPlaceholderContent {
        @Composable
        fun content() {
            // shimmer is applied before padding, so the animation covers the whole row, including
            // its 8dp padding.
            Row(
                modifier = Modifier
                    .shimmer()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Round avatar placeholder
                Box(modifier = Modifier
                    .size(50.dp)
                    .background(ColorPalette.neutral, CircleShape))
                // Two text line placeholders
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // RoundedCornerShape(100) means 100 percent corners. At 16dp height, this
                    // gives both text bars fully rounded, pill-shaped ends.
                    Box(modifier = Modifier
                        .height(16.dp)
                        .width(128.dp)
                        .background(ColorPalette.neutral, RoundedCornerShape(100)))
                    Box(modifier = Modifier
                        .height(16.dp)
                        .width(92.dp)
                        .background(ColorPalette.neutral, RoundedCornerShape(100)))
                }
            }
        }
    }
}
