/*
 * Shows a dropdown menu in a Popup that DropdownMenuPositionProvider places and
 * DropdownMenuContent draws. A remembered MutableTransitionState carries the expanded flag into
 * the content. A remembered TransformOrigin state starts at Center, is filled in by the position
 * provider's callback from the parent and menu bounds, and is handed to the content.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.stripe.android.ui.core.elements.menu.DropdownMenuPositionProvider
import com.stripe.android.ui.core.elements.menu.DropdownMenuContent
import com.stripe.android.ui.core.elements.menu.calculateTransformOrigin

@Composable
fun showDropdownMenu(
    expanded: Boolean,
    index: Int,
    onDismissRequest: (() -> Unit),
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset.Zero,
    popupProperties: PopupProperties = PopupProperties(focusable = true),
    content: ColumnScope.() -> Unit
) {
    val expandedState = remember { MutableTransitionState(false) }
    // Set on every recomposition so the transition always heads toward the caller's latest
    // expanded value.
    expandedState.targetState = expanded

    // Checking currentState as well keeps the popup composed after expanded turns false until the
    // transition state has settled, e.g. target false with current still true keeps it shown.
    if (expandedState.currentState || expandedState.targetState) {
        val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
        val density = LocalDensity.current
        // Keyed on the state object so the same lambda is reused across recompositions; it only
        // writes the state, which the content reads.
        val onPositionCalculated = remember(transformOriginState) {
            { parentBounds: IntRect, menuBounds: IntRect ->
                transformOriginState.value = calculateTransformOrigin(parentBounds, menuBounds)
            }
        }

        Popup(
            popupPositionProvider = DropdownMenuPositionProvider(
                offset,
                density,
                onPositionCalculated
            ),
            onDismissRequest = onDismissRequest,
            properties = popupProperties,
            content = {
                DropdownMenuContent(
                    expandedState,
                    transformOriginState,
                    index,
                    modifier,
                    content
                )
            }
        )
    }
}
