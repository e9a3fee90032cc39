/*
 * Shows a rewards wallet: a points summary in the app bar and five horizontal voucher carousels
 * (gift cards, most popular, best deals, experiences, purchased gift cards). onRefresh sends the
 * current search term and premium flag to the presenter, which is cast to GiftSearchPresenter, and
 * the presenter answers through the ActivityView callbacks, chiefly showVoucherList. Balance and
 * profile data reach the screen through the activity-scoped CardViewModel, which the observers set
 * up in onViewCreated read. The lateinit presenter, adapters and listener must be assigned before
 * onCreate, onViewCreated or the first click uses them. Every view access goes through the
 * nullable binding, which is live only between onCreateView and onDestroyView.
 */
package app.ui

import app.dialogs.ConvertPremiumPointsDialog
import app.common.formatPoints

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.model.BusinessGiftTransModel
import com.obroren.daali.model.DealVoucherModel
import com.obroren.daali.model.GiftVoucherTransModel
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.PurchasedGiftCardModel
import com.obroren.daali.model.VoucherTransModel
import com.obroren.daali.ui.activity.GiftWalletDetailsActivity
import com.obroren.daali.ui.activity.PurchasedGiftCardActivity
import com.obroren.daali.R

import com.obroren.daali.databinding.FragmentGiftCardBinding
import app.callbacks2.ActionClickListener
import app.callbacks2.ClickDispatcher
import app.adapter.DelegatingClickListener
import app.presenter.GiftSearchPresenter
import app.common.loadCircleImage
import app.ui.adapter.VoucherAdapter
import app.support.gone
import app.support.AppUtils.Companion.setBorderBackground
import app.support.setVisible
import app.support.show
import app.view.ActivityView
import app.viewmodel.CardViewModel
import app.contract.Presenter
import com.obroren.daali.database.rewards.RewardDb
import androidx.core.os.bundleOf
import app.callbacks.ClickListener
import app.callbacks.ContainerClickListener
import app.callbacks.FilterClickListener
import app.callbacks.FragmentClickListener
import app.callbacks.InfoClickListener
import app.callbacks.PointsClickListener
import app.callbacks.SecondaryClickListener
import app.callbacks.SectionClickListener
import app.prefs.PrefsHelper
import app.view.WalletListener
import app.tracking.AnalyticsLogger

/**
 * Implements ActivityView so that the presenter can push search results, balances and session
 * errors back into this screen.
 */
