/*
 * Draws a row of stamp radio buttons whose state and label come only from each holder's position;
 * the item values are never read. Positions below checkedLimit are checked. The position equal to
 * stampCount minus one shows a gift emoji, and every other position shows its one-based number.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.BaseViewHolder
import app.binding.ButtonCardBinding
import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import app.callback.BaseView2

class StampAdapter : BaseListAdapter() {
  /**
   * checkedLimit is parsed as a decimal number on every bind. Null counts as "0", and text that is
   * not a number throws NumberFormatException.
   */
  var checkedLimit: String? = null
  /**
   * stampCount only decides which position gets the gift emoji. At 0 no position matches, so every
   * button shows a number.
   */
  var stampCount = 0
  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
    val view = LayoutInflater.from(viewGroup.context).inflate( R.layout.adapter_milestone_stamp_item, viewGroup, false)
    val button = ViewBindings.findChildViewById(view, R.id.rbStamp) as RadioButton?
    if (button == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rbStamp))
    }
    val binding = ButtonCardBinding(view as ConstraintLayout, button, 0)
    return StampViewHolder(binding)
  }

  override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
    if (holder is StampViewHolder) {
      val item = position.toString()
      callback
      val viewHolder = holder
      // With checkedLimit "3" and stampCount 10, positions 0 to 2 are checked, position 9 shows
      // the gift, and position 4 shows "5".
      val binding = viewHolder.binding
      (binding.actionButton as RadioButton).isChecked =
        viewHolder.absoluteAdapterPosition < (checkedLimit ?: "0").toInt()
      // The last stamp shows a gift emoji instead of its number.
      (binding.actionButton as RadioButton).setText(
        if (stampCount - 1 == viewHolder.absoluteAdapterPosition) String(Character.toChars(0x1F381)) else (viewHolder.absoluteAdapterPosition + 1).toString() + ""
      )
    }
  }

  inner class StampViewHolder(
    val binding: ButtonCardBinding
  ) : BaseViewHolder<String, BaseView2>(binding.root)
}
