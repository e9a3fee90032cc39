/*
 * Runs a two-tab screen, one tab for connected accounts and one for a paged transaction list,
 * through the injected presenter. The presenter is cast to AccountsPresenter and given this
 * fragment as its view. Transaction, reconnect and hide requests each check the network, show
 * loading, get an auth token and pass an action object to userDataSource.queryUserName. The
 * overridden callbacks take data back in: showAccounts splits visible and hidden accounts,
 * replaceTransactions and appendTransactions build a flat list of date headers and rows, and
 * setPagination stores the cursor that loadTransactions reads. The adapters hold these same
 * ArrayList instances, so each list change needs its matching notify call.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.loadImage
import app.common.loadDrawableRes
import app.common.openCustomTab as openUrl
import app.util.AppUtils.showOldTransactionDialog as showRemoveTransactionDialog
import app.common.pickImage as startForResult
import app.common.parseUtcDate as toDate
import app.contract.AccountsContract
import app.support.setBorderBackground
import app.support.gone as hide
import app.support.show
import app.support.setVisible as showIf
import app.presenter.AccountsPresenter
import app.presenter.DeleteCardAction
import app.presenter.TransactionListAction
import app.presenter.TransactionsLambda
import app.presenter.VerifyConnectLambda
import prefs.AppPrefs
import app.util.AppUtils
import app.ui.adapter.AccountListAdapter
import app.ui.adapter.TransactionListAdapter
import app.ui.callbacks.AccountActionCallback
import app.ui.callbacks.BusinessPresenterView
import app.util.toHeaderString
import app.viewmodel.CardViewModel
import app.common.formatPoints
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.databinding.FragmentCardTransactionsBinding
import com.obroren.daali.jsonPojo.account.DeleteCardRequest
import com.obroren.daali.jsonPojo.account.VerifyConnectRequest
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.obroren.daali.model.AccountModel
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.ReviewUsItem
import com.obroren.daali.model.TransFilterModel
import com.obroren.daali.model.TransactionModel
import com.obroren.daali.ui.activity.ReviewActivity
import com.obroren.daali.ui.activity.SaltEdgeConnectionActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.support.NetworkUtils
import app.ui.callbacks.BackPressedCallback

/**
 * Serves as the AccountActionCallback for all three adapters, which get this fragment as their
 * callback in onViewCreated.
 */
@AndroidEntryPoint
class CardTransactionsFragment : Fragment(), AccountActionCallback {

    /**
     * True while the transactions tab lists pending items. It is read by loadTransactions and the
     * first request in onViewCreated, and it comes from the "isShowPendingTrans" argument or from
     * setPendingMode.
     */
    var showPendingTransactions: Boolean = false
    /**
     * Assigned in onViewCreated and given to rvTransactions. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * The setter is exposed to Java as assignLoading. When this is true and a later page arrives,
     * appendTransactions removes the adapter's loading row. Both list callbacks set it back to
     * false.
     */
    @set:JvmName("assignLoading")
    var isLoading: Boolean = false
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?. or let, so a
     * callback that arrives after the view is gone changes nothing on screen.
     */
    var binding: FragmentCardTransactionsBinding? = null
    /** The progress dialog the fragment component injects (ComponentInjector.injectCardListFragment). */
    lateinit var navigator: app.dialogs.ProgressDialog

    /**
     * Typed as AccountsContract but cast to AccountsPresenter at each use, so any other
     * implementation would throw ClassCastException.
     */
    @Inject
    lateinit var presenter: AccountsContract

    @Inject
    lateinit var cardAdapter: AccountListAdapter

    /**
     * Injected with the same type as cardAdapter. The hidden flag and the items list set in
     * onViewCreated are what tell the two apart.
     */
    @Inject
    lateinit var hiddenCardAdapter: AccountListAdapter

    @Inject
    lateinit var transactionAdapter: TransactionListAdapter

    /**
     * reloadAccounts forwards to this, so it must be assigned before the profile area or the
     * points label is tapped, or lateinit access throws.
     */
    lateinit var listener: BusinessPresenterView
    var showCard: Boolean = false

