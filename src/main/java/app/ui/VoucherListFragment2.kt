/*
 * A voucher dashboard screen that shows four horizontal lists (popular vouchers, experiences, the
 * user's goals and best-deal business vouchers) under a profile header with the points balance.
 * onCreate registers the fragment as the presenter's view. onViewCreated, pull-to-refresh and
 * onResume (when the "view_refresh" flag is set) then call checkLocationPermission on the
 * presenter. List data reaches the screen through showVouchers, which copies it into
 * fragment-owned lists and attaches the injected adapters. Item taps come back as positions that
 * index into those same lists. The reward built from the shared balance LiveData is handed to the
 * adapters, and selectedGoalPosition links confirmRemoveGoal to onGoalRemoved.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentVoucherListBinding
import app.binding.ProfileHeaderBinding
import app.callback.GiftCardCallback
import app.common.loadCircleImage
import app.support.gone
import app.support.AppUtils.Companion.setBorderBackground
import app.support.setVisible
import app.support.show
import app.presenter.GoalDeleteLambda
import app.presenter.LocationPermissionPresenter
import com.obroren.daali.database.rewards.RewardDb
import app.util.AppUtils
import app.ui.adapter.GiftVoucherAdapter
import app.ui.adapter.GiftVoucherAdapter2
import app.ui.adapter.GoalAdapter
import app.ui.adapter.VoucherListAdapter
import app.viewmodel.CardViewModel
import app.common.formatPoints
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.model.BusinessVoucherModel
import com.obroren.daali.model.GiftVoucherModel
import com.obroren.daali.model.RewardModel
import com.obroren.daali.model.UserGoalModel
import com.obroren.daali.ui.activity.CheckoutVoucherActivity
import com.obroren.daali.ui.activity.GiftVoucherDetailsActivity
import com.obroren.daali.ui.activity.ViewDetailsActivity
import javax.inject.Inject
import app.callback.BackPressedCallback
import app.callback.WalletListener
import app.contract.VoucherListPresenter
import app.prefs.DaaliPrefs
import app.support.NetworkUtils

class VoucherListFragment2 : HiltFragmentEight(), GiftCardCallback {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through binding?. so
     * calls that arrive after the view is destroyed change nothing on screen.
     */
    var binding: FragmentVoucherListBinding? = null

    /**
     * Casts the injected presenter to LocationPermissionPresenter, as onCreate, onResume,
     * onViewCreated and confirmRemoveGoal also do, so an injected presenter of another type throws
     * ClassCastException here.
     */
    override fun onRefresh() {
        (presenter as LocationPermissionPresenter).checkLocationPermission()
    }

    override fun onDestroyView() {

        // Cleared before super so the fragment keeps no references to the destroyed view
        // hierarchy.
        binding = null

        super.onDestroyView()
    }

    /**
     * Gson turns a null reward into the JSON text "null", so the details screen can receive that
     * before the first balance arrives; action is 0 from the profile and points taps and 1 from
     * the search tap.
     */
    fun openRewardDetails(action: Int) {
        val json = Gson().toJson(reward)
        val intent = Intent(requireContext(), ViewDetailsActivity::class.java)
            .putExtra("action", action)
            .putExtra("reward", json)
        requireActivity().startActivity(intent)
    }

    /**
     * Rebuilt by the balance observer and copied into three adapters only when showVouchers runs,
     * so the adapters keep whatever value was set at that moment, null if no balance had arrived.
     */
    var reward: RewardModel? = null

    /**
     * Always sends action 5; every caller in this fragment passes true for the goal-add flag.
     */
    fun openAddGoal(isAddGoal:Boolean) {

        val intent = Intent(requireContext(), ViewDetailsActivity::class.java)
            .putExtra("action", 5)
            .putExtra("is_goal_add", isAddGoal)
        requireActivity().startActivity(intent)
    }

    /**
     * Scoped to the host activity, so profile and balance outlive this fragment's view, and values
     * written by setReward are visible to other users of the same activity-scoped model.
     */
    val viewModel: CardViewModel by activityViewModels()

    @Inject
    lateinit var giftVoucherAdapter: GiftVoucherAdapter2

    @Inject
    lateinit var experienceAdapter: GiftVoucherAdapter

    @Inject
    lateinit var userGoalAdapter: GoalAdapter

    @Inject
    lateinit var businessVoucherAdapter: VoucherListAdapter

    /**
     * These lists back the adapters; tap callbacks pass adapter positions that index into them, so
     * they must hold exactly what the adapters were given.
     */
    private val experiences: ArrayList<GiftVoucherModel> = ArrayList()

    private val popularVouchers: ArrayList<GiftVoucherModel> = ArrayList()

    /**
     * Typed as Any and filled only with BusinessVoucherModel items by showVouchers;
     * openBusinessVoucher still checks the type before use.
     */
    private val bestDeals: ArrayList<Any> = ArrayList()

    private val goals: ArrayList<UserGoalModel> = ArrayList()

    lateinit var listener: WalletListener

    /**
     * Setting the LiveData value triggers the balance observer in onViewCreated, which rebuilds
     * reward and the points text; setValue must be called on the main thread.
     */
    override fun setReward(rewardModel: RewardDb) {
        viewModel.balance.value = rewardModel
    }

    /**
     * Position refers to bestDeals, the list the business voucher adapter was given.
     */
    override fun notifyBusinessVoucherChanged(position: Int) {
        businessVoucherAdapter.notifyItemChanged(position)
    }

    @Inject
    lateinit var presenter: VoucherListPresenter

    override fun showVouchers(
        goalList: List<UserGoalModel>,
        popularVoucherList: List<GiftVoucherModel>,
        experienceList: List<GiftVoucherModel>,
        voucherList: List<BusinessVoucherModel>,
    ) {

        // Data delivered while the fragment is not visible is dropped, and the lists keep their
        // previous contents until the next call.
        if (!isVisible) {
            return
        }

        binding?.run {

            // Cleared and refilled so the adapter and the tap handlers see the same new contents.
            popularVouchers.clear()
            popularVouchers.addAll(popularVoucherList)

            // A section is only ever shown here, never hidden, so an empty list after a non-empty
            // one leaves the old section visible.
            if (popularVouchers.isNotEmpty()) {
                layoutPopular.show()
            }

            // The adapter settings and a new LinearLayoutManager are applied again on every call,
            // not only the first.
            giftVoucherAdapter.horizontal = true
            giftVoucherAdapter.setItems(popularVouchers)
            giftVoucherAdapter.callback = this@VoucherListFragment2
            giftVoucherAdapter.rewards = reward
            rvPopularList.layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            rvPopularList.adapter = giftVoucherAdapter

        }


        binding?.run {

            experiences.clear()
            experiences.addAll(experienceList)

            if (experiences.isNotEmpty()) {
                layoutExperiences.show()
            }

            experienceAdapter.isHorizontal = true
            experienceAdapter.rewardModel = reward
            experienceAdapter.setItems(experiences)
            experienceAdapter.callback = this@VoucherListFragment2
            rvExperiencesList.layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            rvExperiencesList.adapter = experienceAdapter

        }

        binding?.run {

            goals.clear()
            goals.addAll(goalList)

            // Unlike the other sections, goals toggle both ways: an empty list swaps the header
            // and list for the add-goal placeholder.
            if (goals.isEmpty()) {
                txtAddGoal.gone()
                rvGoalsList.gone()
                layoutAddGoal.show()
            } else {
                txtAddGoal.show()
                rvGoalsList.show()
                layoutAddGoal.gone()
            }

            userGoalAdapter.setItems(goals)
            userGoalAdapter.callback = this@VoucherListFragment2
            userGoalAdapter.reward = reward
            rvGoalsList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            rvGoalsList.adapter = userGoalAdapter

        }

        binding?.run {

            bestDeals.clear()
            bestDeals.addAll(voucherList)

            if (bestDeals.isNotEmpty()) {
                layoutBestDeal.show()
            }

            // Every business voucher's qty is reset to 1 on the objects passed in; for example, a
            // voucher that arrives with qty 3 is shown and checked out with qty 1.
            bestDeals.forEach { voucher ->
                if (voucher is BusinessVoucherModel) {
                    voucher.qty = 1
                }
            }

            businessVoucherAdapter.horizontal = true
            businessVoucherAdapter.items = bestDeals
            businessVoucherAdapter.callback = this@VoucherListFragment2
            // This adapter receives no reward, unlike the other three.
            businessVoucherAdapter.reward = null
            rvBestDealList.layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            rvBestDealList.adapter = businessVoucherAdapter

        }

    }

    /**
     * No loading indicator is driven from here; the body is empty.
     */
    override fun setLoading(show: Boolean) {

    }

    /**
     * Opens the detail screen with type code 2 for experiences; popular vouchers use 1 and goals
     * use 3. A position outside the list throws IndexOutOfBoundsException.
     */
    override fun openExperience(experiencePosition:Int){
        startActivity(
            GiftVoucherDetailsActivity.getIntent(
                requireContext()
                    ,experiences[experiencePosition], 2
            )
        )
    }

    override fun openPopularVoucher(popularVouchersPosition:Int){
        startActivity(
            GiftVoucherDetailsActivity.getIntent(
                requireContext(),popularVouchers[popularVouchersPosition], 1
            )
        )
    }

    /**
     * Only BusinessVoucherModel entries open checkout, passed as JSON; any other entry is ignored.
     */
    override fun openBusinessVoucher(bestDealPosition: Int) {
        val voucher = bestDeals[bestDealPosition]
        if(voucher is BusinessVoucherModel) {
            startActivity(
                CheckoutVoucherActivity.newIntent(
                    requireContext(), Gson().toJson(voucher)
                )
            )
        }
    }

    override fun openGoalDetails(position: Int) {
        startActivity(
            GiftVoucherDetailsActivity.getIntent(
                requireContext(),goals[position], 3
            )
        )
    }

    /**
     * -1 means no goal is selected. confirmRemoveGoal sets it when the dialog opens, and
     * onGoalRemoved reads it.
     */
    var selectedGoalPosition = -1

    /**
     * Shows a confirm dialog. On confirm, it checks connectivity through the presenter's view
     * context. When offline, the no-internet dialog appears only if that view is attached. When
     * online, it shows progress, reads the token and passes a GoalDeleteLambda holding the
     * presenter, goal id and token to userDataSource.queryUserName. Cancelling does nothing.
     */
    override fun confirmRemoveGoal(position: Int) {

        selectedGoalPosition = position
        val voucher = goals[position]
        if(voucher is UserGoalModel) {

            val context = requireContext()

            val callback = object : BackPressedCallback {
                override fun onPositive() {
                    val goalPresenter = presenter as LocationPermissionPresenter
                    val goalId = voucher.goalId
                    if (!NetworkUtils.isNetworkAvailable(goalPresenter.view.getViewContext())) {
                        if (goalPresenter.view.isAttached()) {
                            NetworkUtils.showNoInternetDialog(goalPresenter.view.getViewContext())
                        }
                    } else {
                        goalPresenter.view.showProgress(true)
                        val token = AppUtils.getToken(goalPresenter.view.getViewContext())
                        goalPresenter.userDataSource.queryUserName(GoalDeleteLambda(goalPresenter, goalId, token))
                    }
                }
                override fun onNegative() {

                }
            }

            AppUtils.showConfirmDialog(
                context, "Remove Goal", "Are you sure you want to remove goal?", callback
            )
        }
    }

    /**
     * Removes the goal at the remembered position, notifies the adapter of that single removal,
     * then applies the same empty/non-empty toggle as showVouchers. For example, with 3 goals and
     * position 1, 2 remain and the list stays visible; removing the only goal shows the
     * placeholder. With no binding, goals is left unchanged.
     */
    override fun onGoalRemoved() {
        binding?.run {
            if (selectedGoalPosition != -1) {
                goals.removeAt(selectedGoalPosition)
                userGoalAdapter.notifyItemRemoved(selectedGoalPosition)

                if (goals.isEmpty()) {
                    txtAddGoal.gone()
                    rvGoalsList.gone()
                    layoutAddGoal.show()
                } else {
                    txtAddGoal.show()
                    rvGoalsList.show()
                    layoutAddGoal.gone()
                }
            }

        }
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }

    /**
     * Builds FragmentVoucherListBinding by hand from fragment_main_voucher: every child is found
     * with ViewBindings.findChildViewById and passed to the constructor in order. The root must be
     * a CoordinatorLayout, or the cast throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_main_voucher, container, false)
        // id is updated before each lookup, so after a break it still names the view that failed,
        // and that name goes into the exception message.
        var id = R.id.appbar
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        missingView@ do {
            val appbarView = ViewBindings.findChildViewById<View>(view, id) ?: break@missingView
            val appbar = ProfileHeaderBinding.bind(appbarView)
            id = R.id.layoutAddGoal
            val layoutAddGoal = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: break@missingView
            id = R.id.layoutBestDeal
            val layoutBestDeal = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@missingView
            id = R.id.layoutExperiences
            val layoutExperiences = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@missingView
            id = R.id.layoutPopular
            val layoutPopular = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break@missingView
            id = R.id.rvBestDealList
            val rvBestDealList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: break@missingView
            id = R.id.rvExperiencesList
            val rvExperiencesList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: break@missingView
            id = R.id.rvGoalsList
            val rvGoalsList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: break@missingView
            id = R.id.rvPopularList
            val rvPopularList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: break@missingView
            id = R.id.swipeRefreshLayout
            val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id) ?: break@missingView
            id = R.id.txtAddGoal
            val txtAddGoal = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missingView
            id = R.id.txtBestDeals
            val txtBestDeals = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missingView
            id = R.id.txtExperiences
            val txtExperiences = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missingView
            id = R.id.txtMostPopulars
            val txtMostPopulars = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missingView
            id = R.id.txtViewAllBestDeal
            val txtViewAllBestDeal = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missingView
            id = R.id.txtViewAllExperiences
            val txtViewAllExperiences = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missingView
            id = R.id.txtViewAllPopular
            val txtViewAllPopular = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missingView
            id = R.id.txtYourGoals
            val txtYourGoals = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missingView
            val root = view as CoordinatorLayout
            binding = FragmentVoucherListBinding(
                root, appbar, layoutAddGoal, layoutBestDeal,
                layoutExperiences, layoutPopular, rvBestDealList, rvExperiencesList, rvGoalsList,
                rvPopularList, swipeRefreshLayout, txtAddGoal, txtBestDeals, txtExperiences,
                txtMostPopulars, txtViewAllBestDeal, txtViewAllExperiences, txtViewAllPopular, txtYourGoals
            )
            return root
        } while (false)
        // Reached only through a break, so the message names the first required id that was not
        // found.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    /**
     * The presenter gets this fragment as its view here, before any checkLocationPermission call
     * in onViewCreated or onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (presenter as LocationPermissionPresenter).view = this

        // Logs a screen_view analytics event with a fixed screen name and class each time the
        // fragment is created.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,"voucher_list");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"voucher_dashboard_view")
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }


    override fun onResume() {
        super.onResume()

        // Stores the preferences in DaaliPrefs.preferences, then consumes the "view_refresh" flag:
        // a true value is cleared first, so one set flag causes exactly one reload here.
        val sharedPreferences = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        DaaliPrefs.preferences = sharedPreferences
        val refresh = sharedPreferences?.getBoolean("view_refresh", false) ?: false
        if(refresh) {
            val editor = DaaliPrefs.preferences?.edit()
            editor?.putBoolean("view_refresh", false)
            editor?.apply()
        }

        if(refresh) {
            (presenter as LocationPermissionPresenter).checkLocationPermission()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same flag handling as onResume, done before the unconditional check below.
        val sharedPreferences = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        DaaliPrefs.preferences = sharedPreferences
        val refresh = sharedPreferences?.getBoolean("view_refresh", false) ?: false
        if(refresh) {
            val editor = DaaliPrefs.preferences?.edit()
            editor?.putBoolean("view_refresh", false)
            editor?.apply()
        }

        // The check runs either way. A true flag is cleared above, and apply() updates the
        // in-memory value at once, so the onResume that follows reads false too.
        (presenter as LocationPermissionPresenter).checkLocationPermission()

        // Reads the current LiveData value rather than the lambda argument. It sets the header
        // border from the notification count, loads the avatar only for a non-empty image
        // (otherwise the previous image stays), and shows the email warning while the email is
        // unverified.
        viewModel.profile.observe(viewLifecycleOwner) { user ->

            if (!isVisible) {
                return@observe
            }

            val model = viewModel.profile.value?: return@observe
            val image = model.image

            binding?.run {

                appbar.run {

                    setBorderBackground(model.notificationCount, layoutProfile)

                    if (!image.isNullOrEmpty()) {
                        imgUserImage.loadCircleImage(image)
                    }

                    btnEmailWarning.setVisible(!model.email_verify)

                }
            }

        }


        // Converts the stored balance strings to floats for RewardModel; an empty availableBalance
        // becomes 0 rather than being parsed.
        viewModel.balance.observe(viewLifecycleOwner) { user ->

            if (!isVisible) {
                return@observe
            }

            val model = viewModel.balance.value?: return@observe

            val balanceModel = RewardModel(
                model.totalBalance.toFloat(),
                if (model.availableBalance.isEmpty()) 0f else model.availableBalance.toFloat(),
                model.lastUpdated,
                model.basePoints.toFloat(),
                model.standardPoints.toFloat(),
                model.premiumPoints.toFloat(),
                model.spendPoints.toFloat()
            )

            // The adapters see this new reward only on the next showVouchers call.
            reward = balanceModel

            val amountDouble = if (model.availableBalance.isEmpty()) {
                0.0
            } else {
                model.availableBalance.toDouble()
            }
            // Only positive amounts are formatted: "1234.5" goes to formatPoints(1234.5, 0), while
            // an empty value or "-5" shows "0".
            val balance = if (amountDouble > 0.0) {
                formatPoints(amountDouble, 0)
            } else {
                "0"
            }

            binding?.run {

                appbar.pointText.text = balance

            }

        }

        // Section titles come from remote config keys, so the text depends on the values fetched
        // and activated by the remote config instance.
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        binding?.run {

            var text = remoteConfig.getString("your_goals")
            txtYourGoals.text = text

            text = remoteConfig.getString("most_populars")
            txtMostPopulars.text = text

            text = remoteConfig.getString("experiences")
            txtExperiences.text = text

            text = remoteConfig.getString("best_deals")
            txtBestDeals.text = text


            // The goals title, the add-goal text and the placeholder all open the add-goal screen.
            txtYourGoals.setOnClickListener {
                openAddGoal(true)
            }

            txtMostPopulars.setOnClickListener {

            }

            txtExperiences.setOnClickListener {

            }

            txtBestDeals.setOnClickListener {

            }

        }

        binding?.run {

            // Nested scrolling is turned off on all four horizontal lists, so their scrolls are
            // not dispatched as nested scrolls to the parent layout.
            rvPopularList.setNestedScrollingEnabled(false);

            rvGoalsList.setNestedScrollingEnabled(false);

            rvExperiencesList.setNestedScrollingEnabled(false);

            rvBestDealList.setNestedScrollingEnabled(false);

            // The listener assigned two statements later replaces this one.
            appbar.mapButton.setOnClickListener {

            }
            // The map icon opens the partner map through the host (ClickDispatcher5 kind 14).
            appbar.mapButton.setOnClickListener(app.callbacks2.ClickDispatcher5(14, this@VoucherListFragment2))

            // Tapping the profile area or the points text opens details with action 0; tapping
            // search uses action 1.
            appbar.layoutProfile.setOnClickListener {
                openRewardDetails(0)
            }

            // Pull-to-refresh runs the same location check that loads the vouchers on view
            // creation.
            swipeRefreshLayout.setOnRefreshListener {
                onRefresh()
            }

            appbar.searchText.setOnClickListener {
                openRewardDetails(1)
            }

            txtAddGoal.setOnClickListener {
                openAddGoal(true)
            }

            layoutAddGoal.setOnClickListener {
                openAddGoal(true)
            }

            txtViewAllBestDeal.setOnClickListener {

            }

            txtViewAllExperiences.setOnClickListener {

            }

            appbar.pointText.setOnClickListener {
                openRewardDetails(0)
            }

            txtViewAllPopular.setOnClickListener {

            }

        }

    }

}
