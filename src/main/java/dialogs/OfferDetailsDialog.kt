/*
 * Builds a title-less dialog over the given activity for one BusinessOffer: onCreate inflates the
 * layout, writes the offer's title into it and hands clicks on the terms text to ClickDispatcher2
 * with code 8 and the dialog itself.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import app.callbacks2.ClickDispatcher2
import com.obroren.daali.R
import com.obroren.daali.model.BusinessOffer

/**
 * Shows an offer's title; the terms link opens the offer's terms page (ClickDispatcher2 case 8).
 */
class OfferDetailsDialog(val ownerContext: Activity, val offer: BusinessOffer) : Dialog(ownerContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, or Android throws;
        // the views looked up below exist only after inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_offer_details)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<TextView>(R.id.txtOfferTitle).text = offer.title
        findViewById<TextView>(R.id.txtTerms).setOnClickListener(ClickDispatcher2(8, this))
    }
}
