package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The paywall route on Android: purchases are only offered on iOS, so this only says so. The
 * Kotlin form of the compiled PaywallScreenKt.java, which Java cannot express (material3's Text
 * has a mangled JVM name).
 */
@Composable
fun PaywallScreen() {
    Text("Only implemented on iOS")
}
