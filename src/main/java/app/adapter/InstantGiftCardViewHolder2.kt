/*
 * Row holder for instant gift card items; type 0 of DelegatingClickListener casts its holder to
 * this class.
 */
package app.adapter

import app.binding.InstantGiftCardBinding2
import com.obroren.daali.model.InstantGiftCardModel
import app.callback.BaseView2

class InstantGiftCardViewHolder2(val binding: InstantGiftCardBinding2) :
    BaseViewHolder<InstantGiftCardModel, BaseView2>(binding.root)
