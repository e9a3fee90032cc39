/*
 * Shows selectable tag chips for either BusinessTagModel or GiftCardCategoryModel items, and
 * styles both the same way from the item's tag and selected flag. Selection swaps the colours: the
 * title uses color(isSelected) while the card background uses color(!isSelected).
 * onCreateViewHolder inflates the tag layout and looks up its children by hand, then wraps them in
 * a GenericCardBinding. Every card's tap goes through DispatchingClickListener with code 1.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import android.widget.TextView
import app.adapter.BaseViewHolder
import app.adapter.GenericCardViewHolder
import app.binding.GenericCardBinding
import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import com.obroren.daali.model.BusinessTagModel
import com.obroren.daali.model.GiftCardCategoryModel

class BusinessTagAdapter : BaseListAdapter() {
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        if (holder is GenericCardViewHolder) {
            val item = items[position]
            val viewHolder = holder
            val callback = callback
            val binding = viewHolder.binding
            if (item is BusinessTagModel) {
                binding.title.text = item.tag.title()
                // Passing the opposite flag for the background makes the text and card colours
                // trade places when the item is selected.
                binding.title.setTextColor(item.tag.color(item.isSelected, viewHolder.itemView.context))
                binding.card.setCardBackgroundColor(item.tag.color(!item.isSelected, viewHolder.itemView.context))
                binding.icon.setImageResource(item.tag.drawable(item.isSelected))
            } else if (item is GiftCardCategoryModel) {
                binding.title.text = item.tag.title()
                binding.title.setTextColor(item.tag.color(item.isSelected, viewHolder.itemView.context))
                binding.card.setCardBackgroundColor(item.tag.color(!item.isSelected, viewHolder.itemView.context))
                binding.icon.setImageResource(item.tag.drawable(item.isSelected))
            }
            // The listener is attached even when the item is neither model type, in which case no
            // styling is applied.
            viewHolder.itemView.setOnClickListener(DispatchingClickListener(callback, 1, viewHolder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_business_tag_item, parent, false)
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_business_tag_item, parent, false)
        // The layout root must be a CardView; otherwise this cast throws.
        val card = view as CardView
        // missingId always holds the id currently being looked up, so the exception names the
        // first missing child. For example, if the icon is found but the title is not, it names
        // txtTagTitle.
        var missingId = R.id.tagIcon
        val tagIcon = ViewBindings.findChildViewById(view, R.id.tagIcon) as AppCompatImageView?
        if (tagIcon != null) {
            missingId = R.id.txtTagTitle
            val tagTitle = ViewBindings.findChildViewById(view, R.id.txtTagTitle) as TextView?
            if (tagTitle != null) {
                // The card serves as both the binding root and its card view.
                return GenericCardViewHolder(GenericCardBinding(card, card, tagIcon, tagTitle))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
