package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import paging.throttle

/** Goes back one screen on the navigation host; does nothing without one. */
@Composable
fun rememberNavigateBack(): () -> Unit {
    val navController = LocalNavController.current
    return remember(navController) { { navController?.popBackStack(); Unit } }
}

/** [rememberNavigateBack] under the name the close buttons of the plan screens use. */
@Composable
fun rememberNavigateUp(): () -> Unit = rememberNavigateBack()

/** Goes back one screen, only once however often it is tapped. */
@Composable
fun rememberThrottledNavigator(): () -> Unit = rememberNavigateBack().throttle(null)
