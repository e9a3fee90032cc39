/*
 * Holds a shared destination content lambda that draws nothing for any entry it receives.
 */
package app.navigation.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object DefaultContentHolder {
    /** Destination content that shows nothing. */
    val defaultContent: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {}
}
