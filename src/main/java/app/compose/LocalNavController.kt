package app.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.navigation.NavHostController

/**
 * The app's nav controller for composables deep in the tree; null where no navigation host
 * provides one, so callers navigate with `?.`.
 */
val LocalNavController: ProvidableCompositionLocal<NavHostController?> get() = navControllerLocal
