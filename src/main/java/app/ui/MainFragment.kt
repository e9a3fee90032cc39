/*
 * Runs the home dashboard screen. onCreate makes this fragment the view of the injected presenter,
 * which every use casts to HomePresenter. It then logs a screen view and sends up to three queries
 * through userDataSource.queryUserName, each carrying the auth token: location-based home data, a
 * ProviderSearchAction and a PartnerReportsFunction. Results come back through the
 * BusinessCallback overrides. onHomeDataLoaded writes the lists and counts into the
 * activity-scoped CardViewModel, and the LiveData observers registered in onViewCreated render
 * them into horizontal RecyclerViews, showing or hiding each section. The binding exists only
 * between onCreateView and onDestroyView, so every later view access goes through binding?.
 */
package app.ui

import app.common.formatPoints

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsLogger
import app.binding.CardBinding
import app.binding.CardListBinding
import app.binding.ContainerBinding
import app.binding.FormBinding
import app.binding.FragmentMainBinding
import app.binding.ProfileHeaderBinding
import androidx.core.os.bundleOf
import app.common.loadCircleImage
import app.common.setReferText
import app.contract.BusinessCallback
import app.dialogs.CampaignDetailsDialog
import app.dialogs.NewUpdateDialog
import app.util.AppUtils
import prefs.AppPrefs
import app.presenter.GiftFollowAction
import app.presenter.HomePresenter
import app.presenter.LocationSearchAction
import app.presenter.PartnerReportsFunction
import app.presenter.ProviderSearchAction
import app.presenter.SocialVisitSubmitter
import app.ui.adapter.BusinessAdapter
import app.ui.adapter.CampaignListAdapter
import app.ui.adapter.InstantGiftCardAdapter
import app.ui.adapter.InstantGiftCardAdapter2
import app.viewmodel.CardViewModel
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.obroren.daali.model.BusinessModel
import com.obroren.daali.model.CampaignModel
import com.obroren.daali.model.GiftCardReportModel
import com.obroren.daali.model.HomeDataModel
import com.obroren.daali.model.InstantGiftCardModel
import com.obroren.daali.model.NewUpdateModel
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.ReferModel
import com.obroren.daali.model.SettingPageAction
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.InstantGiftCardActivity
import com.obroren.daali.ui.activity.LuckyWheelActivity
import javax.inject.Inject
import app.contract.WalletListener
import app.extensions.ViewUtils
import app.mvp.MainPresenterContract
import app.prefs.PrefsManager
import app.support.NetworkUtils

/**
 * The presenter drives this screen through the BusinessCallback overrides below. Several of them
 * (list, item, count and pagination callbacks) are deliberate no-ops here.
 */
class MainFragment : HiltFragmentSeven(), BusinessCallback {

    /**
     * Declared as the contract type, but every use casts it to HomePresenter. The injected
     * instance must therefore be a HomePresenter, or the first cast in onCreate throws
     * ClassCastException.
     */
    @Inject lateinit var presenter: MainPresenterContract
    /**
     * Host-side sink for refresh requests from the swipe gesture, for sign-out on session expiry
     * and for user-facing messages.
     */
    @Inject lateinit var listener: WalletListener
    /**
     * Each section has its own adapter instance, so the business and click-to-earn lists keep
     * separate items and layout settings.
     */
    @Inject lateinit var businessAdapter: BusinessAdapter
    /**
     * Shows the click-to-earn list in a two-row horizontal grid; see the clickToEarn observer.
     */
    @Inject lateinit var clickToEarnAdapter: BusinessAdapter
    /**
     * Adapter for rvGiftCardList. onResume flips favourite flags in the view model's gift card
     * list and refreshes rows through this adapter.
     */
    @Inject lateinit var giftCardRecyclerAdapter: InstantGiftCardAdapter2
    /**
     * Assigned only in onGiftCardReportLoaded and shared with reportAdapter. onGiftCardClick
     * indexes it, so it checks isInitialized first and ignores clicks before any report arrives.
     */
    lateinit var giftCardBoostList: MutableList<Any>
    @Inject lateinit var campaignAdapter: CampaignListAdapter
    /**
     * Renders the gift card report list in rvGiftCardReports and reports clicks back as
     * onGiftCardClick positions.
     */
    @Inject lateinit var reportAdapter: InstantGiftCardAdapter

