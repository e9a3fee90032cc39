/*
 * Collects the voucher detail screen's views: the voucher image, title and business name, the two
 * point texts txtPoint and txtAvailablePoints, the description and terms texts, and the redeem
 * button. inflate creates the tree and bind fills the ten properties with findViewById.
 * findViewById searches the whole subtree, so a nested view is found the same way as a top-level
 * one.
 */
package com.obroren.daali.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.obroren.daali.R

/** Binding of activity_gift_voucher_details (GiftVoucherDetailsActivity). */
class ActivityGiftVoucherDetailsBinding(
    private val rootView: LinearLayout,
    val btnBack: ImageView,
    val imgVoucher: AppCompatImageView,
    val txtTitle: TextView,
    val txtBusinessName: TextView,
    val txtPoint: TextView,
    val txtAvailablePoints: TextView,
    val txtDescription: TextView,
    val txtTermsConditions: TextView,
    val btnRedeem: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * No parent is given, so the root's own layout_ attributes take effect only once it is
         * added somewhere.
         */
        fun inflate(inflater: LayoutInflater): ActivityGiftVoucherDetailsBinding =
            bind(inflater.inflate(R.layout.activity_gift_voucher_details, null, false))

        /**
         * Argument order mirrors the constructor; three of the neighbouring arguments are
         * TextViews, so a swap would compile and show the wrong text.
         */
        fun bind(view: View): ActivityGiftVoucherDetailsBinding = ActivityGiftVoucherDetailsBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.imgVoucher),
            view.findViewById(R.id.txtTitle),
            view.findViewById(R.id.txtBusinessName),
            view.findViewById(R.id.txtPoint),
            view.findViewById(R.id.txtAvailablePoints),
            view.findViewById(R.id.txtDescription),
            view.findViewById(R.id.txtTermsConditions),
            view.findViewById(R.id.btnRedeem),
        )
    }
}
