/*
 * Holds the app's fixed colours as Compose Color values built from packed ARGB longs, then exposes
 * the same values again under role names, so screens pick a colour by purpose while several roles
 * share one palette entry. Kotlin callers can read either kind of name, and Java callers reach the
 * base colours through the explicit getter names. The type aliases at the end let code written
 * against other palette names resolve to this single object.
 */
package app.ui

import androidx.compose.ui.graphics.Color

/**
 * The app's colours. Each getter is named for Java callers, which read the packed colour value.
 */
object ColorPalette {
    // Values are set once, in source order, and never change.
    @get:JvmName("getPrimaryContainer") val primaryContainer = Color(4278982423L)
    /**
     * Changing any base value here also changes every role below that names it, because roles hold
     * the same Color value.
     */
    @get:JvmName("getOnSurfaceVariant") val onSurfaceVariant = Color(4278228223L)
    @get:JvmName("getSuccess") val success = Color(4278303473L)
    @get:JvmName("getWarning") val warning = Color(4278224383L)
    @get:JvmName("getInfo") val info = Color(4278246136L)
    @get:JvmName("getNeutral") val neutral = Color(4278246067L)
    @get:JvmName("getError") val error = Color(4294027838L)
    @get:JvmName("getAccent") val accent = Color(4293916409L)
    @get:JvmName("getHighlight") val highlight = Color(4294507259L)
    @get:JvmName("getMuted") val muted = Color(4294113016L)
    @get:JvmName("getBorder") val border = Color(4278720028L)
    @get:JvmName("getShadow") val shadow = Color(4278240125L)
    @get:JvmName("getOverlay") val overlay = Color(4278758504L)
    @get:JvmName("getSelection") val selection = Color(4284394127L)
    @get:JvmName("getDisabled") val disabled = Color(4293590262L)
    @get:JvmName("getHover") val hover = Color(4287537578L)
    @get:JvmName("getPressed") val pressed = Color(4289578966L)
    @get:JvmName("getPaleBlueGray") val paleBlueGray = Color(4291551209L)
    @get:JvmName("getDarkRed") val darkRed = Color(4285202438L)
    @get:JvmName("getRed") val red = Color(4294919004L)
    @get:JvmName("getMint") val mint = Color(4285720509L)
    @get:JvmName("getPaleGray") val paleGray = Color(4292996337L)
    @get:JvmName("getCoral") val coral = Color(4294927193L)
    @get:JvmName("getTeal") val teal = Color(4278234767L)
    @get:JvmName("getPaleMint") val paleMint = Color(4292542456L)
    @get:JvmName("getLime") val lime = Color(4286050859L)
    @get:JvmName("getYellow") val yellow = Color(4294958956L)
    @get:JvmName("getSalmon") val salmon = Color(4294941563L)
    @get:JvmName("getAmber") val amber = Color(4294954058L)
    @get:JvmName("getPalePink") val palePink = Color(4294964725L)
    @get:JvmName("getGreen") val green = Color(4279885720L)
    @get:JvmName("getPurple") val purple = Color(4284829183L)
    // Pink at 20% alpha.
    @get:JvmName("getPinkTint") val pinkTint = Color(4294951115L).copy(alpha = 0.2f)
    // Roles read under their own names; each takes the palette colour that serves that role.
    val text = primaryContainer
    /**
     * Roles must stay below the colours they name, since object properties initialise in source
     * order and a role moved above its source would read it before it is set.
     */
    val textPrimary = primaryContainer
    val onSurface = primaryContainer
    val onPrimaryContainer = primaryContainer
    /**
     * primary takes border, not primaryContainer, so the text-field cursor and settings-row labels
     * in the kit share one colour.
     */
    val primary = border
    val brand = success
    val progress = success
    val connectorSelected = success
    val selectionHandle = success
    /**
     * The only role derived rather than shared: the success colour at 40% alpha.
     */
    val selectionBackground = success.copy(alpha = 0.4f)
    /**
     * Differs from selection only in case; both names hold the same colour.
     */
    val Selection = selection
    val textSecondary = hover
    val secondaryText = hover
    val hint = hover
    val placeholder = hover
    val divider = paleBlueGray
    val outline = paleBlueGray
    val fieldBorder = paleBlueGray
    val connector = paleBlueGray
    val surface = Color.White
    val background = Color.White
    val cardBackground = Color.White
    /**
     * Needs its own JVM getter name because the default one, getCardBackground, would clash with
     * that of cardBackground.
     */
    @get:JvmName("getCardBackgroundAlias") val CardBackground = Color.White
    val buttonText = Color.White
    val surfaceContainer = muted
    val surfaceMuted = muted
    val fieldBackground = muted
    val headerBackground = muted
    /**
     * Validation and negative share red, so an error message and a falling figure look alike.
     */
    val validation = red
    val negative = red
    val positive = green
    val target = purple
    val targetHighlight = paleMint
    val targetContainer = paleMint
    val currentHighlight = highlight
    val foreground = primaryContainer
    val secondary = hover
    val textHint = hover
    val subtle = paleBlueGray
    val blue = success
    val scrolledContainer = muted
    val indicatorActive = success
    val indicatorInactive = paleBlueGray
    val disabledText = hover
    val disabledContent = hover
    val goalArrow = purple
    val goalAccent = purple
    val goalBackground = paleMint
    val startAccent = hover
    val changeAccent = success
    val changeBackground = muted
    /**
     * The two progress states take different palette entries: onTrack green, offTrack coral.
     */
    val onTrack = green
    val offTrack = coral
}

/** The palette under the other names the screens read it by. */
typealias AppColors = ColorPalette
/**
 * Each alias names the same object, so AppColors.primary and ColorPalette.primary are one value.
 */
typealias StatColors = ColorPalette
typealias Palette = ColorPalette
typealias ColorUtils = ColorPalette
