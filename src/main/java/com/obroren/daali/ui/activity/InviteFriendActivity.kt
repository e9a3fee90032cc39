/*
 * Shows the refer-a-friend screen: the user's refer code and points, pending and completed friend
 * tabs over a paged list, and sharing of a refer link. onCreate builds the view tree by hand into
 * InviteFriendBinding and fills help texts from remote config. It wires the controls only after
 * the presenter reports that users exist; otherwise it opens the auth screen and finishes.
 * fetchFriendList sends the current row and tab type through the presenter's data source, and the
 * overridden callbacks fill the header, replace or extend the list, and confirm claims. presenter
 * is cast to ReferralPresenter or RewardsBase at each use, so it must be set and be of both types
 * before onCreate's callback runs.
 */
package com.obroren.daali.ui.activity

import app.callbacks2.InviteFriendActivityBase
import app.callbacks2.InviteScrollListener
import app.ui.adapter.ReferFriendAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.share.ShareFailureListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.InviteFriendBinding
import callbacks.VoucherListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.ReferFriendModel
import com.obroren.daali.model.ReferModel
import com.obroren.daali.model.ReferPointModel
import app.common.ReferralShortLinkBuilder
import app.common.loadDrawableRes
import app.common.setReferText
import app.common.showSessionExpired
import app.dialogs.MessageDialog
import app.support.gone
import app.support.show
import app.support.setVisible
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import prefs.AppPrefs
import app.presenter.FriendsFetchLambda
import app.presenter.ReferralPresenter
import app.rewards.RewardsBase
import androidx.viewbinding.ViewBindings
import activities.CompleteTabListener
import activities.DownArrowListener
import activities.NameClickListener
import activities.NeedToDoListener
import activities.PendingTabListener
import activities.ReferCodeListener
import activities.ShareButtonListener
import contract.BusinessListPresenter
import refresh.RefreshListener
import utils.NetworkUtils
import utils.SessionStore

class InviteFriendActivity : InviteFriendActivityBase(), VoucherListener {

    lateinit var presenter: BusinessListPresenter
    lateinit var binding: InviteFriendBinding
    lateinit var referAdapter: ReferFriendAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set by bindReferData and read by shareReferLink; stays null until the first refer data
     * arrives.
     */
    private var referPoint: ReferPointModel? = null
    /**
     * Empty until bindReferData runs; shareReferLink appends it to the link and logs it as the
     * item id.
     */
    var referCode: String = ""
    /**
     * Backing list given to referAdapter: showFriends replaces its contents, appendFriends adds to
     * the end, and the reward dialog may remove the claimed row, so each change needs a matching
     * adapter notification.
     */
    private val referFriends = ArrayList<ReferFriendModel>()
    /**
     * Tab type sent with each fetch; fetchFriendList reads it at call time.
     */
    var friendListType: String = "pending"
    /**
     * Index of the friend whose claim was last started, or -1 when none; the reward dialog removes
     * that row.
     */
    private var selectedPosition: Int = -1
    /**
     * Replaced by each showFriends or appendFriends call; its currentRow sets where the next fetch
     * starts and whether the full progress indicator shows.
     */
    var pagination = Pagination(10, 10, 0)
    private var isShare = false
    /**
     * The setter is renamed on the JVM because a property setter named setLoading taking a Boolean
     * would clash with the overridden setLoading(Boolean) below.
     */
    @set:JvmName("assignLoading")
    var isLoading = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent, so the root itself becomes the content view; it is the
        // SwipeRefreshLayout cast below.
        val view = layoutInflater.inflate(R.layout.activity_invite_friend, null, false)

