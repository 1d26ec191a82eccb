/*
 * Three display modes; the touch mode may require a long press.
 */
package app.home.chart

sealed class DisplayMode {
    data object ALWAYS_ON : DisplayMode()

    data object OFF : DisplayMode()

    data class ON_TOUCH(val requireLongPress: Boolean) : DisplayMode()
}
