/*
 * Holds a Providers row over FrameCardBinding's frame view, using a ProviderCallback for its
 * events.
 */
package app.adapter

import app.binding.FrameCardBinding
import app.callbacks.ProviderCallback
import com.obroren.daali.jsonPojo.saltEdge.Providers

class ProvidersViewHolder(val binding: FrameCardBinding) : BaseViewHolder<Providers, ProviderCallback>(binding.frame) {

    companion object {
        @JvmStatic
        val viewType = 0
    }

}