        // Every child view is required; a missing one fails with its resource name
        fun findRequiredView(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val btnClaim = findRequiredView(R.id.btnClaim) as Button
        val btnComplete = findRequiredView(R.id.btnComplete) as TextView
        val btnPending = findRequiredView(R.id.btnPending) as TextView
        val btnShare = findRequiredView(R.id.btnShare) as Button
        val imgInviteFriends = findRequiredView(R.id.imgInviteFriends) as AppCompatImageView
        val ivDown = findRequiredView(R.id.ivDown) as AppCompatImageView
        val layoutIvDown = findRequiredView(R.id.layoutIvDown) as FrameLayout
        val layoutMyRefer = findRequiredView(R.id.layoutMyRefer) as CardView
        val layoutPending = findRequiredView(R.id.layoutPending) as LinearLayout
        val rvYourFriends = findRequiredView(R.id.rvYourFriends) as RecyclerView
        // The layout root is the swipe container, so this cast fails if the layout's root changes
        // type.
        val swipeRefresh = view as SwipeRefreshLayout
        val tabLayout = findRequiredView(R.id.tabLayout) as LinearLayout
        val txtConnectAccount = findRequiredView(R.id.txtConnectAccount) as TextView
        val txtDaaliPoint = findRequiredView(R.id.txtDaaliPoint) as TextView
        val txtInfo = findRequiredView(R.id.txtInfo) as TextView
        val txtLoginStatus = findRequiredView(R.id.txtLoginStatus) as TextView
        val txtName = findRequiredView(R.id.txtName) as TextView
        val txtNeedToDo = findRequiredView(R.id.txtNeedToDo) as TextView
        val txtReferCode = findRequiredView(R.id.txtReferCode) as TextView
        val txtReferStatus = findRequiredView(R.id.txtReferStatus) as TextView
        val txtSignUpToDo = findRequiredView(R.id.txtSignUpToDo) as TextView
        val txtYourFriends = findRequiredView(R.id.txtYourFriends) as TextView

        // The root is passed twice, once as the binding root and once as the swipe refresh view.
        binding = InviteFriendBinding(
            swipeRefresh, btnClaim, btnComplete, btnPending,
            btnShare, imgInviteFriends, ivDown, layoutIvDown, layoutMyRefer,
            layoutPending, rvYourFriends, swipeRefresh, tabLayout, txtConnectAccount,
            txtDaaliPoint, txtInfo, txtLoginStatus, txtName, txtNeedToDo,
            txtReferCode, txtReferStatus, txtSignUpToDo, txtYourFriends
        )
        setContentView(swipeRefresh)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent(
            "screen_view",
            Bundle().apply {
                putString("screen_name", "Invite_friend")
                putString("screen_class", "Invite_friend_view")
            }
        )


        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        // When the caller sets this extra, bindReferData starts a share as soon as the refer data
        // has been bound.
        isShare = intent.getBooleanExtra("is_share", false)

        linearLayoutManager = LinearLayoutManager(this)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The four help texts are shown exactly as remote config returns them, with no fallback
        // here.
        var txt = remoteConfig.getString("refer_friends_to_do_qns")
        binding.txtNeedToDo.text = txt

        txt = remoteConfig.getString("sign_up_to_be_completed")
        binding.txtSignUpToDo.text = txt

        txt = remoteConfig.getString("connect_accounts_to_be_completed")
        binding.txtConnectAccount.text = txt

        txt = remoteConfig.getString("thirty_days_used")
        binding.txtLoginStatus.text = txt

        (presenter as RewardsBase).checkHasUsers {
            // Controls are wired only when users exist; the first friends page is requested at
            // once with the current tab and row.
            if (it) {
                (presenter as ReferralPresenter).claimWithSavedUserId()
                fetchFriendList()
                binding.btnShare.setOnClickListener(ShareButtonListener(1, this))

                binding.imgInviteFriends.loadDrawableRes(R.drawable.img_invite_friends)

                binding.txtReferCode.setOnClickListener(ReferCodeListener(1, this))

                binding.rvYourFriends.addOnScrollListener(InviteScrollListener(this@InviteFriendActivity))

                binding.swipeRefresh.setOnRefreshListener(RefreshListener(4, this))

                binding.btnPending.setOnClickListener(PendingTabListener(4, this))
                binding.btnComplete.setOnClickListener(CompleteTabListener(3, this))

                // Claims with the string "my"; showRewardDialog checks for the same string to tell
                // the user's own claim from a friend's.
                binding.btnClaim.setOnClickListener { (presenter as ReferralPresenter).claimReferral("my") }

                binding.txtNeedToDo.setOnClickListener(NeedToDoListener(4, this))
            } else {
                // With no users, the auth screen replaces this one and none of the listeners above
                // are attached.
                startActivity(AuthActivity.newIntent(this@InviteFriendActivity))
                finish()
            }
        }
    }


