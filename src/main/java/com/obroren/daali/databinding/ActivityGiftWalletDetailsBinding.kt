/*
 * Exposes sixteen views of the gift wallet detail screen: the back button, the viewLayout
 * container, the item image, title and business name, a QR image with its code, pin and validity
 * texts, and six action buttons from copy-pin to open-gift-card. bind fills them all with
 * findViewById, which searches the whole tree, so views nested deep inside viewLayout are found
 * the same way as top-level ones. Only the views are held here; their content and click handling
 * are set elsewhere.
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

/** Binding of activity_gift_wallet_details (GiftWalletDetailsActivity); viewLayout is the card saved as an image. */
class ActivityGiftWalletDetailsBinding(
    private val rootView: LinearLayout,
    val btnBack: ImageView,
    val viewLayout: LinearLayout,
    val imgImage: AppCompatImageView,
    val txtTitle: TextView,
    val txtBusinessName: TextView,
    val imgQrCode: AppCompatImageView,
    val txtCode: TextView,
    val txtPin: TextView,
    val txtValidUntil: TextView,
    val btnCopyPin: Button,
    val btnSaveImage: Button,
    val btnRedeem: Button,
    val btnCheckBalance: Button,
    val btnViewDetails: Button,
    val btnOpenGiftCard: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates with no parent and no attach, so the returned root is the layout's own
         * LinearLayout.
         */
        fun inflate(inflater: LayoutInflater): ActivityGiftWalletDetailsBinding =
            bind(inflater.inflate(R.layout.activity_gift_wallet_details, null, false))

        /**
         * Arguments follow the constructor's order exactly, and each lookup's type is inferred
         * from the parameter it fills. Swapping two buttons, say btnRedeem and btnCheckBalance,
         * would therefore compile and wire the wrong controls.
         */
        fun bind(view: View): ActivityGiftWalletDetailsBinding = ActivityGiftWalletDetailsBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.viewLayout),
            view.findViewById(R.id.imgImage),
            view.findViewById(R.id.txtTitle),
            view.findViewById(R.id.txtBusinessName),
            view.findViewById(R.id.imgQrCode),
            view.findViewById(R.id.txtCode),
            view.findViewById(R.id.txtPin),
            view.findViewById(R.id.txtValidUntil),
            view.findViewById(R.id.btnCopyPin),
            view.findViewById(R.id.btnSaveImage),
            view.findViewById(R.id.btnRedeem),
            view.findViewById(R.id.btnCheckBalance),
            view.findViewById(R.id.btnViewDetails),
            view.findViewById(R.id.btnOpenGiftCard),
        )
    }
}
