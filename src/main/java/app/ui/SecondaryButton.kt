/*
 * Renders a text button on LoadingButton with the Material default shape and padding, a minimum
 * height of 36 dp, and text in the theme's local font family. The given color is the content
 * color, and AppColors.disabled replaces it when the button is disabled.
 */
package app.ui

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.FontDefaults

@Composable
fun SecondaryButton(
    text: String,
    color: Color = AppColors.primary,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit
) {
    // Read from a composition local, so the text follows whatever font family the surrounding
    // theme provides.
    val fontFamily = FontDefaults.LocalFontFamilyText.current

    LoadingButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 36.dp),
        enabled = enabled,
        loading = loading,
        shape = ButtonDefaults.shape,
        colors = ButtonDefaults.buttonColors(
            contentColor = color,
            disabledContentColor = AppColors.disabled,
        ),
        contentPadding = ButtonDefaults.ContentPadding
    ) {
        Text(
            text = text,
            color = if (enabled) color else AppColors.disabled,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
    }
}