    /**
     * Non-null only between onCreateView and onDestroyView. Presenter callbacks can arrive outside
     * that window, so access goes through binding? or an early return.
     */
    private var binding: FragmentMainBinding? = null
    /**
     * Scoped to the host activity, so loaded data outlives this fragment's view. When the view is
     * recreated, the observers receive the latest values and rebuild the sections without a new
     * request.
     */
    private val viewModel: CardViewModel by activityViewModels()
    /**
     * The result callback is empty: the launcher only starts the Instagram link and nothing is
     * read back.
     */
    private val intentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}
    /**
     * Guards fetchLocationData against sending a second location query while one is in flight.
     * fetchLocationData sets it to true through view.setLoading, and it stays true until
     * setLoading(false) is called.
     */
    private var isLoading = false
    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    /**
     * An empty link does nothing at all. Otherwise the visit is reported first (only when online),
     * and the link opens whether or not the device is connected.
     */
    override fun openInstagramLink(businessId: String, instagramLink: String) {
        if (instagramLink.isNotEmpty()) {
            // Same cast as everywhere else; the presenter's view and userDataSource are reached
            // only through HomePresenter.
            val homePresenter = (presenter as HomePresenter)
            if (NetworkUtils.isConnected(homePresenter.view.context())) {
                val token = AppUtils.getAuthToken(homePresenter.view.context())
                // Records the visit for this businessId. The action receives the presenter, so its
                // result is handled on the presenter side.
                homePresenter.userDataSource.queryUserName(SocialVisitSubmitter(homePresenter, businessId, token))
            }
            // Prefer the Instagram app, fall back to any handler of the link.
            val intent =
                Intent(Intent.ACTION_VIEW, instagramLink.toUri()).apply { setPackage("com.instagram.android") }
            // resolveActivity returns null when no installed app matches the Instagram package. In
            // that case a plain ACTION_VIEW for the same URI is launched, letting any handler (for
            // example a browser) open it.
            intentLauncher.launch(
                if (intent.resolveActivity(requireActivity().packageManager) != null) intent
                else Intent(Intent.ACTION_VIEW, instagramLink.toUri())
            )
        }
    }

    /**
     * Not used on this screen; home lists arrive through onHomeDataLoaded instead.
     */
    override fun onBusinessListLoaded(businessListData: List<BusinessModel>) = Unit
    override fun onCampaignListLoaded(campaignListData: List<BusinessCampaignItem>) = Unit

    /**
     * Publishes the refer data to the view model, where the refer observer renders it, and then
     * shows at most one Remote Config popup. The daily popup wins over breaking news, so both can
     * never open from one call.
     */
    override fun onReferDataLoaded(refer: ReferModel) {
        // If the fragment is not visible, nothing happens: neither the view model nor any popup is
        // touched.
        if (!isVisible) return
        viewModel.refer.value = refer

        // True when the popup is valid and differs from the one stored under the given key.
        fun isUnseen(model: NewUpdateModel, key: String): Boolean {
            val isExpired = AppUtils.isExpired(model.expire)
            if (model.id.isNullOrEmpty() || isExpired) return false
            // Mode 0 is Context.MODE_PRIVATE. Assigning PrefsManager.preferences keeps that shared
            // holder pointing at the same file as the code below.
            val prefs = requireContext().getSharedPreferences("DaaliPrefs", 0)
            PrefsManager.preferences = prefs
            // A key that was never written returns the default, which differs from any non-empty
            // id, so a first popup always counts as unseen.
            val lastShownId = prefs?.getString(key, "") ?: "0"
            return lastShownId != model.id
        }
        // "follow" popups are gated by AppPrefs.shouldShowPopup and are not recorded here. Every
        // other type stores its id after showing, so each id is shown once.
        fun showUpdate(model: NewUpdateModel, type: String, key: String) {
            // Defaults to true, so non-follow popups depend only on visibility.
            var shouldShow = true
            if (model.type == "follow") {
                shouldShow = AppPrefs.shouldShowPopup(requireContext(), model.id.orEmpty())
            }
            // Visibility is checked again because this runs after JSON parsing and preference
            // reads.
            if (isVisible && shouldShow) {
                // Kept in updateDialog so that onResult can dismiss this exact dialog and read its
                // model's url. Passing this makes the fragment the dialog's result callback.
                updateDialog = NewUpdateDialog(requireContext(), type, model, this).also { it.show() }
                if (model.type != "follow") {
                    val prefs = requireContext().getSharedPreferences("DaaliPrefs", 0)
                    PrefsManager.preferences = prefs
                    // apply() writes asynchronously. The in-memory value updates at once, so an
                    // immediate second isUnseen call already sees the new id.
                    prefs?.edit()?.putString(key, model.id.orEmpty())?.apply()
                }
            }
        }
        // Reads whatever Remote Config values are currently active. A missing boolean key reads as
        // false, so no popup is attempted.
        val remote = FirebaseRemoteConfig.getInstance()
        if (remote.getBoolean("have_new_update")) {
            // The popup is described as JSON in a Remote Config string and mapped onto
            // NewUpdateModel by Gson.
            val dailyPopModel = Gson().fromJson(remote.getString("daily_pop_model"), NewUpdateModel::class.java)
            if (isUnseen(dailyPopModel, "viewed_popup_id")) {
                showUpdate(dailyPopModel, "daily_pop", "viewed_popup_id")
                // Returning here defers breaking news to a later onReferDataLoaded call, keeping
                // at most one dialog open.
                return
            }
        }
        // getInstance returns the same singleton, so this reads the same active config as above.
        val breakingRemote = FirebaseRemoteConfig.getInstance()
        if (breakingRemote.getBoolean("have_breaking_news")) {
            val breakingNewsModel =
                Gson().fromJson(breakingRemote.getString("breaking_news_model"), NewUpdateModel::class.java)
            if (isUnseen(breakingNewsModel, "breaking_news_id")) {
                showUpdate(breakingNewsModel, "breaking_news", "breaking_news_id")
            }
        }
    }

    /**
     * The presenter's view must be set before any query, because each query reads view.context()
     * and view.canShowError().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From here on, presenter results are delivered to this fragment's BusinessCallback
        // methods.
        val root = (presenter as HomePresenter)
        root.view = this
        // Logs a standard screen_view event so analytics attribute the dashboard to fixed screen
        // name and class strings.
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "screen_view",
            bundleOf(
                "screen_name" to "dashboard_view",
                "screen_class" to "main_fragment"
            )
        )
        // A missing key defaults to true. If the fragment has no arguments Bundle at all, the
        // result is null, the comparison with true fails and the location fetch is skipped.
        val shouldFetchData = arguments?.getBoolean("fetch_data", true)
        if (shouldFetchData == true) {
            fetchLocationData()
        }
        // Offline, the query is skipped. The no-connection message appears only when the view
        // allows errors.
        if (NetworkUtils.isConnected(root.view.context())) {
            val token = AppUtils.getAuthToken(root.view.context())
            root.userDataSource.queryUserName(ProviderSearchAction(root, token))
        } else if (root.view.canShowError()) NetworkUtils.showNoConnection(root.view.context())

        // The same presenter instance again, used for the partner reports query with the same
        // connectivity rule.
        val selected = (presenter as HomePresenter)
        if (NetworkUtils.isConnected(selected.view.context())) {
            val token = AppUtils.getAuthToken(selected.view.context())
            selected.userDataSource.queryUserName(PartnerReportsFunction(selected, token))
        } else if (selected.view.canShowError()) NetworkUtils.showNoConnection(selected.view.context())
    }

    /**
     * Builds FragmentMainBinding by hand: each id is looked up and wrapped in the binding types. A
     * missing id throws NullPointerException naming the resource, and a view of the wrong class
     * throws ClassCastException at its cast.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        // findChildViewById searches beneath the given root. Nested bindings such as card,
        // layoutInviteIn and layoutLuckySpin search from their own container.
        val appBar = ViewBindings.findChildViewById<View>(view, R.id.appbar)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.appbar)}"
            )
        // The profile header exposes profile layout, image, points text, search, map button and
        // email warning, all used in onViewCreated.
        val appBarBinding = ProfileHeaderBinding.bind(appBar)
        // Casting with a nullable type lets a missing view fall through to the elvis throw instead
        // of failing in the cast.
        val card = ViewBindings.findChildViewById<View>(view, R.id.card) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.card)}"
            )
        // The card view serves both as root and as layoutLinkCard, so the profile observer's
        // visibility toggle on layoutLinkCard hides the whole card.
        val cardBinding = CardBinding(
            layoutLinkCard = card,
            root = card,
            chooseBank = ViewBindings.findChildViewById<View>(card, R.id.txtChooseBank) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${card.resources.getResourceName(R.id.txtChooseBank)}"
                ),
            connectBank = ViewBindings.findChildViewById<View>(card, R.id.txtConnectBank) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${card.resources.getResourceName(R.id.txtConnectBank)}"
                ),
            title = ViewBindings.findChildViewById<View>(card, R.id.txtLinkAccount) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${card.resources.getResourceName(R.id.txtLinkAccount)}"
                ),
            startEarning = ViewBindings.findChildViewById<View>(card, R.id.txtStartEarning) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${card.resources.getResourceName(R.id.txtStartEarning)}"
                ),
        )

        // Wrapped in ContainerBinding below; the profile observer treats its btnActivateAccount as
        // a LinearLayout.
        val layoutActiveAccount = ViewBindings.findChildViewById<View>(view, R.id.layoutActiveAccount) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.layoutActiveAccount)}"
            )
        val layoutBusinessList = ViewBindings.findChildViewById<View>(view, R.id.layoutBusinessList) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.layoutBusinessList)}"
            )
        val layoutCampaign = ViewBindings.findChildViewById<View>(view, R.id.layoutCampaign) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.layoutCampaign)}"
            )
        val layoutClickToEarnList = ViewBindings.findChildViewById<View>(view, R.id.layoutClickToEarnList) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.layoutClickToEarnList)}"
            )
        val layoutGiftCard = ViewBindings.findChildViewById<View>(view, R.id.layoutGiftCard) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.layoutGiftCard)}"
            )
        // Looked up as a plain View and then cast to LinearLayout in FormBinding. A different view
        // type throws ClassCastException there.
        val layoutInviteIn = ViewBindings.findChildViewById<View>(view, R.id.layoutInviteIn)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.layoutInviteIn)}"
            )
        // inputLayout is the refer code TextView. The refer observer writes the code into it and
        // makes it open the main screen on click.
        val layoutInviteInBind = FormBinding(
            root = layoutInviteIn as LinearLayout,
            button = ViewBindings.findChildViewById<View>(layoutInviteIn, R.id.btnShare) as Button?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${layoutInviteIn.resources.getResourceName(R.id.btnShare)}"
                ),
            layoutInvite = layoutInviteIn,
            txtInfo = ViewBindings.findChildViewById<View>(layoutInviteIn, R.id.txtInfo) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${layoutInviteIn.resources.getResourceName(R.id.txtInfo)}"
                ),
            inputLayout = ViewBindings.findChildViewById<View>(layoutInviteIn, R.id.txtReferCode) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${layoutInviteIn.resources.getResourceName(R.id.txtReferCode)}"
                ),
        )
        val layoutLuckySpin = ViewBindings.findChildViewById<View>(view, R.id.layoutLuckySpin) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.layoutLuckySpin)}"
            )
        // The container is passed twice, as root and as the view later used as btnLuckySpin, which
        // is why the spin click listener casts it to ConstraintLayout.
        val layoutLuckySpinBinding = CardListBinding(
            layoutLuckySpin,
            layoutLuckySpin,
            ViewBindings.findChildViewById<View>(layoutLuckySpin, R.id.imageView2) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${layoutLuckySpin.resources.getResourceName(R.id.imageView2)}"
                ),
            ViewBindings.findChildViewById<View>(layoutLuckySpin, R.id.textView2) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${layoutLuckySpin.resources.getResourceName(R.id.textView2)}"
                ),
            ViewBindings.findChildViewById<View>(layoutLuckySpin, R.id.textView3) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${layoutLuckySpin.resources.getResourceName(R.id.textView3)}"
                ),
            2,
        )
        // The RecyclerViews are stored bare. Each receives its adapter and layout manager only
        // when its data arrives.
        val rvBusinessList = ViewBindings.findChildViewById<View>(view, R.id.rvBusinessList) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.rvBusinessList)}"
            )
        val rvCampaignList = ViewBindings.findChildViewById<View>(view, R.id.rvCampaignList) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.rvCampaignList)}"
            )
        val rvClickToEarn = ViewBindings.findChildViewById<View>(view, R.id.rvClickToEarn) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.rvClickToEarn)}"
            )
        val rvGiftCardList = ViewBindings.findChildViewById<View>(view, R.id.rvGiftCardList) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.rvGiftCardList)}"
            )
        val rvGiftCardReports = ViewBindings.findChildViewById<View>(view, R.id.rvGiftCardReports) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.rvGiftCardReports)}"
            )
        // The refresh gesture is wired in onViewCreated to listener.requestRefresh.
        val swipeRefreshLayout = ViewBindings.findChildViewById<View>(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.swipeRefreshLayout)}"
            )
        val txtBuyGiftCardAndEarn = ViewBindings.findChildViewById<View>(view, R.id.txtBuyGiftCardAndEarn) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.txtBuyGiftCardAndEarn)}"
            )
        val txtClickToEarn = ViewBindings.findChildViewById<View>(view, R.id.txtClickToEarn) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.txtClickToEarn)}"
            )
        val txtFeatured = ViewBindings.findChildViewById<View>(view, R.id.txtFeatured) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.txtFeatured)}"
            )
        val txtShopToEarn = ViewBindings.findChildViewById<View>(view, R.id.txtShopToEarn) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.txtShopToEarn)}"
            )
        val txtViewAllBusiness = ViewBindings.findChildViewById<View>(view, R.id.txtViewAllBusiness) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.txtViewAllBusiness)}"
            )
        val txtViewAllCampaign = ViewBindings.findChildViewById<View>(view, R.id.txtViewAllCampaign) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.txtViewAllCampaign)}"
            )
        val txtViewAllClickToEarn = ViewBindings.findChildViewById<View>(view, R.id.txtViewAllClickToEarn) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.txtViewAllClickToEarn)}"
            )
        val txtViewAllGiftCard = ViewBindings.findChildViewById<View>(view, R.id.txtViewAllGiftCard) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.txtViewAllGiftCard)}"
            )
        // The root inflated from fragment_main must be a CoordinatorLayout for this cast to pass.
        binding = FragmentMainBinding(
            root = view as CoordinatorLayout,
            appbar = appBarBinding,
            card = cardBinding,
            layoutActiveAccount = ContainerBinding(layoutActiveAccount, layoutActiveAccount, 1),
            layoutBusinessList = layoutBusinessList,
            layoutCampaign = layoutCampaign,
            layoutClickToEarnList = layoutClickToEarnList,
            layoutGiftCard = layoutGiftCard,
            layoutInviteIn = layoutInviteInBind,
            layoutLuckySpin = layoutLuckySpinBinding,
            rvBusinessList = rvBusinessList,
            rvCampaignList = rvCampaignList,
            rvClickToEarn = rvClickToEarn,
            rvGiftCardList = rvGiftCardList,
            rvGiftCardReports = rvGiftCardReports,
            swipeRefreshLayout = swipeRefreshLayout,
            txtBuyGiftCardAndEarn = txtBuyGiftCardAndEarn,
            txtClickToEarn = txtClickToEarn,
            txtFeatured = txtFeatured,
            txtShopToEarn = txtShopToEarn,
            txtViewAllBusiness = txtViewAllBusiness,
            txtViewAllCampaign = txtViewAllCampaign,
            txtViewAllClickToEarn = txtViewAllClickToEarn,
            txtViewAllGiftCard = txtViewAllGiftCard
        )
        // binding was assigned on the previous statement, so the !! cannot throw here.
        return binding!!.root
    }

    /**
     * Applies favourite changes recorded under "business_fallowed" and "gift_card_fallowed" while
     * another screen was in front. If the matching list is not loaded yet, the key is left in
     * place and retried on the next resume. Example: the key holds "b7" and the list is [A(b3),
     * B(b7)]; B's flag flips, row 1 refreshes, and the key is reset so the flip happens once.
     */
    override fun onResume() {
        super.onResume()
        val businessPrefs = requireContext().getSharedPreferences("DaaliPrefs", 0)
        PrefsManager.preferences = businessPrefs
        // A missing key or a null preferences object both yield an empty id, which skips the
        // business block.
        val businessId = businessPrefs?.getString("business_fallowed", "") ?: ""
        val giftCardPrefs = requireContext().getSharedPreferences("DaaliPrefs", 0)
        PrefsManager.preferences = giftCardPrefs
        val giftCardId = giftCardPrefs?.getString("gift_card_fallowed", "") ?: ""

        if (businessId.isNotEmpty()) {
            viewModel.businesses.value?.let { businessList ->
                businessList.forEach {
                    // Non-BusinessModel entries are skipped, and every entry with the matching id
                    // is flipped.
                    if (it is BusinessModel && businessId == it.businessId) {
                        it.isFavourite = !it.isFavourite
                        // indexOf returns the first equal element's position, which is the adapter
                        // row to redraw.
                        businessAdapter.notifyItemChanged(businessList.indexOf(it))
                    }
                }
                val prefs = requireContext().getSharedPreferences("DaaliPrefs", 0)
                PrefsManager.preferences = prefs
                // Cleared only after the loop, so a resume with a loaded list consumes the pending
                // change exactly once.
                prefs?.edit()?.putString("business_fallowed", "")?.apply()
            }
        }
        if (giftCardId.isNotEmpty()) {
            viewModel.giftCards.value?.let { giftCardList ->
                giftCardList.forEach {
                    // Same rule for gift cards, against the view model's giftCards list and
                    // giftCardRecyclerAdapter.
                    if (it is InstantGiftCardModel && giftCardId == it.giftCardId) {
                        it.isFavourite = !it.isFavourite
                        giftCardRecyclerAdapter.notifyItemChanged(giftCardList.indexOf(it))
                    }
                }
                val prefs = requireContext().getSharedPreferences("DaaliPrefs", 0)
                PrefsManager.preferences = prefs
                // Reset after applying, so repeated resumes do not flip the flag back.
                prefs?.edit()?.putString("gift_card_fallowed", "")?.apply()
            }
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are registered
     * afresh on the next view. LiveData then redelivers the latest value to each one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With nested scrolling off, these horizontal lists do not take part in the parent's
        // coordinated scrolling.
        binding?.rvBusinessList?.isNestedScrollingEnabled = false
        binding?.rvGiftCardList?.isNestedScrollingEnabled = false
        viewModel.businesses.observe(viewLifecycleOwner) {
            viewModel.businesses.value?.let { businessList ->
                val binding = binding ?: return@observe
                // An empty list hides both the section header and its RecyclerView. A non-empty
                // list re-shows the section and installs a fresh layout manager and the adapter.
                if (businessList.isEmpty()) {
                    ViewUtils.gone(binding.layoutBusinessList)
                    ViewUtils.gone(binding.rvBusinessList)
                } else {
                    ViewUtils.show(binding.layoutBusinessList)
                    businessAdapter.horizontal = true
                    // The adapter receives the list object itself through the cast, not a
                    // converted copy.
                    businessAdapter.items = businessList as MutableList<Any>
                    // Item clicks from this adapter come back to this fragment's callback methods,
                    // such as onBusinessClick.
                    businessAdapter.callback = this
                    binding.rvBusinessList.layoutManager = LinearLayoutManager(
                        requireContext(), LinearLayoutManager.HORIZONTAL, false
                    )
                    binding.rvBusinessList.adapter = businessAdapter
                }
            }
        }
        viewModel.clickToEarn.observe(viewLifecycleOwner) {
            viewModel.clickToEarn.value?.let {
                val binding = binding ?: return@observe
                if (it.isEmpty()) {
                    ViewUtils.gone(binding.layoutClickToEarnList)
                    ViewUtils.gone(binding.rvClickToEarn)
                } else {
                    ViewUtils.show(binding.layoutClickToEarnList)
                    clickToEarnAdapter.horizontal = true
                    clickToEarnAdapter.items = it as MutableList<Any>
                    clickToEarnAdapter.callback = this
                    // Span count 2 with horizontal orientation gives two rows that scroll
                    // sideways; campaigns and gift cards use the same grid.
                    binding.rvClickToEarn.layoutManager =
                        GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
                    binding.rvClickToEarn.adapter = clickToEarnAdapter
                }
            }
        }
        viewModel.campaigns.observe(viewLifecycleOwner) {
            viewModel.campaigns.value?.let {
                val binding = binding ?: return@observe
                if (it.isEmpty()) {
                    ViewUtils.gone(binding.layoutCampaign)
                    ViewUtils.gone(binding.rvCampaignList)
                } else {
                    ViewUtils.show(binding.layoutCampaign)
                    campaignAdapter.horizontal = true
                    // Campaign clicks reach onCampaignClick, which indexes the view model's
                    // campaigns list by the same position.
                    campaignAdapter.items = it as MutableList<Any>
                    campaignAdapter.callback = this
                    binding.rvCampaignList.layoutManager =
                        GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
                    binding.rvCampaignList.adapter = campaignAdapter
                }
            }
        }
        viewModel.giftCards.observe(viewLifecycleOwner) {
            viewModel.giftCards.value?.let {
                val binding = binding ?: return@observe
                if (it.isEmpty()) {
                    ViewUtils.gone(binding.layoutGiftCard)
                    ViewUtils.gone(binding.rvGiftCardList)
                } else {
                    ViewUtils.show(binding.layoutGiftCard)
                    giftCardRecyclerAdapter.horizontal = true
                    // Positions from this adapter are resolved against viewModel.giftCards in
                    // onInstantGiftCardClick.
                    giftCardRecyclerAdapter.items = it as MutableList<Any>
                    giftCardRecyclerAdapter.callback = this
                    binding.rvGiftCardList.layoutManager =
                        GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
                    binding.rvGiftCardList.adapter = giftCardRecyclerAdapter
                }
            }
        }

        viewModel.profile.observe(viewLifecycleOwner) {
            // Skipped while the fragment is not visible. LiveData keeps the value, so it is
            // applied when the observer runs again after the view is recreated.
            if (!isVisible) return@observe
            val profile = viewModel.profile.value ?: return@observe
            val points = profile.accountCount
            val active = profile.activeAccountCount
            val userImage = profile.image

            binding?.let {
                // The notification count decides the border drawn around the profile header.
                ViewUtils.setBorderBackground(profile.notificationCount, it.appbar.layoutProfile)
                // Example: accountCount 0 shows the link card and hides the activate button.
                // Counts 3 and 0 hide the card and show the button. Counts 3 and 2 hide both.
                val isNoAccount = points <= 0
                val isActive = points > 0 && active <= 0
                ViewUtils.setVisible(it.card.layoutLinkCard, isNoAccount)
                ViewUtils.setVisible(it.layoutActiveAccount.btnActivateAccount as LinearLayout, isActive)
                // An empty image string leaves whatever image is already shown.
                if (userImage.isNotEmpty()) {
                    it.appbar.imgUserImage.loadCircleImage(userImage)
                }
                // The email warning is visible exactly when email_verify is false.
                AppUtils.setVisible(it.appbar.btnEmailWarning, !profile.email_verify)
            }
        }
        viewModel.balance.observe(viewLifecycleOwner) {
            if (!isVisible) return@observe
            val balanceState = viewModel.balance.value ?: return@observe
            val userPoints = balanceState.totalBalance
            // An empty balance string counts as 0.0. For example, "1250.5" goes to
            // formatPoints(1250.5, 0), while "0" or a negative value shows the literal "0".
            val points = if (userPoints.isEmpty()) 0.0 else userPoints.toDouble()
            val formattedPoint = if (points > 0) formatPoints(points, 0) else "0"
            binding?.appbar?.pointText?.text = formattedPoint
        }
        viewModel.businessesTotalCount.observe(viewLifecycleOwner) {
            // Null or 0 shows the bare "view all" label; 12 shows "view all (12)". The same rule
            // repeats for the other three sections.
            val viewAll = if (viewModel.businessesTotalCount.value != null) {
                if (viewModel.businessesTotalCount.value == 0) getString(R.string.view_all)
                else getString(R.string.view_all) + " (${viewModel.businessesTotalCount.value.toString()})"
            } else getString(R.string.view_all)
            binding?.txtViewAllBusiness?.text = viewAll
        }
        // Follows the business rule, for the click-to-earn total.
        viewModel.clickToEarnTotalCount.observe(viewLifecycleOwner) {
            val viewAll = if (viewModel.clickToEarnTotalCount.value != null) {
                if (viewModel.clickToEarnTotalCount.value == 0) getString(R.string.view_all)
                else getString(R.string.view_all) + " (${viewModel.clickToEarnTotalCount.value.toString()})"
            } else getString(R.string.view_all)
            binding?.txtViewAllClickToEarn?.text = viewAll
        }
        // Follows the business rule, for the campaign total.
        viewModel.campaignTotalCount.observe(viewLifecycleOwner) {
            val viewAll = if (viewModel.campaignTotalCount.value != null) {
                if (viewModel.campaignTotalCount.value == 0) getString(R.string.view_all)
                else getString(R.string.view_all) + " (${viewModel.campaignTotalCount.value.toString()})"
            } else getString(R.string.view_all)
            binding?.txtViewAllCampaign?.text = viewAll
        }
        // Follows the business rule, for the gift card total.
        viewModel.giftCardTotalCount.observe(viewLifecycleOwner) {
            val viewAll = if (viewModel.giftCardTotalCount.value != null) {
                if (viewModel.giftCardTotalCount.value == 0) getString(R.string.view_all)
                else getString(R.string.view_all) + " (${viewModel.giftCardTotalCount.value.toString()})"
            } else getString(R.string.view_all)
            binding?.txtViewAllGiftCard?.text = viewAll
        }
        // Renders refer data written by onReferDataLoaded: it shows the code and the invite block,
        // sets the point text and wires the two invite clicks. It is skipped while not visible.
        viewModel.refer.observe(viewLifecycleOwner) {
            if (!isVisible) return@observe
            val refer = viewModel.refer.value ?: return@observe
            binding?.layoutInviteIn?.let {
                (it.inputLayout as TextView).text = refer.referCode
                // The invite block is shown only once refer data exists.
                val inviteLayout = it.layoutInvite as LinearLayout
                ViewUtils.show(inviteLayout)
            }
            // With no referPoint, txtInfo keeps its previous text.
            refer.referPoint?.let {
                binding?.layoutInviteIn?.txtInfo?.let { referText ->
                    referText.setReferText(it)
                }
            }
            binding?.layoutInviteIn?.let {
                (it.inputLayout as TextView).setOnClickListener {
                    // Tapping the refer code opens the main host on tab 3, the same target as the
                    // gift card section.
                    app.ui2.HostScreen.openMain(requireContext(), targetTab = 3, intentFactory = app.ui2.AppIntentFactory)
                }
                it.button.setOnClickListener {
                    // An empty id is passed as the gift card id, as in the header's map and
                    // profile clicks.
                    startActivity(
                        InstantGiftCardActivity.IntentFactory.createIntent(
                            requireContext(), ""
                        )
                    )
                }
            }
        }

        // Read once per view creation, so Remote Config values activated later appear only when
        // the view is rebuilt.
        val remote = FirebaseRemoteConfig.getInstance()
        val pageAction = remote.getString("setting_page_action")
        // The JSON string is parsed into SettingPageAction; its dailySpin flag decides whether the
        // lucky spin block shows.
        val dataModel = Gson().fromJson(pageAction, SettingPageAction::class.java)

        binding?.let {
            ViewUtils.setVisible(it.layoutLuckySpin.btnLuckySpin, dataModel.dailySpin)
            // Section titles and card texts come from Remote Config strings instead of local
            // resources.
            it.card.title.text = remote.getString("never_miss_a_reward")
            it.card.chooseBank.text = remote.getString("choose_your_banks")
            it.card.connectBank.text = remote.getString("connect_accounts")
            it.card.startEarning.text = remote.getString("start_earning_rewards")
            it.txtBuyGiftCardAndEarn.text = remote.getString("buy_gift_card_and_earn")
            it.txtClickToEarn.text = remote.getString("click_to_earn")
            it.txtShopToEarn.text = remote.getString("shop_to_earn")
            it.txtFeatured.text = remote.getString("featured")

            // Each section title opens the same tab as its "view all" link below: gift cards 3,
            // click-to-earn 11, shop 1, featured 2. Change them in pairs.
            it.txtBuyGiftCardAndEarn.setOnClickListener {
                app.ui2.HostScreen.openMain(requireContext(), targetTab = 3, intentFactory = app.ui2.AppIntentFactory)
            }
            it.txtClickToEarn.setOnClickListener {
                app.ui2.HostScreen.openMain(requireContext(), targetTab = 11, intentFactory = app.ui2.AppIntentFactory)
            }
            it.txtShopToEarn.setOnClickListener {
                app.ui2.HostScreen.openMain(requireContext(), targetTab = 1, intentFactory = app.ui2.AppIntentFactory)
            }
            it.txtFeatured.setOnClickListener {
                app.ui2.HostScreen.openMain(requireContext(), targetTab = 2, intentFactory = app.ui2.AppIntentFactory)
            }
        }


        binding?.let {
            // The map button and the profile area both open InstantGiftCardActivity with an empty
            // id.
            it.appbar.mapButton.setOnClickListener {
                startActivity(
                    InstantGiftCardActivity.IntentFactory.createIntent(
                        requireContext(), ""
                    )
                )
            }
            it.appbar.layoutProfile.setOnClickListener {
                startActivity(
                    InstantGiftCardActivity.IntentFactory.createIntent(
                        requireContext(), ""
                    )
                )
            }
            it.txtViewAllBusiness.setOnClickListener {
                app.ui2.HostScreen.openMain(requireContext(), targetTab = 1, intentFactory = app.ui2.AppIntentFactory)
            }
            it.txtViewAllClickToEarn.setOnClickListener {
                app.ui2.HostScreen.openMain(requireContext(), targetTab = 11, intentFactory = app.ui2.AppIntentFactory)
            }
            it.txtViewAllGiftCard.setOnClickListener {
                app.ui2.HostScreen.openMain(requireContext(), targetTab = 3, intentFactory = app.ui2.AppIntentFactory)
            }
            it.txtViewAllCampaign.setOnClickListener {
                app.ui2.HostScreen.openMain(requireContext(), targetTab = 2, intentFactory = app.ui2.AppIntentFactory)
            }
            it.appbar.searchText.setOnClickListener {
                // Logs the search click before opening search, so the event is recorded even if
                // navigation fails.
                AnalyticsLogger.logEvent(
                    "value", "search_click", FirebaseAnalytics.getInstance(requireContext()), "main_fragment"
                )
                app.ui2.HostScreen.openSearch(requireContext(), intentFactory = app.ui2.AppIntentFactory)
            }
            it.appbar.pointText.setOnClickListener {
                // Tapping the points opens the wallet, the same target as the activate-account
                // button.
                startActivity(
                    FragmentContainerActivity.IntentFactory.createWalletIntent(
                        requireContext(), -1.0
                    )
                )
            }
            // Only the refresh request is sent here; this code does not stop the spinner.
            it.swipeRefreshLayout.setOnRefreshListener { listener.requestRefresh() }

            it.card.layoutLinkCard.setOnClickListener {
                // The link card opens tab 3, like the refer code and gift card section.
                app.ui2.HostScreen.openMain(requireContext(), targetTab = 3, intentFactory = app.ui2.AppIntentFactory)
            }
            (it.layoutActiveAccount.btnActivateAccount as LinearLayout).setOnClickListener {
                startActivity(
                    FragmentContainerActivity.IntentFactory.createWalletIntent(
                        requireContext(), -1.0
                    )
                )
            }
            (it.layoutLuckySpin.btnLuckySpin as ConstraintLayout).setOnClickListener {
                // Logs the spin click before starting LuckyWheelActivity.
                AnalyticsLogger.logEvent(
                    "value", "spin_click", FirebaseAnalytics.getInstance(requireContext()), "mainFragment2"
                )
                startActivity(
                    LuckyWheelActivity.LaunchIntentFactory.createIntent(
                        requireContext()
                    )
                )
            }
        }
    }

    /**
     * Also called from onCreate. It reads the last stored location and does nothing while a
     * request is already marked loading.
     */
    fun fetchLocationData() {
        if (isLoading) return
        val location = PrefsManager.getLastLocation(requireContext())
        val lat = location.latitude
        val lng = location.longitude
        val selected = (presenter as HomePresenter)
        if (NetworkUtils.isConnected(selected.view.context())) {
            // Progress and loading are set before the query, so a second call returns at the
            // isLoading guard. Offline, neither is changed and only the connection message may
            // appear.
            selected.view.showProgress(true)
            selected.view.setLoading(true)
            val token = AppUtils.getAuthToken(selected.view.context())
            // The location query carries lat, lng and the token; its result arrives in
            // onHomeDataLoaded.
            selected.userDataSource.queryUserName(LocationSearchAction(selected, lat, lng, token))
        } else if (selected.view.canShowError()) NetworkUtils.showNoConnection(selected.view.context())
    }

    /**
     * Each assignment triggers its own observer, so lists render before their counts. LiveData's
     * value setter must run on the main thread.
     */
    override fun onHomeDataLoaded(businessData: HomeDataModel) {
        viewModel.businesses.value = businessData.businessesList
        viewModel.clickToEarn.value = businessData.clickToEarnList
        viewModel.campaigns.value = businessData.campaignList
        viewModel.giftCards.value = businessData.giftCardList
        viewModel.businessesTotalCount.value = businessData.businessesTotalCount
        viewModel.clickToEarnTotalCount.value = businessData.clickToEarnTotalCount
        viewModel.campaignTotalCount.value = businessData.campaignTotalCount
        // The source field is read under its existing name, giftCartTotalCount.
        viewModel.giftCardTotalCount.value = businessData.giftCartTotalCount
    }

    /**
     * The position indexes viewModel.giftCards. Entries that are not InstantGiftCardModel open
     * nothing, but the click is still logged.
     */
    override fun onInstantGiftCardClick(position: Int) {
        viewModel.giftCards.value?.let {
            // The type check keeps the activity launch to real gift card entries.
            if (it[position] is InstantGiftCardModel) {
                val model = it[position] as InstantGiftCardModel
                startActivity(
                    InstantGiftCardActivity.IntentFactory.createIntent(
                        requireContext(), model.giftCardId
                    )
                )
            }
            // Logged only when the list is loaded, because it sits inside the let.
            AnalyticsLogger.logEvent(
                "value", "instant_gift_card_click",
                FirebaseAnalytics.getInstance(requireContext()), "instant_gift_card_view"
            )
        }
    }

    /**
     * Handles clicks from reportAdapter, whose positions match giftCardBoostList. Before any
     * report has loaded, the click is ignored and nothing is logged.
     */
    override fun onGiftCardClick(position: Int) {
        if (::giftCardBoostList.isInitialized) {
            giftCardBoostList[position].let {
                if (it is InstantGiftCardModel) {
                    startActivity(
                        InstantGiftCardActivity.IntentFactory.createIntent(
                            requireContext(), it.giftCardId
                        )
                    )
                }
            }
            AnalyticsLogger.logEvent(
                "value", "instant_gift_card_click",
                FirebaseAnalytics.getInstance(requireContext()), "instant_gift_card_view"
            )
        }
    }

    /**
     * The favourite toggle is sent as 1 or 0 to GiftFollowAction. Offline, nothing is sent and the
     * local state is left to the caller.
     */
    override fun onGiftCardFavouriteToggle(giftCardId: String, shouldFavourite: Boolean) {
        val homePresenter = (presenter as HomePresenter)
        if (NetworkUtils.isConnected(homePresenter.view.context())) {
            val token = AppUtils.getAuthToken(homePresenter.view.context())
            homePresenter.userDataSource.queryUserName(
                GiftFollowAction(
                    giftCardId, if (shouldFavourite) 1 else 0, homePresenter, token
                )
            )
        } else if (homePresenter.view.canShowError()) NetworkUtils.showNoConnection(homePresenter.view.context())
    }

    /**
     * Opens CampaignDetailsDialog for CampaignModel entries only; a click before campaigns load
     * does nothing.
     */
    override fun onCampaignClick(position: Int) {
        viewModel.campaigns.value?.let {
            if (it[position] is CampaignModel) {
                val model = it[position] as CampaignModel
                CampaignDetailsDialog(requireActivity(), model).show()
            }
        }
    }

    /**
     * Opens details only while visible, but the analytics event is logged in every case.
     */
    override fun onBusinessClick(businessId: String, showPoints: Boolean) {
        if (isVisible) {
            startActivity(
                BusinessDetailsActivity.IntentFactory.createIntent(
                    requireContext(), businessId, true, showPoints
                )
            )
        }
        AnalyticsLogger.logEvent(
            "value", "business_click",
            FirebaseAnalytics.getInstance(requireContext()), "business_view"
        )
    }

    /**
     * Ignored when not visible or when the report list is null or empty, so the previous list
     * stays.
     */
    override fun onGiftCardReportLoaded(giftCardData: GiftCardReportModel) {
        if (!isVisible) return
        val giftCardReport = giftCardData.giftCard
        if (giftCardReport.isNullOrEmpty()) return
        // Assigning this field enables onGiftCardClick. reportAdapter gets the same list, so both
        // share positions.
        giftCardBoostList = giftCardData.giftCard as MutableList<Any>
        reportAdapter.items = giftCardBoostList
        reportAdapter.callback = this
        // The layout manager and adapter are attached only after the first non-empty report.
        binding?.rvGiftCardReports?.let {
            it.layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            it.adapter = reportAdapter
        }
    }

    /**
     * An expired session is handed to the host listener, which signs out.
     */
    override fun onSessionExpired() {
        listener.signOut()
    }

    /** The update dialog on show, which its buttons close (onResult). */
    private var updateDialog: NewUpdateDialog? = null

    /** The update dialog's buttons: OK (3) opens the update's link, cancel (2) only closes it. */
    override fun onResult(result: Int) {
        // Results that arrive after the dialog has been cleared are ignored.
        val dialog = updateDialog ?: return
        dialog.dismiss()
        // Cleared before any link opens, so a repeated result does nothing.
        updateDialog = null
        val url = dialog.model.url
        // With a null or empty url, OK only closes the dialog.
        if (result == 3 && !url.isNullOrEmpty()) app.common.openCustomTab(requireActivity(), url)
    }

    /**
     * Messages are forwarded to the host listener instead of being shown here.
     */
    override fun showMessage(message: String) {
        listener.showMessage(message)
    }

    /**
     * Not used on this screen.
     */
    override fun onItemsLoaded(list: ArrayList<Any>) = Unit

    /**
     * Not used on this screen.
     */
    override fun onCountLoaded(count: Int) = Unit

    /**
     * Not used on this screen.
     */
    override fun onPaginationLoaded(pagination: Pagination) = Unit

    /**
     * Releasing the binding before super.onDestroyView lets the old views be released. Callbacks
     * that arrive afterwards find it null and skip view work.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
