/*
 * Toggles an FAQ row's answer panel with an animated expand or collapse and rotates the arrow to
 * match.
 */
package app.adapter

import android.view.View
import app.binding.ToolbarSearchBinding
import com.obroren.daali.model.FaqsModel
import app.util.AppUtils
import app.callback.BaseView2
import app.callback.ClickCallback

// Expands or collapses the answer; without an answer the callback is told instead.
class FaqClickListener(
    private val item: FaqsModel,
    private val binding: ToolbarSearchBinding,
    private val callback: BaseView2) : View.OnClickListener {
    override fun onClick(v: View?) {

        if (item.answer.isNotEmpty()) {
            // The panel's visibility is the only state kept; anything other than VISIBLE,
            // including GONE, counts as collapsed.
            val isExpanded = binding.layoutDesc.visibility == View.VISIBLE

            val ivUpDown = binding.ivUpDown

            val vv = binding.layoutDesc

            val rotation: Float
            if (isExpanded) {
                AppUtils.collapse(vv)
                rotation = 0f
            } else {
                AppUtils.expand(vv)
                // An expanded panel shows the arrow at 270 degrees, and a collapsed one returns it
                // to 0.
                rotation = 270f
            }
            AppUtils.rotate(ivUpDown, rotation)
        } else if (callback is ClickCallback) {
            callback.onFaqClicked()
        }
    }


}
