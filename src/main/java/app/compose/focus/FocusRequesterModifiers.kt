/*
 * Declares a key built from the null-returning NullProvider, and a modifier that keeps one
 * BusinessListPresenter for each focus requester.
 */
package app.compose.focus

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.NoInspectorInfo
import app.bridge.LocalKey
import kotlinx.coroutines.sync.f_2

val sharedMutex: LocalKey<BusinessListPresenter> = f_2.J(NullProvider)

/**
 * remember is keyed on focusRequester, so passing a different requester creates a new presenter.
 */
fun Modifier.attachFocusRequester(focusRequester: FocusRequester): Modifier = composed(inspectorInfo = NoInspectorInfo) {
    remember(focusRequester) { BusinessListPresenter(focusRequester) }
}