    /**
     * Scoped to the host activity, so the profile and balance data outlive this fragment's view.
     */
    val viewModel: CardViewModel by activityViewModels()
    /**
     * -1 means no row is chosen. The delete callbacks set it before they remove from
     * transactionList.
     */
    var selectedPosition = -1
    /**
     * Backing list of cardAdapter. It holds AccountModel items whose isHide is not 1, while
     * hiddenAccountList holds those with isHide 1. It is typed Any, so readers cast or filter by
     * type.
     */
    val accountList = ArrayList<Any>()
    val hiddenAccountList = ArrayList<Any>()
    val partnerNameList = ArrayList<BusinessCampaignItem>()
    /**
     * Flat backing list of transactionAdapter: one header String per date, followed by that date's
     * TransactionModel rows, plus at most one ReviewUsItem. Adapter positions index straight into
     * it, so openTransactionReview's cast needs the position to point at a TransactionModel row.
     */
    val transactionList = ArrayList<Any>()
    /**
     * Paging cursor. loadTransactions sends currentRow, and 0 marks the first page: the full
     * loading indicator shows, and appendTransactions skips hideLoading. Tab switches, refreshes,
     * pending toggles and new filters reset it to 0. setPagination replaces the whole object.
     */
    @set:JvmName("assignPagination")
    var pagination = Pagination(100, 10, 0)
    /**
     * Current filter from the sheet. It is ignored in pending mode, where loadTransactions sends a
     * fresh TransFilterModel instead.
     */
    var filterModel: TransFilterModel = TransFilterModel()

    /**
     * Registered as a field initializer, since the Activity Result API needs registration before
     * the fragment is created. Its callback is empty, so whatever comes back is dropped.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    /**
     * Stops onAttach from injecting a second time if the fragment is attached again.
     */
    private var injected = false

    /** What Hilt's generated base does for @AndroidEntryPoint: inject once, from the fragment component, on attach. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent() as ActivityInjector).inject(this)
        }
    }

    override fun reloadAccounts() {
        listener.reloadAccounts()
    }

    /**
     * Serializes the chosen TransactionModel to JSON with Gson and passes it under "transaction"
     * to ReviewActivity. It then logs review_business_post with the business name, or an empty
     * string when that is null.
     */
    override fun openTransactionReview(position: Int) {
        val transactionModel = transactionList[position] as TransactionModel
        val intent = Intent(requireContext(), ReviewActivity::class.java)
            .putExtra("transaction", Gson().toJson(transactionModel))
        startActivity(intent)
        val merchantName = transactionModel.businessName ?: ""
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("review_business_post", Bundle().apply { putString("value", merchantName) })
    }

    /**
     * Builds a "reconnection" VerifyConnectRequest from the user id, provider code and connection
     * id, using empty strings for null fields, and passes VerifyConnectLambda to the data source.
     * The reconnect_account event is logged afterwards whether or not the network was available.
     */
    override fun reconnectAccount(position: Int) {
        val model = accountList[position] as AccountModel
        val connectId = model.connectionId ?: ""
        val providerCode = model.providerCode ?: ""
        val accountsPresenter = presenter as AccountsPresenter
        // Offline, the no-internet notice appears only while the presenter's view is active, so
        // nothing is shown for an inactive screen.
        if (!NetworkUtils.isNetworkAvailable(accountsPresenter.view.getViewContext())) {
            if (accountsPresenter.view.isViewActive()) {
                NetworkUtils.showNoInternet(accountsPresenter.view.getViewContext())
            }
        } else {
            accountsPresenter.view.showLoading(true)
            val requestId = AppUtils.getUserId()
            val request = VerifyConnectRequest("reconnection", requestId, providerCode, connectId)
            val token = AppUtils.getAuthToken(accountsPresenter.view.getViewContext())
            accountsPresenter.userDataSource.queryUserName(
                VerifyConnectLambda(accountsPresenter, request, token, connectId, requestId)
            )
        }
        val providerName = model.providerName ?: ""
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("reconnect_account", Bundle().apply { putString("value", providerName) })
    }

    /**
     * Adds a further page to the end. Each transaction's date is parsed and turned into a header
     * string, the header is added only if it is not in the list yet, and the row follows it.
     * Example: with 10 items present and 3 transactions on one new date, one header and 3 rows
     * land at positions 10 to 13, and notifyItemRangeInserted(10, 4) is sent. Nothing happens
     * while the fragment isn't visible.
     */
    override fun appendTransactions(transactionList: List<TransactionModel>) {
        if (isVisible) {
            if (isLoading && pagination.currentRow != 0) {
                transactionAdapter.hideLoading()
            }

            // Taken before adding, so the inserted range starts at the old end of the list.
            val lastPosition = this.transactionList.size
            transactionList.forEach {
                val headerString = it.transactionDate.toDate().toHeaderString()
                // contains calls headerString.equals on each element, which is false for every
                // non-String row, so only headers can match. The scan is linear in the list size.
                if (!this@CardTransactionsFragment.transactionList.contains(headerString)) {
                    this@CardTransactionsFragment.transactionList.add(headerString)
                }
                this@CardTransactionsFragment.transactionList.add(it)
            }

            transactionAdapter.notifyItemRangeInserted(
                lastPosition,
                this@CardTransactionsFragment.transactionList.size - lastPosition
            )
            isLoading = false
        }
    }

