/*
 * Displays survey answer options and reports taps, by position, to an OptionSelectListener. The
 * OptionCallback passed in is stored as that listener. Each row's click goes through
 * ActionClickListener3 with action 0, which reads listener and calls onOptionSelected with the
 * holder's current absolute position. This adapter never changes an option's selected flag itself,
 * so the list must be updated and the adapter notified before a row shows a new state.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SurveyOptionViewHolder
import app.binding.BuyGiftPointBinding
import app.common.setTextColorRes
import app.feedback.OptionCallback
import app.support.AppUtils
import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import com.obroren.daali.model.SurveyOptionModel

class SurveyOptionAdapter(
    mutableList: ArrayList<Any>,
    optionCallback: OptionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller's list is kept by reference, not copied, so later changes to it show up here once
     * the adapter is notified.
     */
    val items: List<Any> = mutableList
    /**
     * OptionCallback is assigned directly, so it must be a subtype of OptionSelectListener for
     * this to compile.
     */
    val listener: OptionSelectListener = optionCallback

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is SurveyOptionViewHolder) return
        val optionModel = items[position]
        if (optionModel is SurveyOptionModel) {
            val binding = holder.binding

            binding.pointText.text = optionModel.title

            // Only options whose type is exactly "checkbox" show the unchecked mark, and only
            // while unselected; other types never show it.
            val isCheckbox = optionModel.type == "checkbox"
            val isSelected = optionModel.selected
            val checkView = binding.cancelButton as ImageView

            if (isCheckbox) AppUtils.setVisible(checkView, !isSelected)
            else AppUtils.gone(checkView)

            // Selected options get white text, all others the primary colour.
            binding.pointText.setTextColorRes(if (isSelected) R.color.colorWhite else R.color.colorPrimary)

            // Both views follow selected, so a recycled row always matches its current option.
            AppUtils.setVisible(binding.buyButton as FrameLayout, optionModel.selected)
            AppUtils.setVisible(binding.titleText as ImageView, optionModel.selected)
        }
        // The listener is set even for items that are not SurveyOptionModel, so every row reports
        // clicks.
        holder.itemView.setOnClickListener(
            ActionClickListener3(this, 0, holder)
        )
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate( R.layout.adapter_feedback_option_item, viewGroup, false)
        // Id of the first required child view that is missing
        var missingId = R.id.layoutChecked
        val layoutChecked = ViewBindings.findChildViewById(v, R.id.layoutChecked) as FrameLayout?
        if (layoutChecked != null) {
            missingId = R.id.txtCheck
            val txtCheck = ViewBindings.findChildViewById(v, R.id.txtCheck) as ImageView?
            if (txtCheck != null) {
                missingId = R.id.txtCheckSelected
                val txtCheckSelected =
                    ViewBindings.findChildViewById(v, R.id.txtCheckSelected) as ImageView?
                if (txtCheckSelected != null) {
                    missingId = R.id.txtOptions
                    val txtOptions = ViewBindings.findChildViewById(v, R.id.txtOptions) as TextView?
                    if (txtOptions != null) {
                        // This is reached only when all four views exist; the cast requires the
                        // layout's root to be a CardView.
                        val binding = BuyGiftPointBinding(
                            v as CardView,
                            layoutChecked,
                            txtCheck,
                            txtCheckSelected,
                            txtOptions,
                            0
                        )
                        return SurveyOptionViewHolder(binding)
                    }
                }
            }
        }
        // Reached when any lookup returns null; missingId names the first view not found.
        throw NullPointerException(
            "Missing required view with ID: ".plus(v.resources.getResourceName(missingId))
        )
    }

    /**
     * Counts every item, including non-model ones, which bind only gives a click listener.
     */
    override fun getItemCount(): Int = items.size

    /**
     * A fun interface, so it can also be given as a lambda taking the clicked position.
     */
    fun interface OptionSelectListener {
        fun onOptionSelected(position: Int)
    }
}
