/*
 * Shows a referral list in which ReferFriendModel items become detailed referral cards and any
 * other item becomes a loading row. getItemViewType maps each position to 0 or 1.
 * onCreateViewHolder turns 0 into a ReferFriendViewHolder over adapter_refer_item and anything
 * else into a LinearLayoutViewHolder over LoadingBinding, and onBindViewHolder fills only the
 * referral cards. Binding reads labels from Firebase Remote Config, derives a status from the item
 * and its optional referInfo, and wires the expand toggle and the claim and remind buttons to the
 * inherited callback, which must be a VoucherListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import binding.AdapterReferItemBinding
import app.binding.LoadingBinding
import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import com.obroren.daali.model.ReferFriendModel
import app.common.capitalize
import app.common.setFormattedDate
import app.common.setTextColorRes
import app.support.gone
import app.support.setVisible
import app.adapter.BaseViewHolder
import app.adapter.LinearLayoutViewHolder
import app.adapter.ReferFriendViewHolder
import listener.VoucherListener

class ReferFriendAdapter : BaseListAdapter() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*, *> {

        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_refer_item,
                parent,
                false
            )
            // Look up each child by id, remembering the id so a missing one can be reported
            var missingId = R.id.btnClaim
            // Each lookup sets missingId just before it, so when return@run leaves early the throw
            // below reports the exact id not found; for example, txtDate if every earlier child
            // exists.
            run {
                val btnClaim = ViewBindings.findChildViewById(view, R.id.btnClaim) as Button? ?: return@run
                missingId = R.id.btnRemind
                val btnRemind = ViewBindings.findChildViewById(view, R.id.btnRemind) as Button? ?: return@run
                missingId = R.id.ivDown
                val ivDown = ViewBindings.findChildViewById(view, R.id.ivDown) as AppCompatImageView? ?: return@run
                missingId = R.id.layoutIvDown
                val layoutIvDown = ViewBindings.findChildViewById(view, R.id.layoutIvDown) as FrameLayout? ?: return@run
                missingId = R.id.layoutPending
                val layoutPending = ViewBindings.findChildViewById(view, R.id.layoutPending) as LinearLayout? ?: return@run
                missingId = R.id.txPointStatus
                val txPointStatus = ViewBindings.findChildViewById(view, R.id.txPointStatus) as TextView? ?: return@run
                missingId = R.id.txtConnectAccount
                val txtConnectAccount =
                    ViewBindings.findChildViewById(view, R.id.txtConnectAccount) as TextView? ?: return@run
                missingId = R.id.txtDate
                val txtDate = ViewBindings.findChildViewById(view, R.id.txtDate) as TextView? ?: return@run
                missingId = R.id.txtLoginStatus
                val txtLoginStatus = ViewBindings.findChildViewById(view, R.id.txtLoginStatus) as TextView? ?: return@run
                missingId = R.id.txtName
                val txtName = ViewBindings.findChildViewById(view, R.id.txtName) as TextView? ?: return@run
                missingId = R.id.txtNameAvatar
                val txtNameAvatar = ViewBindings.findChildViewById(view, R.id.txtNameAvatar) as TextView? ?: return@run
                missingId = R.id.txtPendingPoints
                val txtPendingPoints =
                    ViewBindings.findChildViewById(view, R.id.txtPendingPoints) as TextView? ?: return@run
                missingId = R.id.txtSignUpToDo
                val txtSignUpToDo = ViewBindings.findChildViewById(view, R.id.txtSignUpToDo) as TextView? ?: return@run
                val binding = AdapterReferItemBinding(
                    view as CardView,
                    btnClaim,
                    btnRemind,
                    ivDown,
                    layoutIvDown,
                    layoutPending,
                    txPointStatus,
                    txtConnectAccount,
                    txtDate,
                    txtLoginStatus,
                    txtName,
                    txtNameAvatar,
                    txtPendingPoints,
                    txtSignUpToDo
                )
                return ReferFriendViewHolder(binding)
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // Every view type other than 0 gets the loading row, which onBindViewHolder leaves
        // unbound.
        val binding = LoadingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return LinearLayoutViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // 0 selects the referral card and 1 the loading row, matching the viewType check in
        // onCreateViewHolder.
        return if (items[position] !is ReferFriendModel) 1 else 0
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<*, *>,
        position: Int
    ) {

        when (holder) {
            is ReferFriendViewHolder -> {

                val item = items[position]

                if (item is ReferFriendModel) {

                    // The cast throws if the adapter's callback is not a VoucherListener.
                    val listener = this.callback as VoucherListener
                    val remoteConfig = FirebaseRemoteConfig.getInstance()

                    holder.binding.apply {

                        // These three labels are re-read from Remote Config on every bind, so they
                        // follow the currently activated values.
                        txtSignUpToDo.text = remoteConfig.getString("sign_up_to_be_completed")
                        txtConnectAccount.text =
                            remoteConfig.getString("connect_accounts_to_be_completed")
                        txtLoginStatus.text =
                            remoteConfig.getString("thirty_days_used")

                        // Rebuilds the name piece by piece: each space-separated piece goes
                        // through capitalize and gets one trailing space, and trim removes the
                        // last one.
                        var txhName = ""
                        item.name.split(" ").toMutableList().forEach { s ->
                            txhName = "$txhName${s.capitalize()} "
                        }
                        txtName.text = txhName.trim()

                        // Starting status is 1 when item.status is "1" and 2 for any other value;
                        // referInfo may raise it to 3 below.
                        var status =
                            if (item.status == "1") 1 else 2

                        val points2 = item.senderPoint

                        txtPendingPoints.text = points2
                        txtDate.setFormattedDate(item.date)
                        txtNameAvatar.text = item.name.substring(0, 1)

                        // Defaults for a card without referInfo: the expand area and remind button
                        // depend on item.status not being "1", claim is gone and both progress
                        // labels are disabled. These are set on every bind because a recycled
                        // holder keeps the previous row's state.
                        layoutIvDown.setVisible(item.status != "1")
                        btnRemind.setVisible(item.status != "1")
                        btnClaim.gone()

                        txtConnectAccount.isEnabled = false
                        txtLoginStatus.isEnabled = false

                        // When referInfo exists it overrides those defaults: claim and remind
                        // follow referral.status in opposite directions, txtConnectAccount follows
                        // haveBankLink and txtLoginStatus follows referral.status. Example:
                        // item.status "0" with referral.status true gives claim visible, remind
                        // hidden and status 3.
                        item.referInfo?.let { referral ->
                            btnClaim.setVisible(referral.status)
                            btnRemind.setVisible(!referral.status)
                            txtConnectAccount.isEnabled = referral.haveBankLink
                            txtLoginStatus.isEnabled = referral.status
                            if (referral.status) {
                                status = 3
                            }
                        }

                        // Status picks the points colour and suffix. 2 and 3 use colorOrange with
                        // the pending or complete string in brackets, while 1 uses colorGreen with
                        // an empty suffix; for example, item.status "1" with no referInfo gives
                        // green and no suffix.
                        when (status) {
                            2 -> {
                                txtPendingPoints.setTextColorRes(R.color.colorOrange)
                                txPointStatus.text =
                                    "(${holder.itemView.context.getString(R.string.pending)})"
                            }
                            3 -> {
                                txtPendingPoints.setTextColorRes(R.color.colorOrange)
                                txPointStatus.text =
                                    "(${holder.itemView.context.getString(R.string.complete)})"
                            }
                            else -> {
                                txtPendingPoints.setTextColorRes(R.color.colorGreen)
                                txPointStatus.text = ""
                            }
                        }

                        // The pending details start collapsed on every bind, whatever state the
                        // recycled view had.
                        layoutPending.gone()

                        layoutIvDown.setOnClickListener {
                            // Passes true only when layoutPending is not currently VISIBLE, so
                            // each tap flips it.
                            layoutPending.setVisible(layoutPending.visibility != View.VISIBLE)
                        }

                        // adapterPosition is read when the button is tapped rather than at bind
                        // time, so it reflects the row's position after later list changes.
                        btnClaim.setOnClickListener { listener.onFriendItemClicked(holder.adapterPosition) }

                        // Remind delegates to a VoucherClickListener built from the listener, the
                        // holder and the value 2.
                        btnRemind.setOnClickListener { VoucherClickListener(listener, holder, 2).onClick(it) }
                    }
                }
            }
        }
    }
}