class GiftCardFragment:
    HiltBaseFragment(),
    ActivityView {
    /**
     * Set in onCreateView and cleared in onDestroyView, so presenter callbacks that arrive after
     * the view is gone fall through the ?. checks and do nothing.
     */
    private var binding: FragmentGiftCardBinding? = null
    /**
     * Must be a GiftSearchPresenter and assigned before onCreate: onCreate and onRefresh both cast
     * it, so another type throws ClassCastException and a missing value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: Presenter
    /**
     * One adapter per carousel; showVoucherList reconfigures all five on every result, with
     * cardType 4 here, then 1, 2, 3 and 5 for the others in declaration order.
     */
    lateinit var giftAdapter: VoucherAdapter
    lateinit var popularAdapter: VoucherAdapter
    lateinit var bestDealAdapter: VoucherAdapter
    lateinit var experiencesAdapter: VoucherAdapter
    lateinit var purchasedGiftAdapter: VoucherAdapter
    /**
     * Host callbacks used by the section clicks, refreshData and onSessionExpired.
     */
    lateinit var listener: WalletListener

    /** The host, as the empty-state handlers name it. */
    fun getHomeListener(): WalletListener = listener

    /**
     * Returns the same object as getHomeListener.
     */
    fun getCallback(): WalletListener = listener
    /**
     * Built in onViewCreated, anchored to the filter button and inflated from the reward filter
     * menu.
     */
    lateinit var popupMenu: PopupMenu
    /**
     * Scoped to the host activity, so the balance and profile survive view re-creation and are
     * shared with the activity's other fragments.
     */
    private val viewModel: CardViewModel by activityViewModels()
    /**
     * Backing lists for the carousels, cleared and refilled on each result; openVoucherDetail
     * indexes into them with a position from the adapters, so they must hold the same items the
     * adapters were given.
     */
    private val giftCards: ArrayList<BusinessGiftTransModel?> = ArrayList()
    private val mostPopulars: ArrayList<GiftVoucherTransModel?> = ArrayList()
    private val experiences: ArrayList<GiftVoucherTransModel?> = ArrayList()
    private val purchasedGiftCards: ArrayList<PurchasedGiftCardModel?> = ArrayList()
    private val deals: ArrayList<VoucherTransModel?> = ArrayList()
    /**
     * The last card type opened, passed on to GiftWalletDetailsActivity.
     */
    private var selectedType = 1
    /**
     * Sent as 1 or 0 to the search and passed to openVouchers by the gift card and experiences
     * sections.
     */
    var premiumOnly = false
    /**
     * Updated only by the text watcher; an empty term is searched on lifecycle and swipe
     * refreshes.
     */
    var searchTerm = ""


    /**
     * Wires the presenter back to this view and logs one screen-view event per fragment creation,
     * not per view re-creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as GiftSearchPresenter).view = this

        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to
                "Reward_Wallet",
                FirebaseAnalytics.Param.SCREEN_CLASS to
                "Reward_Wallet_view"
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_gift_card, container, false)
        binding = FragmentGiftCardBinding.bind(view)
        return view
    }

    /**
     * onViewCreated clears the view_refresh flag before the first onResume, so a fresh view is
     * loaded once; a later resume reloads only if the flag was set again meanwhile.
     */
    override fun onResume() {
        super.onResume()
        val prefs = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        PrefsHelper.preferences = prefs
        val viewRefresh = prefs?.getBoolean("view_refresh", false) ?: false
        // A pending refresh request is consumed once
        if (viewRefresh) {
            val editor = PrefsHelper.preferences?.edit()
            editor?.putBoolean("view_refresh", false)
            editor?.apply()
        }
        // The flag is cleared before the search starts, so a failed search is not retried on the
        // next resume.
        if (viewRefresh) {
            onRefresh(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        PrefsHelper.preferences = prefs
        // The refresh below runs regardless; clearing the flag here stops the following onResume
        // from loading a second time.
        val refresh = prefs?.getBoolean("view_refresh", false) ?: false
        if (refresh) {
            val editor = PrefsHelper.preferences?.edit()
            editor?.putBoolean("view_refresh", false)
            editor?.apply()
        }
        onRefresh(true)

        // Reads the current value rather than the lambda argument and ignores null; with an empty
        // image string the previously shown picture stays.
        viewModel.userProfile.observe(viewLifecycleOwner) { user ->
            val state = viewModel.userProfile.value ?: return@observe
            binding?.let { b ->
                b.appbar.btnEmailWarning.setVisible(!state.email_verify)
                if (state.image.isNotEmpty()) {
                    b.appbar.imgUserImage.loadCircleImage(state.image)
                }
                setBorderBackground(state.notificationCount, b.appbar.layoutProfile)
            }
        }


        viewModel.balance.observe(viewLifecycleOwner) { state ->
            val pointState = viewModel.balance.value ?: return@observe

            binding?.let { b ->
                fun String.toDoubleOrZero() = if (isEmpty()) 0.0 else this.toDouble()

                val totalCoinsEarned = pointState.totalBalance.toDoubleOrZero()
                val premiumPoints = pointState.premiumPoints.toDoubleOrZero()
                val standardPoints = pointState.basePoints.toDoubleOrZero()
                val availablePoints = pointState.availableBalance.toDoubleOrZero()
                val spentPoints = pointState.spendPoints.toDoubleOrZero()

                b.appbar.run {
                    txtPremiumPoints.text = formatPoints(premiumPoints, 0)
                    txtBasePoints.text = formatPoints(standardPoints, 0)
                    txtAvailablePoints.text = formatPoints(availablePoints, 0)
                    txtEarnedPoints.text = formatPoints(totalCoinsEarned, 0)
                    txtSpendPoints.text = formatPoints(spentPoints, 0)
                }
                // The remote template's {values} placeholder is replaced with the formatted base
                // points, so the unlock hint follows each balance update.
                val value = FirebaseRemoteConfig.getInstance().getString("premium_offers_unlock_info").replace(
                    "{values}",
                    formatPoints(standardPoints, 0)
                )
                binding?.appbar?.txtBaseInfo?.text = value
            }
        }

        // These labels are read from remote config once per view creation and are not refreshed if
        // the config changes later.
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        binding?.let { binding ->
            binding.appbar.btnConvertPremium.text =
                remoteConfig.getString("convert_premium_text")
            binding.txtPurchasedGiftCard.text =
                remoteConfig.getString("purchased_gift_cards")
            binding.txtRedeemedGiftCards.text =
                remoteConfig.getString("redeemed_gift_cards")
            binding.txtRedeemedExperiences.text =
                remoteConfig.getString("redeemed_experiences")
            binding.txtRedeemedBestDeals.text =
                remoteConfig.getString("redeemed_best_deals")
            binding.txtRedeemedBusinessGiftCards.text =
                remoteConfig.getString("redeemed_business_gift_cards")
        }

        binding?.let { b ->
            b.swipeRefreshLayout.setOnRefreshListener { onRefresh(true) }
            // Moves focus from the search field to the refresh layout when the view is built.
            b.appbar.txtSearch.clearFocus()
            b.swipeRefreshLayout.requestFocus()

            b.appbar.txtSearch.setOnEditorActionListener(SearchEditorActionListener(this, b))
            b.appbar.txtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(text: Editable?) {
                    val value = text.toString()
                    // Searches only when the text is longer than two characters, or when it is
                    // cleared after a term was set. Typing "ab" does nothing and "abc" searches
                    // "abc"; deleting back to "ab" does nothing and keeps "abc" as the term;
                    // clearing to "" searches "" again.
                    if (value.length > 2 || (searchTerm.isNotEmpty() && value.isEmpty())) {
                        searchTerm = value
                        b.swipeRefreshLayout.isRefreshing = true
                        // Passes loadAll false, unlike the lifecycle and swipe refreshes, which
                        // pass true.
                        onRefresh(false)
                    }
                }

            })

            b.appbar.layoutProfile.setOnClickListener(ActionClickListener(14, this ))
            b.lwe.containerView.setOnClickListener(ContainerClickListener(10, this))

            b.lwe.emptyInfoText.setOnClickListener(SecondaryClickListener(7, this))
            popupMenu =
                PopupMenu(requireContext(), b.appbar.btnFilter).also { popup ->
                    popup.inflate(R.menu.reward_filter_menu)
                    popup.setOnMenuItemClickListener(PremiumFilterMenuListener(this))
                }

            b.appbar.btnFilter.setOnClickListener(FilterClickListener(10, this))
            b.appbar.btnClear.setOnClickListener(DelegatingClickListener(this, 2, b))

            b.layoutBestDeal.setOnClickListener(ClickListener(14, this ))
            // Codes 4 here and 3 for experiences match the cardType values showVoucherList gives
            // those carousels.
            b.layoutGiftCard.setOnClickListener { listener.openVouchers(4, premiumOnly) }
            b.layoutMostPopular.setOnClickListener(SectionClickListener(10, this))
            b.layoutExperiences.setOnClickListener { listener.openVouchers(3, premiumOnly) }
            b.layoutPurchasedGiftCard.setOnClickListener(FragmentClickListener(this, 8 ))
            b.appbar.txtAvailablePoints.setOnClickListener(PointsClickListener(10, this))
            b.appbar.btnInfo.setOnClickListener(InfoClickListener(11, this))
            // Opens the conversion dialog only once a balance is loaded; before that the click
            // does nothing.
            b.appbar.btnConvertPremium.setOnClickListener { viewModel.balance.value?.let { ConvertPremiumPointsDialog(requireContext(), it, PremiumConvertAction(this)).show() } }
        }

    }

    override fun showVoucherList(voucherList: DealVoucherModel) {
        // Returns early while the fragment is not visible, leaving the lists and the refresh
        // spinner as they were.
        if (!isVisible) return
        binding?.swipeRefreshLayout?.isRefreshing = false
        giftCards.clear()
        mostPopulars.clear()
        experiences.clear()
        purchasedGiftCards.clear()
        deals.clear()

        // A null or empty section from the result leaves its list empty, which hides that section
        // below.
        if (!voucherList.giftCards.isNullOrEmpty()) giftCards.addAll(voucherList.giftCards)
        if (!voucherList.mostPopulars.isNullOrEmpty()) mostPopulars.addAll(voucherList.mostPopulars)
        if (!voucherList.deals.isNullOrEmpty()) deals.addAll(voucherList.deals)
        if (!voucherList.experiences.isNullOrEmpty()) experiences.addAll(voucherList.experiences)
        if (!voucherList.purchasedGiftCards.isNullOrEmpty()) purchasedGiftCards.addAll(
            voucherList.purchasedGiftCards
        )

        // Each carousel gets a new horizontal layout manager and has its adapter reattached on
        // every result; the binding!! inside cannot be null because the run block only executes on
        // a non-null binding.
        binding?.rvGiftCardList?.run {
            giftAdapter.isWallet = true
            giftAdapter.cardType = 4
            giftAdapter.setItems(giftCards)
            giftAdapter.listener = this@GiftCardFragment
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = giftAdapter
            if (giftCards.isNotEmpty()){
                show()
                binding!!.layoutGiftCard.show()
            }
            else {
                gone()
                binding!!.layoutGiftCard.gone()
            }
        }

        binding?.rvMostPopular?.run {
            popularAdapter.isWallet = true
            popularAdapter.cardType = 1
            popularAdapter.setItems(mostPopulars)
            popularAdapter.listener = this@GiftCardFragment
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = popularAdapter
            if (mostPopulars.isNotEmpty()){
                show()
                binding!!.layoutMostPopular.show()
            }
            else {
                gone()
                binding!!.layoutMostPopular.gone()
            }
        }

        binding?.rvBestDealList?.run {
            bestDealAdapter.isWallet = true
            bestDealAdapter.cardType = 2
            bestDealAdapter.setItems(deals)
            bestDealAdapter.listener = this@GiftCardFragment
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = bestDealAdapter
            if (deals.isNotEmpty()){
                show()
                binding!!.layoutBestDeal.show()
            }
            else {
                gone()
                binding!!.layoutBestDeal.gone()
            }
        }

        binding?.rvExperiencesList?.run {
            experiencesAdapter.isWallet = true
            experiencesAdapter.cardType = 3
            experiencesAdapter.setItems(experiences)
            experiencesAdapter.listener = this@GiftCardFragment
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = experiencesAdapter
            if (experiences.isNotEmpty()){
                show()
                binding!!.layoutExperiences.show()
            }
            else {
                gone()
                binding!!.layoutExperiences.gone()
            }
        }

        binding?.rvPurchasedGiftCard?.run {
            purchasedGiftAdapter.isWallet = true
            purchasedGiftAdapter.cardType = 5
            purchasedGiftAdapter.setItems(purchasedGiftCards)
            purchasedGiftAdapter.listener = this@GiftCardFragment
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = purchasedGiftAdapter
            if (purchasedGiftCards.isNotEmpty()){
                show()
                binding!!.layoutPurchasedGiftCard.show()
            }
            else {
                gone()
                binding!!.layoutPurchasedGiftCard.gone()
            }
        }

        binding?.let { b ->
            if (purchasedGiftCards.isEmpty() && mostPopulars.isEmpty() && giftCards.isEmpty() && experiences.isEmpty() && deals.isEmpty()){
                b.lwe.layoutEmpty.show()
            }else{
                b.lwe.layoutEmpty.gone()
            }
        }
    }

    /**
     * No-op for this screen.
     */
    override fun showDealVoucher(dealVoucherModel: DealVoucherModel?) {

    }

    /**
     * loadAll is true from the lifecycle and swipe refreshes and false from typing; each call also
     * logs the term to analytics, including an empty one.
     */
    fun onRefresh(loadAll: Boolean) {
        (presenter as GiftSearchPresenter).search(
            searchTerm, if (premiumOnly) 1 else 0,
            loadAll
        )
        val analytics = FirebaseAnalytics.getInstance(requireContext())
        AnalyticsLogger.logEvent("search_term", searchTerm, analytics, "gift_card_search")
    }

    override fun setPointsSummary(balanceState: RewardDb?) {
        // Assigning the balance triggers the balance observer in onViewCreated, which rewrites the
        // app-bar point fields.
        viewModel.balance.value = balanceState
    }

    override fun refreshData() {
        // Delegates to the host, which decides how the wallet is reloaded.
        listener.showRewardWallet()
    }

    /**
     * Paging and loading callbacks are ignored here; the swipe layout's spinner is handled in
     * showVoucherList instead.
     */
    override fun setLoading(isLoading: Boolean) {}
    override fun onLoadComplete() {}
    override fun onPageLoaded(pagination: Pagination) {}

    /** A 401: the host activity signs out. */
    override fun onSessionExpired() {
        listener.signOut()
    }

    /**
     * Chooses the list by type, and every type other than 1, 2, 3 and 5 falls back to giftCards;
     * type 2 with index 0 opens deals[0]. An index past the list's end throws
     * IndexOutOfBoundsException.
     */
    override fun openVoucherDetail(selectedIndex: Int, type: Int) {
        var voucher: Any? = null
        selectedType = type
        when (type) {
            1 -> voucher = mostPopulars[selectedIndex]
            2 -> voucher = deals[selectedIndex]
            3 -> voucher = experiences[selectedIndex]
            5 -> voucher = purchasedGiftCards[selectedIndex]
            else -> voucher = giftCards[selectedIndex]
        }
        // Purchased cards (type 5) open their own activity without a type; every other type opens
        // the wallet details activity with the stored selectedType.
        val intent = if (type == 5) PurchasedGiftCardActivity.newIntent(
            requireContext(),
            voucher
        ) else GiftWalletDetailsActivity.newIntent(
            requireContext(),
            voucher, selectedType
        )
        startActivity(intent)
    }


    override fun onDestroyView() {
        // Cleared before super so that later presenter callbacks see a null binding, while the
        // observers tied to viewLifecycleOwner are removed along with the view.
        binding = null
        super.onDestroyView()
    }
}
