/*
 * Shows banking providers as cards with a logo and a name, plus a loading row for any other item.
 * getItemViewType returns 0 for a Providers item and 1 otherwise. onCreateViewHolder builds a
 * ProvidersViewHolder for 0 and a loading holder for anything else. Tapping a provider card passes
 * the provider's code to the host callback, which must be a ProviderCallback.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.adapter.BaseViewHolder
import app.adapter.LinearLayoutViewHolder
import app.adapter.ProvidersViewHolder
import app.binding.FrameCardBinding
import app.binding.LoadingBinding
import app.common.clearImage
import app.common.loadImage
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.saltEdge.Providers
import app.view.ProviderCallback

class ProviderAdapter: BaseListAdapter() {
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        when (holder) {
            is ProvidersViewHolder -> {
                val provider = items[position]
                // Items that are not Providers leave the holder unchanged.
                if (provider is Providers) {
                    // The host callback is cast on every bind, so a callback that is not a
                    // ProviderCallback throws here.
                    val providerCallback = callback as ProviderCallback

                    holder.binding.apply {
                        (txtName as TextView).text = provider.name
                        val imageView = imgImage as AppCompatImageView
                        // If the logo address is empty, the previous image is cleared and a fixed
                        // card icon is shown instead, so recycled rows do not keep an old logo.
                        if (provider.logo_url.isNotEmpty()) {
                            val imageUrls = provider.logo_url
                            imageView.loadImage(imageUrls)
                        } else {
                            imageView.clearImage()
                            imageView.setImageResource(R.drawable.ic_scan_card)
                        }

                        // The listener is replaced on every bind, so it always sends the code of
                        // the provider currently in this row.
                        holder.itemView.setOnClickListener {
                            providerCallback.verifyConnectCode(provider.code)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        if (viewType == 0) {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.adapter_providers_item, viewGroup, false)
            // id of the view being looked up, reported when it is missing
            var missingId = R.id.imgImage
            val imgImage: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.imgImage)
            if (imgImage != null) {
                missingId = R.id.txtName
                val txtName: TextView? = ViewBindings.findChildViewById(view, R.id.txtName)
                if (txtName != null) {
                    return ProvidersViewHolder(FrameCardBinding(view as CardView, imgImage, txtName, 0))
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Every type other than 0 gets a loading row.
        return LinearLayoutViewHolder(LoadingBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup))
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Providers -> 0 // ITEM
            else -> 1 // Loader
        }
    }

}
