package com.obroren.daali.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.k1_2
import base.CardLinkBaseFragment
import app.callbacks2.ClickDispatcher
import app.callbacks2.ClickDispatcher2
import app.callbacks2.ViewClickListener2
import com.obroren.daali.R
import common.loadDrawableRes
import databinding.CardLinkBinding
import listeners.CardLinkListener
import views.ViewFinder

/**
 * Shows two remote-config info texts, a card image and OK, more and skip actions. The binding
 * exists only between onCreateView and onDestroyView.
 */
class CardLinkFragment : CardLinkBaseFragment() {
    lateinit var viewModel: CardLinkListener
    var binding: CardLinkBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, args: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_card_link, group, false)

        // Binds the required child views; the id of the first missing one is reported
        var missingId = R.id.btnOkLinkCard
        // The block returns from onCreateView only when every lookup succeeds. Any null lookup
        // leaves the block and reaches the throw, with missingId already naming the failed view.
        // Each new view needs its missingId assignment placed before its lookup.
        run {
            val btnOkLinkCard = ViewFinder.findChildViewById(R.id.btnOkLinkCard, rootView) as Button?
                ?: return@run
            missingId = R.id.imgCardDetails
            val imgCardDetails = ViewFinder.findChildViewById(R.id.imgCardDetails, rootView) as AppCompatImageView?
                ?: return@run
            // This view is only checked for presence; it is not passed into CardLinkBinding.
            missingId = R.id.layoutLinkCardAction
            (ViewFinder.findChildViewById(R.id.layoutLinkCardAction, rootView) as LinearLayout?)
                ?: return@run
            missingId = R.id.txtLinkCardInfo
            val txtLinkCardInfo = ViewFinder.findChildViewById(R.id.txtLinkCardInfo, rootView) as TextView?
                ?: return@run
            missingId = R.id.txtLinkCardInfo1
            val txtLinkCardInfo1 = ViewFinder.findChildViewById(R.id.txtLinkCardInfo1, rootView) as TextView?
                ?: return@run
            missingId = R.id.txtMoreView
            val txtMoreView = ViewFinder.findChildViewById(R.id.txtMoreView, rootView) as TextView?
                ?: return@run
            missingId = R.id.txtSkip
            val txtSkip = ViewFinder.findChildViewById(R.id.txtSkip, rootView) as TextView?
                ?: return@run
            // Argument order must match CardLinkBinding's constructor. The four TextViews share
            // one type, so swapping two still compiles.
            binding = CardLinkBinding(
                rootView as FrameLayout, btnOkLinkCard, imgCardDetails, txtLinkCardInfo,
                txtLinkCardInfo1, txtMoreView, txtSkip
            )
            return rootView
        }
        // Reached only after a failed lookup. If txtSkip were absent, the message would carry that
        // id's resource name.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and texts are skipped if no binding is present.
        val binding = binding ?: return

        binding.btnOkLinkCard.setOnClickListener(ViewClickListener2(7, this))

        binding.txtMoreView.setOnClickListener(ClickDispatcher(11, this))

        binding.imgCardDetails.loadDrawableRes(R.drawable.img_card_details)

        binding.txtSkip.setOnClickListener(ClickDispatcher2(10, this))

        // Both texts are read by key from k1_2.H(). No fallback is applied here, so whatever
        // getValue returns for a key is shown as is.
        val remoteConfig = k1_2.H()
        binding.txtLinkCardInfo.text = remoteConfig.getValue("link_card_info_text")
        binding.txtLinkCardInfo1.text = remoteConfig.getValue("link_card_info_text_1")
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment, which can outlive its view, keeps no reference to
        // the destroyed views.
        binding = null
        super.onDestroyView()
    }
}
