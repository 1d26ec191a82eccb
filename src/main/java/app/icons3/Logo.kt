package app.icons3

import androidx.compose.ui.graphics.vector.ImageVector

/** The partner logo, read under its short name. */
val logo: ImageVector get() = WithingsLogo
