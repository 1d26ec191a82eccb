package app.compose

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import app.account.PostDetail
import kotlin.Unit

/**
 * ArgsScreen - Screen with navigation arguments
 */
private val ArgsScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val args = entry.arguments ?: Bundle()
    val schema = entry.destination.arguments.mapValues { it.value.defaultValue }
    val screen = decodeArgs(PostDetail.serializer(), args, schema)

    // Exposes this animation scope to the screen content
    CompositionLocalProvider(LocalAnimatedScope provides this) {
        // screen was decoded from the entry's arguments, or an empty Bundle when there are none,
        // with the destination's declared defaults passed as the schema.
        PostDetailScreen(recordId = recordIdOf(screen.recordId))
    }
}
