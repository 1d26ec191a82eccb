/*
 * Shows the post detail destination: the entry's arguments (an empty Bundle when absent) and the
 * destination's declared argument types are decoded by decodeArgs into a PostDetail route, and the
 * screen is composed with this animation scope provided.
 */
package app.compose

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import app.account.Screen.PostDetail
import java.util.UUID
import lanrotix.PostDetailScreen
import kotlin.Unit

/**
 * ArgsScreen - Screen with navigation arguments
 */
internal val ArgsScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val args = entry.arguments ?: Bundle()
    val schema = entry.destination.arguments.mapValues { it.value.type }
    val screen = decodeArgs(PostDetail.serializer(), args, schema)

    // Exposes this animation scope to the screen content
    CompositionLocalProvider(animatedContentScopeLocal provides this) {
        // recordId must be a well-formed UUID string, because UUID.fromString throws on anything
        // else.
        PostDetailScreen(recordId = UUID.fromString(screen.recordId))
    }
}
