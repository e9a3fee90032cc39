/*
 * Inflates the card-link screen, checks that each required child view exists, and wraps those
 * views in a CardLinkBinding. onViewCreated then wires three click listeners, loads the card image
 * and fills two texts from Firebase Remote Config. The binding field is the state the lifecycle
 * methods share: onCreateView sets it, onViewCreated reads it and onDestroyView clears it. If
 * onCreateView stored no binding, onViewCreated skips all setup.
 */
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.callbacks2.ClickDispatcher
import app.callbacks2.ClickDispatcher2
import app.callbacks2.ViewClickListener2
import com.obroren.daali.R
import app.common.loadDrawableRes
import databinding.CardLinkBinding
import listeners.CardLinkListener
import androidx.viewbinding.ViewBindings
import base.CardLinkBaseFragment

class CardLinkFragment : CardLinkBaseFragment() {
    lateinit var listener: CardLinkListener
    /**
     * Non-null only between a successful onCreateView and onDestroyView. It holds references to
     * the inflated views.
     */
    var binding: CardLinkBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, args: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_card_link, group, false)

        // Binds the required child views; the id of the first missing one is reported
        var missingId = R.id.btnOkLinkCard
        // A failed lookup leaves only this run block via return@run, with missingId still set to
        // that view's id. For example, if imgCardDetails is absent, missingId is already
        // R.id.imgCardDetails, so the exception names it. A view of the wrong type instead throws
        // ClassCastException from its as cast.
        run {
            val btnOkLinkCard = ViewBindings.findChildViewById<View>(rootView, R.id.btnOkLinkCard) as Button?
                ?: return@run
            missingId = R.id.imgCardDetails
            val imgCardDetails = ViewBindings.findChildViewById<View>(rootView, R.id.imgCardDetails) as AppCompatImageView?
                ?: return@run
            // This view must exist, but it is not kept in the binding.
            missingId = R.id.layoutLinkCardAction
            (ViewBindings.findChildViewById<View>(rootView, R.id.layoutLinkCardAction) as LinearLayout?)
                ?: return@run
            missingId = R.id.txtLinkCardInfo
            val txtLinkCardInfo = ViewBindings.findChildViewById<View>(rootView, R.id.txtLinkCardInfo) as TextView?
                ?: return@run
            missingId = R.id.txtLinkCardInfo1
            val txtLinkCardInfo1 = ViewBindings.findChildViewById<View>(rootView, R.id.txtLinkCardInfo1) as TextView?
                ?: return@run
            missingId = R.id.txtMoreView
            val txtMoreView = ViewBindings.findChildViewById<View>(rootView, R.id.txtMoreView) as TextView?
                ?: return@run
            missingId = R.id.txtSkip
            val txtSkip = ViewBindings.findChildViewById<View>(rootView, R.id.txtSkip) as TextView?
                ?: return@run
            // The layout root must be a FrameLayout, or this cast throws ClassCastException.
            binding = CardLinkBinding(
                rootView as FrameLayout, btnOkLinkCard, imgCardDetails, txtLinkCardInfo,
                txtLinkCardInfo1, txtMoreView, txtSkip
            )
            // This unlabeled return exits onCreateView itself, so the throw below runs only after
            // a return@run.
            return rootView
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no binding, none of the listeners, the image or the texts are set.
        val binding = binding ?: return

        binding.btnOkLinkCard.setOnClickListener(ViewClickListener2(7, this))

        binding.txtMoreView.setOnClickListener(ClickDispatcher(11, this))

        loadDrawableRes(binding.imgCardDetails, R.drawable.img_card_details)

        binding.txtSkip.setOnClickListener(ClickDispatcher2(10, this))

        // Both texts are read by key from FirebaseRemoteConfig.getInstance(). No fallback is applied here, so whatever
        // getValue returns for a key is shown as is.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        binding.txtLinkCardInfo.text = remoteConfig.getString("link_card_info_text")
        binding.txtLinkCardInfo1.text = remoteConfig.getString("link_card_info_text_1")
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view's references. A new view must go
        // through onCreateView again before onViewCreated does any setup.
        binding = null
        super.onDestroyView()
    }
}