    /**
     * Rebuilds the list from scratch, with headers grouped as in appendTransactions. When
     * AppPrefs.shouldShowReview is true, one ReviewUsItem goes right after the input's fourth
     * transaction (index 3), so inputs of 3 or fewer get none. Example: dates A,A,B,B,B give
     * A,t0,t1,B,t2,t3,review,t4.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun replaceTransactions(transactionList: List<TransactionModel>) {
        if (isVisible) {
            this.transactionList.clear()

            transactionList.forEachIndexed { index, transactionModel ->
                val headerString = transactionModel.transactionDate.toDate().toHeaderString()

                if (!this.transactionList.contains(headerString)) {
                    this.transactionList.add(headerString)
                }

                this.transactionList.add(transactionModel)

                if (AppPrefs.shouldShowReview(requireContext()) && index == 3) {
                    val review = ReviewUsItem("review")
                    this.transactionList.add(review)
                }
            }

            // The whole list changed, so a full refresh is sent instead of range notifications.
            transactionAdapter.notifyDataSetChanged()
            isLoading = false

            // The reward layout shows only when nothing was built, which happens only for an empty
            // input, since any transaction brings its header with it.
            binding?.let {
                if (this.transactionList.isNotEmpty()) {
                    it.trans.layoutEarnReward.hide()
                } else {
                    it.trans.layoutEarnReward.show()
                }
            }
        }
    }

    /** The reward prompt that stands in for an empty transaction list (see replaceTransactions). */
    fun showEmptyView(show: Boolean) {
        binding?.let {
            if (show) it.trans.layoutEarnReward.show() else it.trans.layoutEarnReward.hide()
        }
    }

    /**
     * Going through the dispatcher lets registered OnBackPressedCallbacks handle back before the
     * activity's default handling.
     */
    fun onBackClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Marks accounts as the selected tab. The accounts button is disabled and given the white
     * rounded background with primary-colored text, the transactions button is reset to plain
     * white text, and the four layouts are swapped. It returns at once if the view is gone, and it
     * loads no data.
     */
    fun showAccountsTab() {
        val binding = binding ?: return

        binding.txtTitle.text = getString(R.string.accounts)

        // A disabled button fires no click, so its handler can't run again while its own tab is
        // showing.
        binding.btnAccounts.isEnabled = false
        binding.btnAccounts.background =
            ResourcesCompat.getDrawable(
                binding.btnAccounts.resources,
                R.drawable.bg_edit_round_corner_white,
                requireActivity().theme
            )

        binding.btnAccounts.setTextColor(
            ResourcesCompat.getColor(
                binding.btnAccounts.resources,
                R.color.colorPrimary,
                requireActivity().theme
            )
        )

        binding.btnTransactions.isEnabled = true
        binding.btnTransactions.background = null
        binding.btnTransactions.setTextColor(requireActivity().getColor(R.color.colorWhite))

        binding.layoutFilterTrans.hide()
        binding.layoutAddAccounts.show()
        binding.trans.layoutTransaction.hide()
        binding.account.layoutAccounts.show()
    }

    /**
     * Mirror image of showAccountsTab for the transactions side. It only changes views, and
     * callers start any loading themselves.
     */
    fun showTransactionsTab() {
        val binding = binding ?: return

        binding.txtTitle.text = getString(R.string.transactions_history)

        binding.btnAccounts.isEnabled = true
        binding.btnAccounts.background = null
        binding.btnAccounts.setTextColor(requireActivity().getColor(R.color.colorWhite))

        binding.btnTransactions.isEnabled = false
        binding.btnTransactions.background =
            ResourcesCompat.getDrawable(
                binding.btnTransactions.resources,
                R.drawable.bg_edit_round_corner_white,
                requireActivity().theme
            )
        binding.btnTransactions.setTextColor(
            ResourcesCompat.getColor(
                binding.btnTransactions.resources,
                R.color.colorPrimary,
                requireActivity().theme
            )
        )

        binding.layoutFilterTrans.show()
        binding.layoutAddAccounts.hide()
        binding.trans.layoutTransaction.show()
        binding.account.layoutAccounts.hide()
    }

