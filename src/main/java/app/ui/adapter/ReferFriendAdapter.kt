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
import androidx.compose.ui.platform.k1_2

import binding.AdapterReferItemBinding
import app.binding.LoadingBinding
import bindingutils.ViewFinder
import com.obroren.daali.R
import com.obroren.daali.model.ReferFriendModel
import common.capitalize
import common.setFormattedDate
import common.setTextColorRes
import extensions.gone
import extensions.setVisible
import app.adapter.BaseViewHolder
import app.adapter.LinearLayoutViewHolder
import app.adapter.ReferFriendViewHolder
import listener.VoucherListener

class ReferFriendAdapter : BaseListAdapter<Any>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {

        // View type 0 is a referral row (see getItemViewType); any other type gets the loading
        // row.
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_refer_item,
                parent,
                false
            )
            // Look up each child by id, remembering the id so a missing one can be reported
            var missingId = R.id.btnClaim
            // Each failed lookup leaves the run block early. Control then reaches the throw with
            // missingId still naming the view that was not found. Keep each missingId assignment
            // before its lookup.
            run {
                val btnClaim = ViewFinder.findChildView(R.id.btnClaim, view) as Button? ?: return@run
                missingId = R.id.btnRemind
                val btnRemind = ViewFinder.findChildView(R.id.btnRemind, view) as Button? ?: return@run
                missingId = R.id.ivDown
                val ivDown = ViewFinder.findChildView(R.id.ivDown, view) as AppCompatImageView? ?: return@run
                missingId = R.id.layoutIvDown
                val layoutIvDown = ViewFinder.findChildView(R.id.layoutIvDown, view) as FrameLayout? ?: return@run
                missingId = R.id.layoutPending
                val layoutPending = ViewFinder.findChildView(R.id.layoutPending, view) as LinearLayout? ?: return@run
                missingId = R.id.txPointStatus
                val txPointStatus = ViewFinder.findChildView(R.id.txPointStatus, view) as TextView? ?: return@run
                missingId = R.id.txtConnectAccount
                val txtConnectAccount =
                    ViewFinder.findChildView(R.id.txtConnectAccount, view) as TextView? ?: return@run
                missingId = R.id.txtDate
                val txtDate = ViewFinder.findChildView(R.id.txtDate, view) as TextView? ?: return@run
                missingId = R.id.txtLoginStatus
                val txtLoginStatus = ViewFinder.findChildView(R.id.txtLoginStatus, view) as TextView? ?: return@run
                missingId = R.id.txtName
                val txtName = ViewFinder.findChildView(R.id.txtName, view) as TextView? ?: return@run
                missingId = R.id.txtNameAvatar
                val txtNameAvatar = ViewFinder.findChildView(R.id.txtNameAvatar, view) as TextView? ?: return@run
                missingId = R.id.txtPendingPoints
                val txtPendingPoints =
                    ViewFinder.findChildView(R.id.txtPendingPoints, view) as TextView? ?: return@run
                missingId = R.id.txtSignUpToDo
                val txtSignUpToDo = ViewFinder.findChildView(R.id.txtSignUpToDo, view) as TextView? ?: return@run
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
                // Returning here leaves onCreateViewHolder, so the throw below runs only when a
                // required view is missing.
                return ReferFriendViewHolder(binding)
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        val binding = LoadingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return LinearLayoutViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a ReferFriendModel, such as a loading placeholder, maps to type 1.
        return if (items[position] !is ReferFriendModel) 1 else 0
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {

        when (holder) {
            is ReferFriendViewHolder -> {

                val item = items[position]

                if (item is ReferFriendModel) {

                    // The callback must be a VoucherListener. Any other type fails this cast when
                    // a referral row is bound.
                    val listener = this.callback as VoucherListener
                    val remoteConfig = k1_2.H()

                    holder.binding.apply {

                        txtSignUpToDo.text = remoteConfig.getString("sign_up_to_be_completed")
                        txtConnectAccount.text =
                            remoteConfig.getString("connect_accounts_to_be_completed")
                        txtLoginStatus.text =
                            remoteConfig.getString("thirty_days_used")

                        // Capitalises each space-separated word, e.g. "ann lee" becomes "Ann Lee "
                        // and the trailing space is trimmed below.
                        var txhName = ""
                        item.name.split(" ").toMutableList().forEach { s ->
                            txhName = "$txhName${capitalize(s)} "
                        }
                        txtName.text = txhName.trim()

                        // Status 1 comes from item.status "1", status 2 is any other value, and
                        // status 3 is set below when referInfo.status is true. The when block maps
                        // 1 to green with no label, 2 to orange "pending" and 3 to orange
                        // "complete".
                        var status =
                            if (item.status == "1") 1 else 2

                        val points2 = item.senderPoint

                        txtPendingPoints.text = points2
                        txtDate.setFormattedDate(item.date)
                        txtNameAvatar.text = item.name.substring(0, 1)

                        // Holders are recycled, so every view's visibility and enabled state is
                        // reset here before referInfo overrides it. Otherwise a row could keep the
                        // state of the item it showed before.
                        layoutIvDown.setVisible(item.status != "1")
                        btnRemind.setVisible(item.status != "1")
                        btnClaim.gone()

                        txtConnectAccount.isEnabled = false
                        txtLoginStatus.isEnabled = false

                        // Without referInfo, the defaults above stand: claim hidden, and remind
                        // and the expand arrow shown only when status is not "1".
                        item.referInfo?.let { referral ->
                            btnClaim.setVisible(referral.status)
                            btnRemind.setVisible(!referral.status)
                            txtConnectAccount.isEnabled = referral.haveBankLink
                            txtLoginStatus.isEnabled = referral.status
                            if (referral.status) {
                                status = 3
                            }
                        }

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

                        // Binding always starts with the pending panel collapsed, even if this
                        // holder was expanded for another item.
                        layoutPending.gone()

                        layoutIvDown.setOnClickListener {
                            layoutPending.setVisible(layoutPending.visibility != View.VISIBLE)
                        }

                        // The position is read when the click happens rather than at bind time, so
                        // it follows the row after inserts or moves.
                        btnClaim.setOnClickListener { listener.onClaimClick(holder.adapterPosition) }

                        btnRemind.setOnClickListener { holder.onRemindClick() }
                    }
                }
            }
        }
    }
}
