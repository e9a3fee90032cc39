package ui.viewmodel

import androidx.compose.ui.platform.i0_2
import androidx.lifecycle.k1_2

import mb.Logger2

import z0.Composable
import z0.k0_2
import z0.t0_2

object CurrentViewModelStoreOwner {

    /**
     * Null unless a provider sets one, so lookups fall through to the view tree.
     */
    val localViewModelStoreOwner: t0_2<k1_2?> = k0_2.b {
        null
    }

    // Falls back to the owner attached to the current view tree
    @Composable
    fun currentViewModelStoreOwner(): k1_2? {
        return localViewModelStoreOwner.current ?: Logger2.findViewViewModelStoreOwner(i0_2.f_4.current)
    }

}