    /**
     * Requests one page of friends for the current tab, starting at pagination.currentRow.
     * Offline, it only shows the no-connection notice while the view is active and sends nothing.
     * Online, it raises the loading flag through the view, then hands the row, the type and the
     * stored auth token to the data source inside FriendsFetchLambda.
     */
    fun fetchFriendList() {
        val referralPresenter = presenter as ReferralPresenter
        // Row and type are read once here, so the lambda carries the values from the moment of the
        // call.
        val currentRow = pagination.currentRow
        val type = friendListType
        val view = referralPresenter.view
        if (!NetworkUtils.isConnected(view.getViewContext())) {
            if (view.isViewActive()) {
                NetworkUtils.showNoConnection(view.getViewContext())
            }
        } else {
            if (view.isViewActive()) {
                // Only the first page shows the full progress indicator
                if (currentRow == 0) {
                    view.showProgress(true)
                }
                view.setLoading(true)
            }
            val token = SessionStore.getAuthToken(view.getViewContext())
            referralPresenter.userDataSource.queryUserName(
                FriendsFetchLambda(referralPresenter, currentRow, type, token)
            )
        }
    }


    /**
     * Fills the header from the refer response and stores the point model and code that
     * shareReferLink reads, so the share at the end must come after these assignments.
     */
    override fun bindReferData(referPoint: ReferModel) {
        val point = referPoint.referPoint
        this.referPoint = point
        this.referCode = referPoint.referCode
        binding.txtReferCode.text = this.referCode
        point?.let {
            binding.txtInfo.setReferText(it)
        }
        binding.txtInfo.show()

        binding.txtNeedToDo.show()
        val countModel = referPoint.count
        val pending = countModel.pending
        val complete = countModel.complete
        // Counts are appended to the localized labels; for example, 3 pending gives the pending
        // label followed by " (3)".
        binding.btnPending.text = "${getString(R.string.pending)} ($pending)"
        binding.btnComplete.text = "${getString(R.string.complete)} ($complete)"

        // When both counts are 0, the friends heading, the tabs and the list are hidden.
        if ((pending.toInt()) == 0 && (complete.toInt()) == 0) {
            binding.txtYourFriends.gone()
            binding.tabLayout.gone()
            binding.rvYourFriends.gone()
        }

        val model = referPoint.referInfo

        model?.let {
            // A null receiveStatus is passed as false, and a null receivePoint shows as empty
            // text.
            binding.layoutMyRefer.setVisible(it.receiveStatus ?: false)
            binding.txtDaaliPoint.text = it.receivePoint ?: ""
            binding.txtReferStatus.text =
                if (it.status) "(Completed)" else "(Pending)"

            // Claim and login status follow status, while the connect-account text follows
            // haveBankLink.
            binding.btnClaim.isEnabled = it.status
            binding.txtConnectAccount.isEnabled = it.haveBankLink
            binding.txtLoginStatus.isEnabled = it.status
        }

        binding.txtName.setOnClickListener(NameClickListener(2, this))

        binding.layoutIvDown.setOnClickListener(DownArrowListener(2, this))

        if (isShare) {
            shareReferLink()
        }
    }

