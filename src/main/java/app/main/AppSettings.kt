package app.main

/** App-wide settings of the home screen's menu. */
class AppSettings {
    /** The unit-mass conversion entry of the home menu is not offered. */
    val isUnitMassConversionEnabled: Boolean get() = false
}