    /**
     * Opens SaltEdgeConnectionActivity with no extras. Both the card placeholder and the
     * missing-transactions button use this.
     */
    fun startConnectionFlow() {
        val intent = Intent(requireContext(), SaltEdgeConnectionActivity::class.java)
        startActivity(intent)
    }

    /**
     * Requests the page at pagination.currentRow by passing TransactionListAction to
     * userDataSource.queryUserName. It sends an empty TransFilterModel in pending mode and
     * filterModel otherwise. The full loading indicator shows only for row 0. Callers that want to
     * start over set currentRow to 0 first.
     */
    fun loadTransactions() {
        val filter = if (showPendingTransactions) {
            TransFilterModel()
        } else {
            filterModel
        }
        // currentRow and the pending flag are copied as values here, so later changes to
        // pagination or the flag don't alter what this request sends.
        val currentRow = pagination.currentRow
        val isPending = showPendingTransactions
        val accountsPresenter = presenter as AccountsPresenter
        if (!NetworkUtils.isNetworkAvailable(accountsPresenter.view.getViewContext())) {
            if (accountsPresenter.view.isViewActive()) {
                NetworkUtils.showNoInternet(accountsPresenter.view.getViewContext())
            }
        } else {
            if (currentRow == 0) {
                accountsPresenter.view.showLoading(true)
            }
            val token = AppUtils.getAuthToken(accountsPresenter.view.getViewContext())
            accountsPresenter.userDataSource.queryUserName(
                TransactionListAction(accountsPresenter, currentRow, filter, isPending, token)
            )
        }
    }

