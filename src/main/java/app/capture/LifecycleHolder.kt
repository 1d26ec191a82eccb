/*
 * Supplies a saved-state registry owner for the capture window. Its registry is restored with no
 * saved state during construction, and its lifecycle always reports INITIALIZED while passing
 * observer registration on to the process lifecycle. A single shared instance is created in the
 * companion object and returned by getInstance.
 */
package app.capture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class LifecycleHolder : SavedStateRegistryOwner {
    private val registry = SavedStateRegistryController.create(this).also { it.performRestore(null) }
    private val processOwner = ProcessLifecycleOwner.get()

    override val savedStateRegistry: SavedStateRegistry
        get() = registry.savedStateRegistry

    // Always reports INITIALIZED while forwarding observers to the process lifecycle.
    // The owner may still be null while the registry is restored during construction.
    override val lifecycle: Lifecycle
        get() = object : Lifecycle() {
            private val state: State = State.INITIALIZED

            override fun addObserver(observer: LifecycleObserver) {
                processOwner?.lifecycle?.addObserver(observer)
            }

            override val currentState: State
                get() = state

            override fun removeObserver(observer: LifecycleObserver) {
                processOwner?.lifecycle?.removeObserver(observer)
            }
        }

    companion object {
        /**
         * Built once when the companion is initialized, so every caller of getInstance gets this
         * same holder.
         */
        private val instance = LifecycleHolder()

        fun getInstance() = instance
    }
}
