/*
 * Runs a form for reporting a missing transaction, where the user picks a date, an account, a
 * business or campaign, a payment method and optionally a receipt image. onCreateView builds
 * BusinessSelectBinding by hand. onViewCreated then fills texts and payment methods from Firebase
 * Remote Config, attaches this fragment to the TransactionPresenter and requests accounts when a
 * network is available. onAccountsLoaded fills the account, payment and business lists and hands
 * this fragment to each adapter as callback, and its AccountActionListener overrides record the
 * chosen items. The search box filters businesses from the unfiltered allCampaigns copy, and
 * binding is cleared in onDestroyView so later callbacks skip view work.
 */
package app.ui

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ui.adapter.AccountSelectAdapter
import app.ui.adapter.BusinessSelectAdapter
import app.ui.adapter.SelectPaymentAdapter
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.AccountActionListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.business.BusinessAndAccountsData
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.obroren.daali.model.AccountModel
import contract.MissingTransactionPresenterBase
import app.binding.BusinessListBinding
import app.binding.BusinessSelectBinding
import app.support.AppUtils.Companion.gone
import java.lang.reflect.Type
import java.util.Calendar
import app.common.pickImage
import app.presenter.AccountsLoadAction
import app.presenter.TransactionPresenter
import androidx.activity.result.contract.ActivityResultContracts
import app.util.AppUtils
import androidx.viewbinding.ViewBindings
import callback.ClickCallback
import util.NetworkUtils

