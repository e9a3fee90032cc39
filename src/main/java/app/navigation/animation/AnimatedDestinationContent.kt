/*
 * Renders a navigation back stack entry by calling its destination's content lambda with the given
 * animated visibility scope and entry; the destination must be an
 * AnimatedComposeNavigator.Destination or the cast throws.
 */
package app.navigation.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.google.accompanist.navigation.animation.AnimatedComposeNavigator

internal class AnimatedDestinationContent(private val navEntry: NavBackStackEntry, private val scope: AnimatedVisibilityScope) {
    @Composable
    operator fun invoke() {
        val destination = navEntry.destination as AnimatedComposeNavigator.Destination
        destination.content.invoke(scope, navEntry)
    }
}
