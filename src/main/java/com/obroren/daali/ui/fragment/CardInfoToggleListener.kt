/*
 * Toggles one answer row on each click, using the answer's own visibility as its only state, so no
 * flag can drift from what is on screen.
 */
package com.obroren.daali.ui.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.util.AppUtils

/**
 * CardMoreInfoFragment's answer rows 3 and 6 (two of the R8-merged Material lambdas), same toggle
 * as the other rows in app/callbacks2: a visible answer collapses and its arrow turns
 * to 90 degrees, a hidden one expands and the arrow returns to 0.
 */
class CardInfoToggleListener(private val answer: View, private val arrow: AppCompatImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only VISIBLE counts as open; INVISIBLE and GONE both take the expand branch.
        if (answer.visibility == View.VISIBLE) {
            AppUtils.collapse(answer)
            AppUtils.rotate(arrow, 90f)
        } else {
            AppUtils.expand(answer)
            AppUtils.rotate(arrow, 0f)
        }
    }
}
