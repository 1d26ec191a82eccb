package design

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.moreHorizVector

/** The "more" glyph as a vector. */
@Composable
fun rememberMoreHoriz(): ImageVector = moreHorizVector