    /**
     * Logs the screen view and registers the filter result listener with the fragment as lifecycle
     * owner, not the view, so the listener stays registered across view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "Card_and_transactions")
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, "card_and_transactions_view")
            }
        )

        // Listens on parentFragmentManager under "requestKey". It parses the "filter_data" JSON
        // into filterModel, restarts paging at row 0, updates the filter button's icons and
        // reloads. filter_data is expected to hold a serialized TransFilterModel.
        parentFragmentManager.setFragmentResultListener("requestKey", this) { _, bundle ->
            val filterData = bundle.getString("filter_data")
            filterModel = Gson().fromJson(filterData, TransFilterModel::class.java)
            pagination.currentRow = 0
            val addFilter =
                ResourcesCompat.getDrawable(
                    resources, R.drawable.ic_filter_transaction,
                    requireActivity().theme
                )
            val clearFilter =
                ResourcesCompat.getDrawable(
                    resources, R.drawable.ic_clear_gray,
                    requireActivity().theme
                )

            with(filterModel) {
                // When all five filter fields are empty, only the filter icon shows; any non-empty
                // field adds the clear icon at the end side. Without a view the icon update is
                // skipped, but loading still runs.
                if (account.isEmpty() && from.isEmpty() && to.isEmpty() && tranType.isEmpty() && search.isEmpty()) {
                    binding?.fabFilterTrans?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        addFilter,
                        null,
                        null,
                        null
                    )
                } else {
                    binding?.fabFilterTrans?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        addFilter,
                        null,
                        clearFilter,
                        null
                    )
                }
            }

            loadTransactions()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false, because the fragment manager adds the root view to
        // the container itself.
        val fragmentBinding = FragmentCardTransactionsBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    /**
     * Wires up a new view. It sets this fragment as the presenter's view, reads the arguments and
     * observes profile and balance. It then starts the first request, picks the tab and binds the
     * three adapters to the fragment's lists. The presenter's view must be set before the first
     * request, since the network check and showLoading go through accountsPresenter.view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (presenter as AccountsPresenter).view = this

        // Without arguments, both flags keep their current values. The pending flag decides the
        // first request and the setPendingMode call below.
        if (arguments != null) {
            showCard = requireArguments().getBoolean("isShowCard", false)
            showPendingTransactions = requireArguments().getBoolean("isShowPendingTrans", false)
        }

        // Rereads viewModel.profile.value rather than using the lambda's parameter. The email
        // warning shows when email_verify is false, and the image loads only for a non-empty image
        // string.
        viewModel.profile.observe(viewLifecycleOwner) {
            viewModel.profile.value?.let { state ->
                binding?.let { binding ->
                    binding.btnEmailWarning.showIf(!state.email_verify)
                    if (state.image.isNotEmpty()) {
                        binding.imgUserImage.loadImage(state.image)
                    }
                    setBorderBackground(state.notificationCount, binding.layoutProfile)
                }
            }
        }

        viewModel.balance.observe(viewLifecycleOwner) {
            viewModel.balance.value?.let {
                val balance =
                    if (it.totalBalance.isEmpty()) 0.0 else it.totalBalance.toDouble()

                val total =
                    if (balance > 0.0) formatPoints(
                        balance,
                        0
                    ) else "0"

                binding?.let { binding ->
                    binding.txtPoint.text = total
                }
            }
        }

        // The first load uses TransactionsLambda with an all-empty TransFilterModel instead of
        // loadTransactions, so any filterModel kept from an earlier view is not sent.
        val isPending = showPendingTransactions
        val accountsPresenter = presenter as AccountsPresenter
        if (!NetworkUtils.isNetworkAvailable(accountsPresenter.view.getViewContext())) {
            if (accountsPresenter.view.isViewActive()) {
                NetworkUtils.showNoInternet(accountsPresenter.view.getViewContext())
            }
        } else {
            accountsPresenter.view.showLoading(true)
            val token = AppUtils.getAuthToken(accountsPresenter.view.getViewContext())
            val initialFilter = TransFilterModel("", "", "", "", "")
            accountsPresenter.userDataSource.queryUserName(
                TransactionsLambda(accountsPresenter, token, initialFilter, isPending)
            )
        }

        if (showCard) {
            showAccountsTab()
        } else {
            showTransactionsTab()
        }

        // Runs after the tab is chosen, so in pending mode it hides the filter button that
        // showTransactionsTab has just shown.
        setPendingMode(showPendingTransactions)

        // The adapter keeps this exact accountList instance, so showAccounts refills the list in
        // place and only notifies.
        cardAdapter.apply {
            hidden = false
            items = accountList
            callback = this@CardTransactionsFragment
        }

        binding?.let {
            it.account.rvCardList.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = cardAdapter
            }
        }

        hiddenCardAdapter.apply {
            hidden = true
            items = hiddenAccountList
            callback = this@CardTransactionsFragment
        }

        binding?.let {
            it.account.rvHiddenAccountList.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = hiddenCardAdapter
            }
        }

        // Kept in the field so rvTransactions and later readers share one instance.
        linearLayoutManager = LinearLayoutManager(activity)

        transactionAdapter.apply {
            items = transactionList
            callback = this@CardTransactionsFragment
        }

        binding?.let {
            with(it.trans) {
                rvTransactions.apply {
                    layoutManager = linearLayoutManager
                    adapter = transactionAdapter
                }
                // Scroll events go to PaginationScrollListener, which is handed the whole
                // fragment.
                rvTransactions.addOnScrollListener(PaginationScrollListener(this@CardTransactionsFragment))
            }
        }

        // The empty-list text comes from the Remote Config key "it_can_take_3_days_to_track",
        // using whatever value is currently active.
        val helper = FirebaseRemoteConfig.getInstance()

        binding?.let {
            it.trans.txtEmptyTransaction.text =
                helper.getString("it_can_take_3_days_to_track")
        }

        binding?.let { fragmentBinding ->
            fragmentBinding.btnAccounts.setOnClickListener {
                showAccountsTab()
                setPendingMode(false)
            }

            // Switching to transactions always reloads from row 0, with the current filter, or an
            // empty one when pending.
            fragmentBinding.btnTransactions.setOnClickListener {
                showTransactionsTab()
                pagination.currentRow = 0
                loadTransactions()
            }

            fragmentBinding.layoutProfile.setOnClickListener {
                reloadAccounts()
            }

            fragmentBinding.account.layoutCardPlaceholder.setOnClickListener {
                startConnectionFlow()
            }

            fragmentBinding.layoutFilterTrans.setOnClickListener {
                showTransactionFilter()
            }

            fragmentBinding.layoutAddAccounts.setOnClickListener {
                startForResult(requireActivity(), resultLauncher)
            }

            // The spinner is cleared at once, and refreshTransactions refetches accounts through
            // fetchAccounts.
            fragmentBinding.account.swipeRefreshLayoutCard.setOnRefreshListener {
                fragmentBinding.account.swipeRefreshLayoutCard.isRefreshing = false
                refreshTransactions()
            }

            with(fragmentBinding.trans) {
                // Pull-to-refresh on transactions restarts paging from row 0.
                swipeRefreshLayout.setOnRefreshListener {
                    swipeRefreshLayout.isRefreshing = false
                    pagination.currentRow = 0
                    loadTransactions()
                }

                btnMissingTransactions.setOnClickListener {
                    startConnectionFlow()
                }

                // The pending icon enters pending mode and reloads the first page. The close icon
                // below does the reverse.
                imgPendingTransactions.setOnClickListener {
                    setPendingMode(true)
                    pagination.currentRow = 0
                    loadTransactions()
                }

                imgClose.setOnClickListener {
                    setPendingMode(false)
                    pagination.currentRow = 0
                    loadTransactions()
                }
            }

            fragmentBinding.txtPoint.setOnClickListener {
                reloadAccounts()
            }

            // Expands or collapses the hidden accounts list, turning the arrow to 180 degrees when
            // opening and back to 0 when closing. showAccounts resets both to closed.
            fragmentBinding.account.layoutHidden.setOnClickListener {
                val hiddenList = fragmentBinding.account.rvHiddenAccountList
                val isShown = hiddenList.visibility == View.VISIBLE
                hiddenList.showIf(!isShown)
                AppUtils.rotateView(fragmentBinding.account.ivDown, if (isShown) 0f else 180f)
            }
        }
    }

    /**
     * Builds the account choices for the filter sheet, starting with "All". Each visible account
     * is labelled "sortCode accountNumber" when both are set, else whichever one is set, else its
     * name, else providerName, else an empty string. Example: sortCode "12" with no account number
     * gives "12". Hidden accounts are left out. The choices, partnerNameList and filterModel go to
     * the sheet as JSON arguments.
     */
    fun showTransactionFilter() {
        val list = ArrayList<String>()
        list.add("All")

        accountList.forEach {
            if (it is AccountModel) {
                val name = (if (!it.extra?.sortCode.isNullOrEmpty() && !it.extra?.accountNumber.isNullOrEmpty()) {
                    "${it.extra?.sortCode} ${it.extra?.accountNumber}"
                } else if (!it.extra?.sortCode.isNullOrEmpty()) {
                    it.extra?.sortCode
                } else if (!it.extra?.accountNumber.isNullOrEmpty()) {
                    it.extra?.accountNumber
                } else {
                    if (it.name.isNullOrEmpty()) it.providerName else it.name
                }) ?: ""

                list.add(name)
            }
        }

        val dataString = Gson().toJson(list)
        val dataList = Gson().toJson(partnerNameList)
        val dataFilter = Gson().toJson(filterModel)

        val bottomSheet = TransactionFilterSheet()
        val bundle = Bundle()
        bundle.putString("param", dataString)
        bundle.putString("partner_name_list", dataList)
        bundle.putString("param_filter", dataFilter)
        bottomSheet.arguments = bundle
        // Shown on the activity's fragment manager with the tag "TransactionFilterFragment".
        bottomSheet.show(requireActivity().supportFragmentManager, "TransactionFilterFragment")
    }

