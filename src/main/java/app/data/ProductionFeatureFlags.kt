package app.data

import app.sync.FeatureFlags

/** The feature flags the home screen's tabs read. */
class ProductionFeatureFlags(
    private val featureFlags: FeatureFlags,
) {
    /** No remote flag turns the library off, so its tab is always offered. */
    val isLibraryEnabled: Boolean get() = true

    val isChatEnabled: Boolean get() = featureFlags.isChatEnabled
}
