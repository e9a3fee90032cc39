/*
 * A click listener holds two untyped values and, when clicked, casts them to the types of the
 * branch chosen by type. Type 0 passes a milestone holder's position to the adapter's milestone
 * callback. Type 1 hides one text view and shows another. Type 2 passes a business holder's
 * position to an account listener. Any other value copies a refer code to the clipboard and shows
 * a toast. If first or second does not have the type its branch casts to, the click throws
 * ClassCastException.
 */
package app.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.adapter.BusinessCampaignViewHolder
import app.support.AppUtils
import app.ui.MainFragment
import com.obroren.daali.model.ReferModel
import app.callback.AccountActionListener

// type selects which of the click actions below runs.
class ActionClickListener4(val first: Any?, val type: Int, val second: Any?) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    when (type) {
      0 -> {
        val adapter = first as MilestoneAdapter
        val holder = second as MilestoneAdapter.MilestoneViewHolder
        // The position is read at click time. If milestoneCallback is null, the click does
        // nothing.
        adapter.milestoneCallback?.onMilestoneSelected(holder.absoluteAdapterPosition)
      }
      1 -> {
        val txtViewMore = first as TextView
        val txtInfoMore = second as TextView
        AppUtils.gone(txtViewMore)
        AppUtils.show(txtInfoMore)
      }
      2 -> {
        val callback = first as AccountActionListener
        val holder = second as BusinessCampaignViewHolder
        callback.onBusinessSelected(holder.absoluteAdapterPosition)
      }
      else -> {
        val fragment = first as MainFragment
        val model = second as ReferModel
        // requireActivity and requireContext throw IllegalStateException if the fragment is no
        // longer attached when the click happens.
        val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("COUPON CODE", model.referCode)
        clipboard.setPrimaryClip(clip)
        val s = "Copy to clipboard."
        Toast.makeText(fragment.requireContext(), s, Toast.LENGTH_SHORT).show()
      }
    }
  }
}