    /**
     * Splits the received accounts by isHide and refreshes both adapters. It then sends the total
     * count, and when any account exists it fills the status texts and sends the active count in
     * its place. The hidden list is collapsed at the end.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun showAccounts(cardList: List<AccountModel>) {
        accountList.clear()
        hiddenAccountList.clear()

        cardList.forEach {
            // isHide is nullable, and null or any value other than 1 counts as visible.
            if (it.isHide?.toInt() == 1) {
                hiddenAccountList.add(it)
            } else {
                accountList.add(it)
            }
        }

        cardAdapter.notifyDataSetChanged()
        hiddenCardAdapter.notifyDataSetChanged()

        // This total is sent first. When the view exists and either list is non-empty, it is
        // overwritten below by the active count.
        val totalConnectedAccounts = hiddenAccountList.size + accountList.size

        (presenter as AccountsPresenter).userDataSource.updateAccountCount(totalConnectedAccounts)

        binding?.let {
            if (accountList.isNotEmpty()) {
                it.account.rvCardList.show()
                it.account.layoutCardPlaceholder.hide()
            } else {
                loadDrawableRes(it.account.imgInsert, R.drawable.img_card_empty)

                it.account.rvCardList.hide()
                it.account.layoutCardPlaceholder.show()
            }

            it.account.layoutWarning.showIf(accountList.isNotEmpty() || hiddenAccountList.isNotEmpty())

            if (accountList.isNotEmpty() || hiddenAccountList.isNotEmpty()) {
                // Visible accounts whose status is not "active" count as expired.
                val expiredAccountCount = accountList.filterIsInstance<AccountModel>().filter { model ->
                    model.status != "active"
                }.size

                // Active accounts whose consent expires_at, parsed with the "yyyy-MM-dd" pattern,
                // is already before the current time also count as expired. Accounts with no
                // consent or an empty date are skipped.
                val expiryAccountCount = accountList.filterIsInstance<AccountModel>().filter { model ->
                    if (model.status == "active" && model.consent != null) {
                        if (model.consent?.expires_at?.isNotEmpty() == true) {
                            val expiryDate = model.consent?.expires_at?.toDate("yyyy-MM-dd")
                            val currentDate = Date()

                            currentDate.after(expiryDate)
                        } else false
                    } else false
                }.size

                val expiredCount = expiredAccountCount + expiryAccountCount

                // Expired accounts take precedence, then accounts expiring within 10 days, then a
                // plain count of visible accounts. Example: 3 visible accounts, none expired and
                // one expiring in 4 days, gives "Accounts to expire: 1".
                val message = if (expiredCount == 0) {
                    // Active accounts whose consent runs out within the next 10 days
                    val expiredSoonCount = accountList.filterIsInstance<AccountModel>().filter { model ->
                        if (model.status == "active" && model.consent != null) {
                            if (model.consent?.expires_at?.isNotEmpty() == true) {
                                val expiryDate = model.consent?.expires_at?.toDate("yyyy-MM-dd")
                                val currentDate = Date()

                                if (currentDate.before(expiryDate)) {
                                    val diffInMilliSeconds = expiryDate!!.time - currentDate.time
                                    // TimeUnit.DAYS.convert truncates, so 10 days and 23 hours
                                    // becomes 10 and still counts, while exactly 11 days does not.
                                    val noOfExpiryDays = TimeUnit.DAYS.convert(
                                        diffInMilliSeconds,
                                        TimeUnit.MILLISECONDS
                                    ).toInt()
                                    noOfExpiryDays <= 10
                                } else false
                            } else false
                        } else false
                    }.size

                    if (expiredSoonCount == 0) {
                        when (accountList.size) {
                            // Reached when every account is hidden, since this branch runs only
                            // when at least one list is non-empty.
                            0 -> {
                                "No active accounts"
                            }

                            1 -> {
                                "${accountList.size} Account"
                            }

                            else -> {
                                "${accountList.size} Accounts"
                            }
                        }
                    } else {
                        "Accounts to expire: $expiredSoonCount"
                    }
                } else "Expired accounts: $expiredCount"

                it.account.txtWarning.text = message

                val hiddenMessage = if (hiddenAccountList.size == 0) {
                    ""
                } else {
                    "Hidden accounts: ${hiddenAccountList.size}"
                }

                it.account.txtWarningHidden.text = hiddenMessage

                // Visible accounts minus expired ones, with hidden accounts not counted. Example:
                // 5 visible accounts with 2 expired sends 3.
                val activeAccounts = accountList.size - expiredCount

                (presenter as AccountsPresenter).userDataSource.updateAccountCount(activeAccounts)

                // The divider and the hidden-accounts line appear only when at least one account
                // is hidden.
                val hiddenDivider = hiddenAccountList.size != 0

                it.account.viewDivider.showIf(hiddenDivider)

                it.account.txtWarningHidden.showIf(hiddenDivider)
            }

            if (hiddenAccountList.isNotEmpty()) {
                val message = StringBuilder()

                // Uses the singular word only for exactly one hidden account.
                if (hiddenAccountList.size == 1) {
                    message.append(hiddenAccountList.size).append(" Account")
                } else {
                    message.append(hiddenAccountList.size).append(" Accounts")
                }

                it.account.txtAccountCount.text = message.toString()
                it.account.layoutHidden.show()
                AppUtils.rotateView(
                    it.account.ivDown,
                    0f
                )
            } else {
                it.account.layoutHidden.hide()
            }

            // Always collapsed after new data, to match the arrow being reset to 0 above.
            it.account.rvHiddenAccountList.hide()
        }
    }

    /**
     * Stores the flag and swaps the transactions header. Pending mode hides the filter button and
     * the pending icon, shows the close icon and uses R.string.pending as the title. The flag is
     * stored only when a view exists. It does not reload, so callers reset currentRow and call
     * loadTransactions themselves.
     */
    fun setPendingMode(isPending: Boolean) {
        binding?.let {
            showPendingTransactions = isPending
            it.layoutFilterTrans.showIf(!isPending)
            it.trans.imgPendingTransactions.showIf(!isPending)
            it.trans.imgClose.showIf(isPending)
            it.trans.txtTransactionTitle.text =
                if (isPending) getString(R.string.pending) else getString(R.string.recent)
        }
    }

