/*
 * Lets a DisposableEffect undo a destination-changed listener: dispose removes the held listener
 * from the held NavHostController when the effect leaves composition or restarts.
 */
package app.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import androidx.navigation.NavHostController

class ListenerDisposable(
    private val navController: NavHostController,
    private val listener: NavController.OnDestinationChangedListener
) : DisposableEffectResult {
    override fun dispose() {
        navController.removeOnDestinationChangedListener(listener)
    }
}
