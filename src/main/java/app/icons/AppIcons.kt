package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.TrendingUp
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.ChildCare
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material.icons.rounded.PhotoCamera
import androidx.compose.material.icons.rounded.Verified
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons2.TriangleExclamationSolid

/**
 * The one holder of the app's icons. Every glyph is an extension property on it (in app.icons,
 * app.icons2 and the packages that hand on to it); the other holder names are aliases of it.
 */
object AppIcons

/** Icon sets of the pace and status glyphs: the same holder. */
typealias IconGroup = AppIcons

/** Light set: the same holder. */
typealias LightIcons = AppIcons

// The glyphs below are read under a second name; each hands on to the glyph it names.
val AppIcons.AlarmClockIcon: ImageVector get() = AlarmClock
val AppIcons.ArrowUpFromBracketLight: ImageVector get() = arrowUpFromBracketLight
val AppIcons.ArrowDownToBracketLight: ImageVector get() = arrowDownToBracketLight
val AppIcons.BellLight: ImageVector get() = bellLight
val AppIcons.BarsLight: ImageVector get() = barsLight
val AppIcons.BookLightIcons: ImageVector get() = bookLight
val AppIcons.BookOpenCoverLight: ImageVector get() = bookOpenCoverLight
val AppIcons.EnvelopeIcon: ImageVector get() = Envelope
val AppIcons.FileLinesLightIcon: ImageVector get() = FileLinesLight
val AppIcons.GearLightIcon: ImageVector get() = GearLight
val AppIcons.LightbulbOnIcon: ImageVector get() = LightbulbOn
val AppIcons.MagnifyingGlassLightIcon: ImageVector get() = MagnifyingGlassLight
val AppIcons.PenLineLightIcon: ImageVector get() = penLineLight
val AppIcons.PenToSquareLight: ImageVector get() = penToSquareLight
val AppIcons.RulerVerticalIcon: ImageVector get() = rulerVertical
val AppIcons.SlidersUpLightIcon: ImageVector get() = slidersUpLight
val AppIcons.UserCircleIcon: ImageVector get() = UserCircle
val AppIcons.UserGroupIcon: ImageVector get() = UserGroup
val AppIcons.WeightHangingIcon: ImageVector get() = WeightHanging
val AppIcons.MessageLines: ImageVector get() = Message_lines
val AppIcons.TriangleExclamationIcon: ImageVector get() = TriangleExclamationSolid

// Glyphs the app has no drawing of: the nearest Material glyph stands in.
val AppIcons.ChevronDownLight: ImageVector get() = Icons.Rounded.KeyboardArrowDown
val AppIcons.ChevronDownLightIcon: ImageVector get() = Icons.Rounded.KeyboardArrowDown
val AppIcons.ChevronDownIcon: ImageVector get() = Icons.Rounded.KeyboardArrowDown
val AppIcons.ChevronUpIcon: ImageVector get() = Icons.Rounded.KeyboardArrowUp
val AppIcons.ChevronRightIcon: ImageVector get() = Icons.Rounded.KeyboardArrowRight
val AppIcons.ChildIcon: ImageVector get() = Icons.Rounded.ChildCare
val AppIcons.CircleInfoIcon: ImageVector get() = Icons.Rounded.Info
val AppIcons.CircleCheckIcon: ImageVector get() = Icons.Rounded.CheckCircle
val AppIcons.Check: ImageVector get() = Icons.Rounded.Check
val AppIcons.Close: ImageVector get() = Icons.Rounded.Close
val AppIcons.Camera: ImageVector get() = Icons.Rounded.PhotoCamera
val AppIcons.TrashCanLight: ImageVector get() = Icons.Rounded.Delete
val AppIcons.Verified: ImageVector get() = Icons.Rounded.Verified
val AppIcons.TrendingUp: ImageVector get() = Icons.AutoMirrored.Rounded.TrendingUp

// Read as plain values by the chart screens.
val MagnifyingGlassPlusLightIcon: ImageVector get() = AppIcons.MagnifyingGlassPlusLight
val MagnifyingGlassMinusLightIcon: ImageVector get() = AppIcons.MagnifyingGlassMinusLight
val TrendIcon: ImageVector get() = AppIcons.TrendingUp
val WeightIcon: ImageVector get() = app.icons3.ScaleIcon
