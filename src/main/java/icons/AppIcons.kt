package icons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.CirclePlusLight as CirclePlusLightGlyph

/** Hands on to the one icon holder; each set name below is the same holder. */
typealias AppIcons = app.icons.AppIcons
typealias IconScope = app.icons.AppIcons
typealias SolidIcons = app.icons.AppIcons
typealias LightIcons = app.icons.AppIcons
typealias ChartIcons = app.icons.AppIcons
typealias InfoIcons = app.icons.AppIcons
typealias SliderIcons = app.icons.AppIcons
typealias StatusIcons = app.icons.AppIcons
typealias ZoomIcons = app.icons.AppIcons

val AppIcons.CirclePlusLight: ImageVector get() = CirclePlusLightGlyph