class DateFilterFragment : HiltFragmentNine(), AccountActionListener,
    SearchView.OnQueryTextListener {

    /**
     * The adapters, listener and presenter are lateinit, so they must be assigned before
     * onViewCreated or onAccountsLoaded runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountAdapter: AccountSelectAdapter
    lateinit var paymentAdapter: SelectPaymentAdapter
    lateinit var businessAdapter: BusinessSelectAdapter
    lateinit var listener: ClickCallback

    /**
     * Must be a TransactionPresenter at runtime, because onViewCreated casts it and sets its view
     * to this fragment.
     */
    lateinit var presenter: MissingTransactionPresenterBase

    val accounts = ArrayList<AccountModel>()
    /**
     * Businesses and campaigns currently shown. While a search query is active this is a filtered
     * subset of allCampaigns, and adapter positions index this list.
     */
    private val businesses = ArrayList<BusinessCampaignItem>()
    private val paymentMethods = ArrayList<String>()
    /**
     * Set by the date picker as day/month/year without zero padding; stays empty until a date is
     * chosen.
     */
    var selectedDate = ""
    /**
     * Index into accounts of the selected account, or -1 while none is selected.
     */
    var selectedAccountIndex = -1
    var selectedBusinessName = ""
    var selectedPaymentMethod = ""
    var binding: BusinessSelectBinding? = null
    /**
     * Filled by pickImage before the picker is launched, and read again when the picker's result
     * comes back.
     */
    var chosenImageUri = ""
    /**
     * Full name-sorted list of businesses and campaigns. Searches leave it unchanged, so clearing
     * the query can restore it.
     */
    private val allCampaigns = ArrayList<BusinessCampaignItem>()

    /**
     * A property initializer, because AndroidX requires launchers to be registered before the
     * fragment is started. Only the result code of the returned result is read.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Show the picked receipt image
            if (it.resultCode == Activity.RESULT_OK && chosenImageUri.isNotEmpty()) {
                binding?.let {
                    it.imgChosenImage.setImageURI(Uri.parse(chosenImageUri))
                    it.layoutImage.visibility = View.VISIBLE
                }
            }
        }

    /**
     * Does nothing unless the fragment is visible, so a result that arrives while it is hidden is
     * dropped. accounts, campaigns and businesses must be non-null here, because !! throws
     * otherwise.
     */
    override fun onAccountsLoaded(data: BusinessAndAccountsData) {
        if (isVisible) {
            accounts.clear()
            businesses.clear()
            allCampaigns.clear()

            accounts.addAll(data.accounts!!)
            val sortedBusinesses = arrayListOf<BusinessCampaignItem>()
            val sortedList = arrayListOf<BusinessCampaignItem>()
            // Campaigns and businesses are merged into one list before sorting, so both kinds
            // appear interleaved by name.
            sortedBusinesses.addAll(data.campaigns!!)
            sortedBusinesses.addAll(data.businesses!!)
            sortedList.addAll(
                sortedBusinesses.sortedWith(
                    BusinessNameComparator()
                )
            )
            // The same sorted order goes into the shown list and into the master copy used for
            // filtering.
            businesses.addAll(sortedList)
            allCampaigns.addAll(sortedList)
            refreshBusinessList()
            accountAdapter.items = accounts as MutableList<Any>
            accountAdapter.callback = this
            binding?.let {
                val manager = LinearLayoutManager(activity)
                val recyclerView = it.rvCardList
                recyclerView.layoutManager = manager
                recyclerView.adapter = accountAdapter
            }
            // paymentMethods was filled in onViewCreated from Remote Config, but the payment list
            // is only attached here, after accounts arrive.
            paymentAdapter.items = paymentMethods as MutableList<Any>
            paymentAdapter.callback = this
            binding?.let {
                val manager = LinearLayoutManager(activity)
                val recyclerView = it.rvPaymentList
                recyclerView.layoutManager = manager
                recyclerView.adapter = paymentAdapter
            }
        }
    }

    /**
     * Sets the flag on the account at selectedAccountIndex and redraws only that row. The index
     * must lie within accounts, so callers set it first.
     */
    fun updateSelectedAccount(isSelected: Boolean) {
        (accounts[selectedAccountIndex] as? AccountModel)?.isSelected = isSelected
        accountAdapter.notifyItemChanged(selectedAccountIndex)
    }

    /**
     * Gives the business adapter the current businesses list. Runs after loading and after every
     * search change, and skips the RecyclerView once binding is null.
     */
    fun refreshBusinessList() {
        businessAdapter.items = businesses as MutableList<Any>
        businessAdapter.callback = this
        binding?.let {
            val recyclerView =
                it.partnerList.businessList
            recyclerView.setLayoutManager(LinearLayoutManager(activity))
            recyclerView.adapter = businessAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(
            R.layout.fragment_missing_transaction, container,
            false
        )
        // Each required view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.btnChooseImage
        // run is inline, so return root leaves onCreateView directly. Each return@run instead
        // falls through to the throw below, with missingId still holding the id that failed.
        run {
            val btnChooseImage =
                ViewBindings.findChildViewById<View>(rootView, R.id.btnChooseImage) as Button? ?: return@run
            missingId = R.id.edtAmount
            val edtAmount =
                ViewBindings.findChildViewById<View>(rootView, R.id.edtAmount) as TextInputEditText? ?: return@run
            missingId = R.id.edtDesc
            val edtDesc =
                ViewBindings.findChildViewById<View>(rootView, R.id.edtDesc) as TextInputEditText? ?: return@run
            missingId = R.id.edtMerchantName
            val edtMerchantName =
                ViewBindings.findChildViewById<View>(rootView, R.id.edtMerchantName) as TextInputEditText? ?: return@run
            missingId = R.id.extendedFab
            val extendedFab =
                ViewBindings.findChildViewById<View>(rootView, R.id.extendedFab) as TextView? ?: return@run
            missingId = R.id.imgChosenImage
            val imgChosenImage =
                ViewBindings.findChildViewById<View>(rootView, R.id.imgChosenImage) as AppCompatImageView? ?: return@run
            missingId = R.id.layoutImage
            val layoutImage =
                ViewBindings.findChildViewById<View>(rootView, R.id.layoutImage) as FrameLayout? ?: return@run
            missingId = R.id.lytSelectBusiness
            val lytSelectBusiness =
                ViewBindings.findChildViewById<View>(rootView, R.id.lytSelectBusiness) as FrameLayout? ?: return@run
            missingId = R.id.lytSelectPayment
            val lytSelectPayment =
                ViewBindings.findChildViewById<View>(rootView, R.id.lytSelectPayment) as FrameLayout? ?: return@run
            missingId = R.id.lytSelectPaymentList
            val lytSelectPaymentList =
                ViewBindings.findChildViewById<View>(rootView, R.id.lytSelectPaymentList) as LinearLayout? ?: return@run
            missingId = R.id.partnerList
            val partnerListView =
                ViewBindings.findChildViewById<View>(rootView, R.id.partnerList) ?: return@run
            val partnerList = BusinessListBinding.bind(partnerListView)
            missingId = R.id.rvCardList
            val rvCardList =
                ViewBindings.findChildViewById<View>(rootView, R.id.rvCardList) as RecyclerView? ?: return@run
            missingId = R.id.rvPaymentList
            val rvPaymentList =
                ViewBindings.findChildViewById<View>(rootView, R.id.rvPaymentList) as RecyclerView? ?: return@run
            missingId = R.id.txtDate
            val txtDate =
                ViewBindings.findChildViewById<View>(rootView, R.id.txtDate) as TextView? ?: return@run
            missingId = R.id.txtDesc
            val txtDesc =
                ViewBindings.findChildViewById<View>(rootView, R.id.txtDesc) as TextView? ?: return@run
            missingId = R.id.txtInputAmount
            // These views are only checked for presence and are not stored in the binding.
            if (ViewBindings.findChildViewById<View>(rootView, R.id.txtInputAmount) as TextInputLayout? == null) return@run
            missingId = R.id.txtInputDesc
            if (ViewBindings.findChildViewById<View>(rootView, R.id.txtInputDesc) as TextInputLayout? == null) return@run
            missingId = R.id.txtMerchantName
            if (ViewBindings.findChildViewById<View>(rootView, R.id.txtMerchantName) as TextInputLayout? == null) return@run
            missingId = R.id.txtPayment
            if (ViewBindings.findChildViewById<View>(rootView, R.id.txtPayment) as TextView? == null) return@run
            missingId = R.id.txtPaymentMethod
            val txtPaymentMethod =
                ViewBindings.findChildViewById<View>(rootView, R.id.txtPaymentMethod) as TextView? ?: return@run
            missingId = R.id.txtSelectBusiness
            val txtSelectBusiness =
                ViewBindings.findChildViewById<View>(rootView, R.id.txtSelectBusiness) as TextView? ?: return@run
            missingId = R.id.txtTime
            if (ViewBindings.findChildViewById<View>(rootView, R.id.txtTime) as TextView? == null) return@run
            missingId = R.id.txtUploadReceipt
            val txtUploadReceipt =
                ViewBindings.findChildViewById<View>(rootView, R.id.txtUploadReceipt) as TextView? ?: return@run
            // Assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException.
            val root = rootView as FrameLayout
            binding = BusinessSelectBinding(
                root, btnChooseImage, edtAmount, edtDesc,
                edtMerchantName, extendedFab, imgChosenImage, layoutImage, lytSelectBusiness,
                lytSelectPayment, lytSelectPaymentList, partnerList, rvCardList, rvPaymentList,
                txtDate, txtDesc, txtPaymentMethod, txtSelectBusiness, txtUploadReceipt
            )
            return root
        }
        // The message carries the full resource name of the first missing id, e.g. a layout
        // lacking txtDate yields a message ending in that entry's name.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Acts only on request code 1001. Only the first grant result is checked, where 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                // Retries the image pick once permission is granted, keeping the returned uri for
                // the launcher callback.
                chosenImageUri = pickImage(requireActivity(), imagePickerLauncher)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is set again when the user comes back to this screen.
        listener.setToolbarTitle("Missing Transaction")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (presenter as TransactionPresenter).view = this
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        binding?.let {
            it.txtDesc.text = remoteConfig.getString("transaction_has_not_appeared")
            it.txtUploadReceipt.text = remoteConfig.getString("upload_a_receipt")
            // payment_method is parsed with Gson as a JSON array of strings, and the result
            // replaces paymentMethods entirely.
            val jsonCompleteList = remoteConfig.getString("payment_method")
            val userType: Type = object : TypeToken<List<String>?>() {
            }.type
            val list = Gson().fromJson(jsonCompleteList, userType) as List<String>
            paymentMethods.clear()
            paymentMethods.addAll(list)
        }
        // Load the accounts when online, otherwise tell the user there is no connection
        val transactionPresenter = presenter as TransactionPresenter
        if (!NetworkUtils.isNetworkAvailable(transactionPresenter.view.getViewContext())) {
            if (transactionPresenter.view.isActive()) {
                NetworkUtils.showNoNetworkDialog(transactionPresenter.view.getViewContext())
            }
        } else {
            // queryUserName receives an AccountsLoadAction built from the presenter and the stored
            // access token.
            transactionPresenter.view.showProgress(true)
            val token = AppUtils.getAccessToken(transactionPresenter.view.getViewContext())
            transactionPresenter.userDataSource.queryUserName(AccountsLoadAction(transactionPresenter, token))
        }
        binding?.let {
            // The picker opens on today's date. DatePickerDialog months are zero-based, so day 5
            // with month 2 is stored as "5/3/" followed by the year.
            it.txtDate.setOnClickListener { v: View? ->
                val calendar = Calendar.getInstance()
                DatePickerDialog(
                    requireContext(),
                    { _, year, month, dayOfMonth ->
                        selectedDate = "$dayOfMonth/${month + 1}/$year"
                        binding?.txtDate?.text = selectedDate
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
            it.btnChooseImage.setOnClickListener { v: View? ->
                pickImage()
            }
            // Only forwards to onNextStepRequested; the form fields are not checked here.
            it.extendedFab.setOnClickListener { v: View? ->
                if (binding != null) {
                    onNextStepRequested()
                }
            }
            // Tapping the business label shows the selector overlay and tapping the overlay hides
            // it again; the payment label and overlay below are paired the same way.
            it.txtSelectBusiness.setOnClickListener { v: View? ->
                binding?.let { current ->
                    current.lytSelectBusiness.visibility = View.VISIBLE
                }
            }
            it.lytSelectBusiness.setOnClickListener { v: View? ->
                if (binding != null) {
                    hideBusinessSelector()
                }
            }
            it.txtPaymentMethod.setOnClickListener { v: View? ->
                binding?.let { current ->
                    current.lytSelectPayment.visibility = View.VISIBLE
                }
            }
            it.lytSelectPayment.setOnClickListener { v: View? ->
                if (binding != null) {
                    hidePaymentSelector()
                }
            }
            (it.partnerList.searchView as SearchView).setOnQueryTextListener(this)
        }
    }

    /**
     * Forwards to listener.onNextStep; the FAB click also routes through here.
     */
    override fun onNextStepRequested() {
        listener.onNextStep()
    }

    /**
     * Passes the request straight to listener.
     */
    override fun onDismissRequested() {
        listener.onDismissRequested()
    }

    /**
     * position indexes paymentMethods. The chosen text is stored and shown, and then the selector
     * is hidden.
     */
    override fun onPaymentItemSelected(position: Int) {
        selectedPaymentMethod = paymentMethods[position]
        binding?.let {
            it.txtPaymentMethod.text = paymentMethods[position]
        }
        hidePaymentSelector()
    }

    /**
     * Selecting the current row again does nothing, and any previous row is cleared first. For
     * example, selecting 2 and then 4 unmarks row 2, moves the index to 4 and marks row 4.
     */
    override fun onAccountSelected(position: Int) {
        if (position == selectedAccountIndex) return
        if (selectedAccountIndex != -1) {
            updateSelectedAccount(false)
        }
        selectedAccountIndex = position
        updateSelectedAccount(true)
    }

    /**
     * position indexes the filtered businesses list, so after a search it refers to the shown
     * subset and not to allCampaigns.
     */
    override fun onBusinessSelected(position: Int) {
        val business = businesses[position] as? BusinessCampaignItem ?: return
        selectedBusinessName = business.name
        binding?.let {
            it.txtSelectBusiness.text = business.name
        }
        hideBusinessSelector()
    }

    /**
     * Starts the push_down_out animation on the search layout and passes the overlay to gone. Does
     * nothing once the view is destroyed.
     */
    fun hideBusinessSelector() {
        binding?.let {
            (it.partnerList.layoutSearch as View).startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(), R.anim.push_down_out
                )
            )
            gone(it.lytSelectBusiness)
        }
    }

    /**
     * Same as hideBusinessSelector, but for the payment list and its overlay.
     */
    fun hidePaymentSelector() {
        binding?.let {
            it.lytSelectPaymentList.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(), R.anim.push_down_out
                )
            )
            gone(it.lytSelectPayment)
        }
    }

    /**
     * Stores the uri returned by pickImage so the launcher callback can show it.
     */
    private fun pickImage() {
        chosenImageUri = pickImage(requireActivity(), imagePickerLauncher)
    }

    /**
     * binding is cleared before super, so the null checks in later callbacks skip all view work.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Orders by name with String.compareTo, which is case-sensitive. "Zeta" sorts before "alpha"
     * because uppercase letters have lower code points.
     */
    class BusinessNameComparator : Comparator<BusinessCampaignItem> {
        override fun compare(p1: BusinessCampaignItem, p2: BusinessCampaignItem) =
            compareValues(p1.name, p2.name)
    }

    /**
     * Filtering already happens on each text change, so submit does nothing more; returning true
     * marks the event as handled.
     */
    override fun onQueryTextSubmit(query: String?) = true

    /**
     * Null or empty text restores allCampaigns. Otherwise only names starting with the text,
     * ignoring case, are kept, so "ca" keeps "Cafe" but not "Pizza Cafe".
     */
    override fun onQueryTextChange(queryText: String?): Boolean {
        var showAll = true
        if (queryText != null && queryText.isNotEmpty()) {
            showAll = false
        }
        if (showAll) {
            businesses.clear()
            businesses.addAll(allCampaigns)
        } else {
            businesses.clear()
            for (item in allCampaigns) {
                if (item.name.startsWith(queryText!!, true)) {
                    businesses.add(item)
                }
            }
        }
        refreshBusinessList()
        return true
    }
}
