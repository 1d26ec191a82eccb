/*
 * Draws small rounded badges. BadgeContainer sets a 13sp text style for its content and wraps that
 * content in a 32dp-high rounded row filled with ColorPalette.error. ProfileBadge and
 * ProfileBadgeAnnotated each put a single Text inside it and pass no click handler.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * AnnotatedString lets parts of the badge text carry their own span styles.
 */
@Composable
fun ProfileBadgeAnnotated(text: AnnotatedString, modifier: Modifier = Modifier) {
    BadgeContainer(modifier) {
        Text(text)
    }
}

/** Rounded badge row; it is clickable only when [onClick] is given. */
@Composable
fun BadgeContainer(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {
    // Copying the current style keeps the inherited font and color and changes only the size. The
    // provider passes this style to every Text in the content.
    val textStyle = LocalTextStyle.current.copy(fontSize = 13.sp)
    CompositionLocalProvider(LocalTextStyle provides textStyle) {
        // The clip comes first, so both the background and any click ripple stay inside the
        // rounded shape. Height and padding come after the background, so the color also fills the
        // padding area.
        Row(
            modifier
                .clip(RoundedCornerShape(12.dp))
                .background(ColorPalette.error, RoundedCornerShape(12.dp))
                .ifNotNull(onClick) { Modifier.clickable(onClick = it) }
                .height(32.dp)
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}

/**
 * Plain-string counterpart of ProfileBadgeAnnotated, with the same look.
 */
@Composable
fun ProfileBadge(text: String, modifier: Modifier = Modifier) {
    BadgeContainer(modifier) {
        Text(text)
    }
}
