/*
 * Renders a scrolling list of selectable reactions. Each visible Reaction gets one row, with its
 * emoji in a grey circle beside its label. BuddyReactionPicker builds the LazyColumn and passes
 * its scope to addReactions. That function drops hidden entries and registers one ReactionItem per
 * remaining reaction. Tapping a row hands that reaction to the caller's onSelect.
 */
package lanrotix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ColorPalette

@Composable
fun BuddyReactionPicker(reactions: List<Reaction>, onSelect: (Reaction) -> Unit) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentPadding = PaddingValues(bottom = 24.dp)
    ) {
        addReactions(reactions, onSelect, this)
    }
}

private fun addReactions(
    reactions: List<Reaction>,
    onSelect: (Reaction) -> Unit,
    scope: LazyListScope
) {
    // Reactions with visible false get no row at all, and an empty result renders an empty list.
    val reactionDisplays = reactions.filter { it.visible }
    scope.items(reactionDisplays) { reaction ->
        ReactionItem(reaction, onSelect)
    }
}

@Composable
private fun ReactionItem(
    reaction: Reaction,
    onSelect: (Reaction) -> Unit
) {
    // The click handler covers the full-width Row, so tapping the circle, the label or the blank
    // space selects the reaction.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(reaction) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 52dp circle keeps every row's emoji area the same size, whatever the glyph's
        // width.
        Box(
            modifier = Modifier
                .size(52.dp)
                .background(
                    color = Color.LightGray,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = reaction.emoji,
                fontSize = 24.sp
            )
        }
        Text(
            text = reaction.label,
            color= ColorPalette.border,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
