package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The app's text styles. */
object Theme {
    val typography: ThemeTypography get() = ThemeTypography
}

object ThemeTypography {
    /** Body text, 17sp as across the screens. */
    val body: TextStyle = TextStyle(fontSize = 17.sp, lineHeight = 24.sp)
}