    /**
     * Asks for confirmation through showRemoveTransactionDialog and removes the row locally only
     * on a positive answer. No request is sent from here, and a negative answer leaves the list
     * untouched.
     */
    override fun onTransactionDeleted(position: Int) {
        selectedPosition = position
        showRemoveTransactionDialog(requireActivity(), object : BackPressedCallback {
            override fun onPositive() {
                // The bounds check covers a list that shrank or was rebuilt while the dialog was
                // open.
                if (selectedPosition != -1 && transactionList.size > selectedPosition) {
                    transactionList.removeAt(position)
                    transactionAdapter.notifyItemRemoved(position)
                }
            }

            override fun onNegative() {}
        })
    }

    /**
     * Refetches the accounts through the presenter.
     */
    override fun refreshTransactions() {
        (presenter as AccountsPresenter).fetchAccounts()
    }

    override fun openRedirectUrl(redirectUrl: String) {
        openUrl(requireActivity(), redirectUrl)
    }

    /**
     * isHidden picks which list the position indexes. The account's own isHide then picks the hide
     * or unhide wording, and HideAccountListener carries the account and position on to the
     * answer.
     */
    override fun confirmToggleHide(position: Int, isHidden: Boolean) {
        val account = (if (isHidden) {
            hiddenAccountList[position]
        } else {
            accountList[position]
        }) as AccountModel

        val title = if (account.isHide?.toInt() == 1) {
            "Unhide Account?"
        } else {
            "Hide Account?"
        }

        val message = if (account.isHide?.toInt() == 1) {
            "Are you sure you want to unhide account connection from Finora app?"
        } else {
            "Are you sure you want to hide account connection from Finora app?"
        }

        AppUtils.showConfirmDialog(
            requireContext(),
            title,
            message,
            HideAccountListener(account, this, position)
        )
    }

