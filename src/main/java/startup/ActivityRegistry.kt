package startup

import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference

/**
 * Keeps the activity on screen for the platform calls that need one (intents, sign-in, review).
 * It is held weakly, so a destroyed activity is not kept alive.
 */
object ActivityRegistry {
    private var activityRef: WeakReference<ComponentActivity>? = null

    val current: ComponentActivity?
        get() = activityRef?.get()

    fun attach(activity: ComponentActivity) {
        activityRef = WeakReference(activity)
    }
}
