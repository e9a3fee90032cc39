/*
 * Shows each OfferMilestone as a row whose wording and progress display depend on cashbackType.
 * The value "0" gives spend-based text with a percentage progress bar. Any other value, null
 * included, gives visit-based text with a five-column grid of stamps drawn by a nested
 * StampAdapter. rewardValue is compared with each milestone to show or hide the claim text, and it
 * is also passed to the progress bar and the stamps. Both fields are read on every bind, so set
 * them before items are bound.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.common.setPercentProgress
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.binding.MilestoneBinding
import app.common.capitalize
import app.support.AppUtils
import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import com.obroren.daali.model.OfferMilestone
import app.callback.BaseView2

class MilestoneAdapter : BaseItemAdapter() {

    /**
     * Kept as a string and parsed with toFloat at bind time; null counts as 0.0, and non-numeric
     * text throws NumberFormatException.
     */
    var rewardValue: String? = null
    var cashbackType: String? = null

    var milestoneCallback: MilestoneCallback? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is MilestoneViewHolder) return
        val item = items[position]
        if (item !is OfferMilestone) return

        val binding = holder.binding
        val callback = callback

        // When title is null the cashback amount is used instead, e.g. a null title, cashback 5
        // and milestone 100 give "Get £5 when you spend £100".
        binding.txtCashBack.text = (if (cashbackType == "0") {
            val type = item.title ?: "£${item.cashback}"
            "Get ".plus(type.capitalize()).plus(" when you spend £").plus(
                item.milestone
            )
        } else {
            val type = item.title ?: "£${item.cashback}"
            type.capitalize().plus(
                " on your ".plus(run {
                    // Ordinal of the next visit; 11th to 13th always take "th"
                    val number = item.milestone.toInt() + 1
                    val suffixes = arrayOf(
                        "th",
                        "st",
                        "nd",
                        "rd",
                        "th",
                        "th",
                        "th",
                        "th",
                        "th",
                        "th"
                    )
                    // Worked cases: milestone 2 gives 3, so "3rd"; milestone 10 gives 11, and 11 %
                    // 100 is 11, so "11th" rather than "11st"; milestone 20 gives 21, so "21st".
                    when (number % 100) {
                        11, 12, 13 -> number.toString() + "th"
                        else -> number.toString() + suffixes[number % 10]
                    }
                })
            ).plus(" visit")
        })

        val progressBar = binding.determinateBar
        val recyclerView = binding.rvMilestoneStampList

        // Exactly one of the progress bar and the stamp grid is shown, and both branches set both,
        // so recycled rows switch cleanly between modes.
        if (cashbackType == "0") {
            setPercentProgress(progressBar, rewardValue, item.milestone)
            AppUtils.show(progressBar)
            AppUtils.gone(recyclerView)
        } else {
            // A new five-column GridLayoutManager and a new StampAdapter are created on every
            // bind, so stamps wrap after five per line.
            val layoutManager =
                GridLayoutManager(holder.itemView.context, 5)
            val ll = arrayListOf<Any>()
            val stampAdapter =
                StampAdapter()
            // One placeholder entry per stamp, e.g. milestone 8 gives 8 entries; the entries'
            // content is not used to tell stamps apart.
            for (i in 0 until item.milestone.toInt()) {
                ll.add("milestone")
            }
            recyclerView.also {
                it.layoutManager = layoutManager
                stampAdapter.checkedLimit = rewardValue
                stampAdapter.stampCount = item.milestone.toInt()
                stampAdapter.callback = callback
                stampAdapter.items = ll
                it.adapter = stampAdapter
            }
            AppUtils.gone(progressBar)
            AppUtils.show(recyclerView)
        }

        val milestone = item.milestone.toFloat()
        val rewardFloat = (rewardValue ?: "0.0").toFloat()

        val claimTextView = binding.txtClaimCashBack
        // The claim text shows once rewardValue reaches the milestone, e.g. rewardValue "5" with
        // milestone 5 shows it, and with milestone 6 hides it.
        val enabled = milestone <= rewardFloat

        AppUtils.setVisible(claimTextView, enabled)
        // The listener is given this adapter, action 0 and the holder, and is set even when the
        // claim text is hidden.
        claimTextView.setOnClickListener(
            ActionClickListener4(
                this, 0, holder
            )
        )
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so every row, whatever its item, gets the milestone layout; this
        // adapter has no loading row.
        val v = LayoutInflater.from(viewGroup.context).inflate( R.layout.adapter_milestone_item, viewGroup, false)
        // Id of the first required child view that is missing
        var missingId = R.id.determinateBar
        val determinateBar = ViewBindings.findChildViewById(v, R.id.determinateBar) as ProgressBar?
        if (determinateBar != null) {
            missingId = R.id.rvMilestoneStampList
            val rvMilestoneStampList =
                ViewBindings.findChildViewById(v, R.id.rvMilestoneStampList) as RecyclerView?
            if (rvMilestoneStampList != null) {
                missingId = R.id.txtCashBack
                val txtCashBack = ViewBindings.findChildViewById(v, R.id.txtCashBack) as TextView?
                if (txtCashBack != null) {
                    missingId = R.id.txtClaimCashBack
                    val txtClaimCashBack =
                        ViewBindings.findChildViewById(v, R.id.txtClaimCashBack) as TextView?
                    if (txtClaimCashBack != null) {
                        val binding = MilestoneBinding(
                            v as LinearLayout,
                            determinateBar,
                            rvMilestoneStampList,
                            txtCashBack,
                            txtClaimCashBack
                        )
                        return MilestoneViewHolder(binding)
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null; the message names the first missing
        // view's resource.
        throw NullPointerException(
            "Missing required view with ID: ".plus(v.resources.getResourceName(missingId))
        )
    }

    /**
     * Holds the hand-built MilestoneBinding; the type arguments pair it with OfferMilestone items
     * and a BaseView2 callback.
     */
    inner class MilestoneViewHolder(val binding: MilestoneBinding) :
        BaseViewHolder<OfferMilestone, BaseView2>(binding.root)

    /**
     * Reports a milestone by its position; milestoneCallback holds an optional instance of it.
     */
    interface MilestoneCallback {
        fun onMilestoneSelected(position: Int)
    }
}