    /**
     * Handles the answer to the hide or unhide dialog. A negative answer only redraws the row. A
     * positive one sends a DeleteCardRequest with the flipped isHide value and logs hide_account.
     * It is a nested class, not an inner one, so it reaches the fragment only through owner.
     */
    class HideAccountListener(
        private val accountModel: AccountModel,
        private val owner: CardTransactionsFragment,
        private val position: Int
    ) : BackPressedCallback {
        override fun onNegative() {
            // Rebinds the row at this position in the list it came from (hidden accounts have
            // isHide 1), so it redraws from the unchanged model.
            (if (accountModel.isHide?.toInt() == 1) owner.hiddenCardAdapter else owner.cardAdapter).notifyItemChanged(position)
        }

        override fun onPositive() {
            // Example: isHide 1 sends 0 to unhide, while null or 0 sends 1 to hide.
            val isHide = if (accountModel.isHide?.toInt() == 1) {
                0
            } else 1

            val connectionId = accountModel.connectionId ?: ""
            val accountsPresenter = owner.presenter as AccountsPresenter
            if (!NetworkUtils.isNetworkAvailable(accountsPresenter.view.getViewContext())) {
                if (accountsPresenter.view.isViewActive()) {
                    NetworkUtils.showNoInternet(accountsPresenter.view.getViewContext())
                }
            } else {
                accountsPresenter.view.showLoading(true)
                val request = DeleteCardRequest(connectionId, isHide)
                val token = AppUtils.getAuthToken(accountsPresenter.view.getViewContext())
                accountsPresenter.userDataSource.queryUserName(
                    DeleteCardAction(accountsPresenter, request, token, isHide)
                )
            }

            // Logged whether or not the request went out, including when offline.
            val providerName = accountModel.providerName ?: ""
            FirebaseAnalytics.getInstance(owner.requireContext())
                .logEvent("hide_account", Bundle().apply { putString("value", providerName) })
        }
    }

    /**
     * Replaces the cursor object itself, so loadTransactions reads currentRow from the instance
     * set last.
     */
    override fun setPagination(pagination: Pagination) {
        this.pagination = pagination
    }

    override fun onDestroyView() {
        // Cleared before super so that late callbacks find null and skip view work.
        binding = null
        super.onDestroyView()
    }

    /**
     * Replaces the partner names in place and opens the filter sheet with them, so each call shows
     * a new sheet.
     */
    override fun updatePartnerNames(data: List<BusinessCampaignItem>) {
        partnerNameList.clear()
        partnerNameList.addAll(data)
        showTransactionFilter()
    }

    /**
     * Records the position, calls startForResult with resultLauncher, then removes the row at once
     * if it is within bounds. Unlike onTransactionDeleted, there is no confirmation step.
     */
    override fun deleteTransaction(position: Int) {
        selectedPosition = position
        startForResult(requireActivity(), resultLauncher)
        if (selectedPosition != -1 && transactionList.size > selectedPosition) {
            transactionList.removeAt(position)
            transactionAdapter.notifyItemRemoved(position)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