    /**
     * Builds the refer link from referCode and puts the summed receiver and account receiver
     * points into the remote config message; for example, 50 and 20 replace {receiverPoint} with
     * 70. It then requests a short dynamic link. On success, on the main thread, it opens a
     * chooser with the message and the short link; failures go to ShareFailureListener. The share
     * analytics event is logged right away, before the link task finishes.
     */
    fun shareReferLink() {
        val referPoint = referPoint
        val referCode = referCode
        val shareLink = "https://refer.app.example/?referby=" + referCode

        val totalPoint = referPoint?.let {
            it.receiverPoint.toInt() + it.accountReceiverPoint.toInt()
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        var message = remoteConfig.getString("share_refer_message")
        message = message.replace("{receiverPoint}", totalPoint.toString())


        // The refer link is built with its domain, platform and social parameters; the message
        // is the link's description.
        val shortLinkTask = FirebaseDynamicLinks.getInstance().createDynamicLink().apply(
            ReferralShortLinkBuilder(shareLink, kotlin.jvm.internal.Ref.ObjectRef<String>().also { it.element = message })
        ).buildShortDynamicLink()
        shortLinkTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { result ->
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, message + "\n" + result.shortLink)
            startActivity(Intent.createChooser(shareIntent, null))
        }
        shortLinkTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, ShareFailureListener())

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "refer")
            putString(FirebaseAnalytics.Param.ITEM_ID, referCode)
            putString(FirebaseAnalytics.Param.METHOD, "dynamic_links")
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle)
    }

    /**
     * Replaces the list with the first page and rebinds the layout manager and adapter. A null or
     * empty list leaves the shown rows as they are, but the pagination is still taken.
     */
    override fun showFriends(referFriendModelList: List<ReferFriendModel>?, page: Pagination) {
        if (referFriendModelList.isNullOrEmpty().not()) {
            referFriends.clear()
            referFriends.addAll(referFriendModelList!!)
            @Suppress("UNCHECKED_CAST")
            referAdapter.setItems(referFriends as MutableList<Any>)
            referAdapter.callback = this
            binding.rvYourFriends.apply {
                layoutManager = linearLayoutManager
                adapter = referAdapter
            }
        }
        this.pagination = page
    }

    /**
     * Does nothing when message is null. Otherwise it shows the dialog and sets the view_refresh
     * flag in the private preferences, also handing that preferences object to AppPrefs. Only the
     * negative action acts: for "my" it claims again with the saved user id, and for a friend it
     * removes the row at selectedPosition.
     */
    override fun showRewardDialog(message: String?, userId: String) {
        message?.let {
            val rewardDialog = MessageDialog(
                this,
                "Congratulations!",
                message,
                "OK",
                "",
                object : MessageDialog.ActionListener {
                    override fun onPositiveClick() {
                    }

                    override fun onNegativeClick() {
                        if (userId == "my") {
                            (presenter as ReferralPresenter).claimWithSavedUserId()
                        } else {
                            if (selectedPosition != -1) {
                                referFriends.removeAt(selectedPosition)
                                referAdapter.notifyItemRemoved(selectedPosition)
                            }
                        }
                    }
                })
            rewardDialog.show()
            val prefs = getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
            AppPrefs.preferences = prefs
            val edit = prefs?.edit()
            edit?.putBoolean("view_refresh", true)
            edit?.apply()
        }
    }

    override fun setLoading(inProgress: Boolean) {
        isLoading = inProgress
    }

    /**
     * Adds a later page to the end. The insert range starts at the old size; for example, 10 rows
     * plus 10 new gives size 20, so 10 items are inserted from index 10.
     */
    override fun appendFriends(
        referFriendModelList: List<ReferFriendModel>?,
        pagination: Pagination
    ) {
        // The loading row is hidden before inserting, even when the page is empty.
        referAdapter.hideLoading()
        if (referFriendModelList.isNullOrEmpty().not()) {
            referFriends.addAll(referFriendModelList!!)
            referAdapter.notifyItemRangeInserted(
                referFriends.size - referFriendModelList.size,
                referFriendModelList.size
            )
        }
        this.pagination = pagination
    }

    /**
     * Resets presenter state, then shows the session-expired prompt.
     */
    override fun onInviteFriendsClicked() {
        (presenter as RewardsBase).reset()
        showSessionExpired(this)
    }

    /**
     * Only friends whose referInfo status is true can be claimed; a null referInfo or a false
     * status does nothing and leaves selectedPosition unchanged.
     */
    override fun onFriendItemClicked(position: Int) {
        val element = referFriends[position]
        if (element.referInfo?.status == true) {
            selectedPosition = position
            (presenter as ReferralPresenter).claimReferral(element.receiverUserId)
        }
    }

    /**
     * Every menu item, not only home, goes back, and the event is always reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        /**
         * Zero is the row value that fetchFriendList treats as the first page.
         */
        const val INITIAL_ROW = 0
    }
}
