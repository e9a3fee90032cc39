/*
 * Builds the objects that the app's activities and fragments need and stores them in those
 * screens' fields. Each inject method gives its screen a new ProgressDialog bound to this
 * component's Activity, and may also set presenters and adapters. Presenter repositories come from
 * the AppComponent's providers, and every presenter built here gets userDataSource and
 * rewardDataSource from the data-store and dao providers after it is constructed. Where a
 * presenter takes a view, the code casts the component's own Activity context to that view
 * interface, so that Activity must implement the interface or the cast throws ClassCastException.
 * Shared construction goes through the helper factories, while newChildComponent and
 * newServiceScope hand this component's scopes on to child and ViewModel machinery.
 */
package app.di

import android.app.Activity
import app.dialogs.ProgressDialog
import app.listener.InstantGiftCardClickListener
import app.presenter.AccountAction
import app.presenter.AuthPresenter
import app.presenter.BusinessDetailsPresenter
import app.presenter.CampaignPresenter
import app.presenter.GiftPresenter
import app.presenter.GiftCardPresenter2
import app.presenter.GiftSearchPresenter
import app.presenter.HomePresenter
import app.presenter.InquiryPresenter
import app.presenter.LocationPresenter
import app.presenter.NotificationPresenter
import app.presenter.NotificationSettingPresenter
import app.presenter.ProfileRepositoryHolder
import app.presenter.ReferralPresenter
import app.presenter.RewardedAdFragment
import app.presenter.RepositoryPresenter4
import app.presenter.RepositoryPresenter5
import app.presenter.ReminderSetAction
import app.presenter.ReviewPresenter
import app.presenter.SaltEdgePresenter
import app.presenter.SurveyPresenter
import app.presenter.UserPresenter
import app.presenter.UserPresenter2
import app.presenter.UserRepositoryPresenter
import app.presenter.VoucherPresenter
import app.presenter.VoucherPurchasePresenter
import app.presenter.VoucherRedeemAction
import app.request.HomeDataLoader
import app.ui.adapter.BusinessAdapter
import app.ui.adapter.BusinessGiftAdapter
import app.ui.adapter.CouponAdapter
import app.ui.adapter.InquiryReplyAdapter
import app.ui.adapter.LoginDeviceAdapter
import app.ui.adapter.MilestoneAdapter
import app.ui.adapter.NotificationAdapter
import app.ui.adapter.OpeningHoursAdapter
import app.ui.adapter.ReferFriendAdapter
import app.ui.adapter.VoltBankAdapter
import app.ui.fragment.AccountFragment
import app.ui.fragment.CategoryFragment
import app.ui.fragment.LoadingFragment
import app.ui.fragment.ProgressFragment
import app.view.AdapterPositionListener
import app.view.BaseSpinView
import app.view.PartnerView
import app.view.ChangePasswordView
import app.view.GiftDetailsListener
import app.view.HomeView
import app.view.LocationView
import app.view.NotificationCallback
import app.view.ProfileView
import contract.ReportWriter as InquiryView
import views.CheckoutGiftView
import app.view.VoucherView
import com.obroren.daali.ui.activity.AuthActivity
import com.obroren.daali.ui.activity.BecomeDaaliAmbassador
import com.obroren.daali.ui.activity.BranchReviewActivity
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.BusinessMapsActivity
import com.obroren.daali.ui.activity.CheckoutGiftActivity
import com.obroren.daali.ui.activity.CheckoutVoucherActivity
import com.obroren.daali.ui.activity.ContactUsActivity
import com.obroren.daali.ui.activity.CouponActivity
import com.obroren.daali.ui.activity.EditProfileActivity
import com.obroren.daali.ui.activity.GiftCardsActivity
import com.obroren.daali.ui.activity.GiftVoucherDetailsActivity
import com.obroren.daali.ui.activity.GiftWalletDetailsActivity
import com.obroren.daali.ui.activity.InquiryReplyActivity
import com.obroren.daali.ui.activity.InstantGiftCardActivity
import com.obroren.daali.ui.activity.InviteFriendActivity
import com.obroren.daali.ui.activity.LinkCardActivity
import com.obroren.daali.ui.activity.LuckyWheelActivity
import com.obroren.daali.ui.activity.MainActivity
import com.obroren.daali.ui.activity.NotificationActivity
import com.obroren.daali.ui.activity.NotificationsSettingActivity
import com.obroren.daali.ui.activity.PinCodeActivity
import com.obroren.daali.ui.activity.ProfileActivity
import com.obroren.daali.ui.activity.PurchasedGiftCardActivity
import com.obroren.daali.ui.activity.ReviewActivity
import com.obroren.daali.ui.activity.RoutingActivity
import com.obroren.daali.ui.activity.SaltEdgeConnectionActivity
import com.obroren.daali.ui.activity.SurveyActivity
import com.obroren.daali.ui.activity.UserSettingActivity
import com.obroren.daali.ui.activity.ViewDetailsActivity
import com.obroren.daali.ui.activity.VoltPaymentActivity
import java.util.Collections
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import app.view.CampaignListPresenter
import app.view.ClickCallback
import app.view.CouponView
import app.view.InjectableContextBase
import app.view.NotificationView
import app.view.RewardView
import app.view.VoucherListener
import app.view.WalletListener

/**
 * One instance is tied to a single Activity. The constructor arguments are kept as fields, and
 * every factory and inject method below reads them. appComponent supplies the repositories,
 * moduleScope is passed on to child objects, and context is the Activity that gets cast to view
 * interfaces.
 */
class ActivityComponentImpl(
  appComponent: AppComponent,
  moduleScope: SessionComponentImpl,
  context: Activity,
) : ActivityComponentBase() {

  /**
   * These factories take the component as an argument instead of using a receiver, so they read
   * its appComponent and context explicitly. They build the same kinds of objects as the member
   * helpers further down.
   */
  companion object {
    /**
     * Builds a SurveyPresenter with no view argument, so unlike most presenters here it puts no
     * interface requirement on the Activity. Its only repository is the api-service-holder
     * provider.
     */
    fun createPaymentsHelper(singletonComponent: ActivityComponentImpl): SurveyPresenter {
      val appComponent = singletonComponent.appComponent
      return SurveyPresenter(
          repository = appComponent.apiServiceHolderProvider.get(),
        ).apply {
          userDataSource = appComponent.dataStoreProvider.get()
          rewardDataSource = appComponent.daoProvider.get()
        }
    }

    // T is the host type of the fragment's listener field (GiftDetailsListener, CampaignListener ...).
    @Suppress("UNCHECKED_CAST")
    fun <T> getGiftDetailsListener(singletonComponent: ActivityComponentImpl): T {
      // Because of type erasure this cast to T is not checked here. If the Activity does not
      // implement the type the caller expects, the ClassCastException surfaces later, where the
      // caller first uses the result as T.
      return singletonComponent.context as T
    }

    fun getClickCallback(singletonComponent: ActivityComponentImpl): ClickCallback {
      // This cast is checked right away, so it throws immediately if the component's Activity does
      // not implement ClickCallback.
      return singletonComponent.context as ClickCallback
    }

    /**
     * Builds a HomePresenter from five app-level providers plus a locationRepository that
     * createCoreRepository builds fresh on each call. Both userRepository and profileRepository
     * come from profileRepositoryProvider, through two separate get() calls.
     */
    fun createDataService(singletonComponent: ActivityComponentImpl): HomePresenter {
      val appComponent = singletonComponent.appComponent
      return HomePresenter(
          repository = appComponent.partnerApiProvider.get(),
          repositoryRefer = appComponent.referralRepositoryProvider.get(),
          userRepository = appComponent.profileRepositoryProvider.get(),
          locationRepository = singletonComponent.createCoreRepository(),
          profileRepository = appComponent.profileRepositoryProvider.get(),
          giftCardRepository = appComponent.giftCardFollowerProvider.get(),
        ).apply {
          userDataSource = appComponent.dataStoreProvider.get()
          rewardDataSource = appComponent.daoProvider.get()
        }
    }
  }

  /**
   * This is the application-wide component. Every provider used in this class is read from it.
   */
  val appComponent: AppComponent = appComponent

  /** appComponent, as the field injectors name it. */
  val singletonComponent: AppComponent get() = appComponent

  /**
   * The session-level scope. It is not used directly here but is passed on to
   * InstantGiftCardClickListener and to each ChildComponent.
   */
  val moduleScope: SessionComponentImpl = moduleScope

  /**
   * The Activity that this component serves. ProgressDialog is built from it, and it is cast to
   * each presenter's view interface.
   */
  val context: Activity = context

  /**
   * Holds the same reference as this. It is passed to ChildComponent as the parent activity
   * component.
   */
  val self: ActivityComponentImpl = this

  /**
   * Creates a new factory object on each call. It passes the Application from the app component's
   * context module, an empty set, and an InstantGiftCardClickListener built from the app and
   * session scopes.
   */
  override fun newServiceScope(): DefaultViewModelFactories.InternalFactoryFactory {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
      ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule),
      Collections.emptySet(),
      InstantGiftCardClickListener(appComponent, moduleScope))
  }

  /**
   * Each call returns a new ChildComponent. It shares the app and session scopes and takes this
   * component as its parent.
   */
  override fun newChildComponent(): ChildComponent {
    return ChildComponent(appComponent, moduleScope, self)
  }

  /**
   * The Activity must implement ChangePasswordView. The presenter uses the auth service for its
   * main repository and the profile repository for user data. The loginDeviceAdapter is a new,
   * empty adapter.
   */
  override fun injectUserSettingActivity(activity: UserSettingActivity) {
    activity.progressDialog = createNavigator()
    activity.userRepositoryPresenter =
        (UserRepositoryPresenter(
          view = (context as ChangePasswordView),
          repository = (appComponent.authServiceProvider.get()),
          userRepository = (appComponent.profileRepositoryProvider.get()),
        ).apply {
          userDataSource = appComponent.dataStoreProvider.get()
          rewardDataSource = appComponent.daoProvider.get()
        })
    activity.loginDeviceAdapter = (LoginDeviceAdapter())
  }

  /**
   * createUserPresenter returns a new instance, so this screen does not share its presenter with
   * the other screens that use the same helper.
   */
  override fun injectContactUsActivity(activity: ContactUsActivity) {
    activity.progressDialog = createNavigator()
    activity.userPresenter = createUserPresenter()
  }

  /**
   * The Activity must implement VoucherListener, even though this is the referral screen. The
   * referral repository backs both the presenter and, through the activity, the new
   * ReferFriendAdapter.
   */
  override fun injectInviteFriendActivity(activity: InviteFriendActivity) {
    activity.progressDialog = createNavigator()
    activity.presenter =
        (ReferralPresenter(
          view = (context as VoucherListener),
          repository = (appComponent.referralRepositoryProvider.get()),
        ).apply {
          userDataSource = appComponent.dataStoreProvider.get()
          rewardDataSource = appComponent.daoProvider.get()
        })
    activity.referAdapter = (ReferFriendAdapter())
  }

  /**
   * The Activity must implement HomeView. The presenter's repository comes from sessionProvider.
   */
  override fun injectBecomeDaaliAmbassador(activity: BecomeDaaliAmbassador) {
    activity.progressDialog = createNavigator()
    activity.repositoryPresenter4 =
        (RepositoryPresenter4(
          view = (context as HomeView),
          repository = (appComponent.sessionProvider.get()),
        ).apply {
          userDataSource = appComponent.dataStoreProvider.get()
          rewardDataSource = appComponent.daoProvider.get()
        })
  }

  override fun injectGiftCardsActivity(activity: GiftCardsActivity) {
    activity.progressDialog = createNavigator()
    // The presenter is built but not handed to the activity.
    createUserPresenter()
  }

  /**
   * The Activity must implement BaseSpinView. reminderSetAction comes from createLuckyWheelHelper,
   * the same helper that supplies MainActivity's reminderPresenter, but each call builds a
   * separate instance.
   */
  override fun injectLuckyWheelActivity(activity: LuckyWheelActivity) {
    activity.progressDialog = createNavigator()
    activity.presenter =
        (RepositoryPresenter5(
          view = (context as BaseSpinView),
          repository = (appComponent.networkCryptoHolderProvider.get()),
        ).apply {
          userDataSource = appComponent.dataStoreProvider.get()
          rewardDataSource = appComponent.daoProvider.get()
        })
    activity.reminderSetAction = createLuckyWheelHelper()
  }

  override fun injectLinkCardActivity(activity: LinkCardActivity) {
    activity.progressDialog = createNavigator()
    // The presenter is built but not handed to the activity.
    BusinessDetailsPresenter().apply {
      userDataSource = appComponent.dataStoreProvider.get()
      rewardDataSource = appComponent.daoProvider.get()
    }
  }

  /**
   * CampaignPresenter takes no view, so this screen needs no cast and works with any Activity
   * type. It gets its own new VoltBankAdapter.
   */
  override fun injectVoltPaymentActivity(activity: VoltPaymentActivity) {
    activity.progressDialog = createNavigator()
    activity.campaignPresenter =
        (CampaignPresenter(repository = (appComponent.campaignRepositoryProvider.get())).apply {
          userDataSource = appComponent.dataStoreProvider.get()
          rewardDataSource = appComponent.daoProvider.get()
        })
    activity.voltBankAdapter = (VoltBankAdapter())
  }

  /**
   * The Activity must implement NotificationCallback. This presenter and the settings presenter
   * below both use serviceRequestFactoryProvider.
   */
  override fun injectNotificationActivity(activity: NotificationActivity) {
    activity.progressDialog = createNavigator()
    activity.notificationPresenter =
        (NotificationPresenter(
          view = (context as NotificationCallback),
          repository = (appComponent.serviceRequestFactoryProvider.get()),
        ).apply {
          userDataSource = appComponent.dataStoreProvider.get()
          rewardDataSource = appComponent.daoProvider.get()
        })
    activity.notificationAdapter = (NotificationAdapter())
  }

  override fun injectProfileActivity(activity: ProfileActivity) {
    activity.progressDialog = createNavigator()
    activity.userPresenter = createUserPresenter()
  }

  /**
   * The Activity must implement NotificationView. The list screen above uses NotificationCallback
   * instead, so the two screens need different interfaces.
   */
  override fun injectNotificationsSettingActivity(activity: NotificationsSettingActivity) {
    activity.progressDialog = createNavigator()
    activity.notificationSettingPresenter =
        (NotificationSettingPresenter(
          view = (context as NotificationView),
          repository = (appComponent.serviceRequestFactoryProvider.get()),
        ).apply {
          userDataSource = appComponent.dataStoreProvider.get()
          rewardDataSource = appComponent.daoProvider.get()
        })
  }

  /**
   * The presenter's view comes from drawerHost, which casts the Activity to WalletListener when it
   * is read. If the Activity does not implement it, the failure happens here, before presenter is
   * assigned.
   */
  override fun injectMainActivity(activity: MainActivity) {
    activity.progressDialog = createNavigator()
    activity.presenter =
        (UserPresenter2(view = drawerHost,
          userRepository = (appComponent.profileRepositoryProvider.get())).apply {
            userDataSource = appComponent.dataStoreProvider.get()
            rewardDataSource = appComponent.daoProvider.get()
          })
    activity.reminderPresenter = createLuckyWheelHelper()
  }

  /**
   * This screen and PurchasedGiftCardActivity both use createGiftWalletHelper. Each gets its own
   * GiftSearchPresenter and its own HomeDataLoader.
   */
  override fun injectGiftWalletDetailsActivity(activity: GiftWalletDetailsActivity) {
    activity.progressDialog = createNavigator()
    activity.giftSearchPresenter = createGiftWalletHelper()
  }

  /**
   * The Activity must implement RewardView. The presenter combines the gift-voucher repository
   * with the profile repository.
   */
  override fun injectGiftVoucherDetailsActivity(activity: GiftVoucherDetailsActivity) {
    activity.progressDialog = createNavigator()
    activity.voucherPurchasePresenter =
        (VoucherPurchasePresenter(
          view = (context as RewardView),
          repository = (appComponent.giftVoucherRepositoryProvider.get()),
          userRepository = (appComponent.profileRepositoryProvider.get()),
        ).apply {
          userDataSource = appComponent.dataStoreProvider.get()
          rewardDataSource = appComponent.daoProvider.get()
        })
  }

  override fun injectPurchasedGiftCardActivity(activity: PurchasedGiftCardActivity) {
    activity.progressDialog = createNavigator()
    activity.giftSearchPresenter = createGiftWalletHelper()
  }

  /**
   * The Activity must implement CouponView. The repository comes from networkDependenciesProvider.
   */
  override fun injectCouponActivity(activity: CouponActivity) {
    activity.progressDialog = createNavigator()
    activity.giftPresenter =
        (GiftPresenter(view = (context as CouponView),
      repository = (appComponent.networkDependenciesProvider.get())).apply {
        userDataSource = appComponent.dataStoreProvider.get()
        rewardDataSource = appComponent.daoProvider.get()
      })
  }

  /**
   * The Activity must implement CheckoutGiftView, which is imported from the views package rather
   * than app.view.
   */
  override fun injectCheckoutGiftActivity(activity: CheckoutGiftActivity) {
    activity.progressDialog = createNavigator()
    activity.presenter =
        (GiftCardPresenter2(view = (context as CheckoutGiftView),
          repository = (appComponent.offersRepositoryProvider.get()),
          userRepository = (appComponent.profileRepositoryProvider.get())).apply {
            userDataSource = appComponent.dataStoreProvider.get()
            rewardDataSource = appComponent.daoProvider.get()
          })
  }

  /**
   * The Activity must implement VoucherView. The voucher repository comes from
   * requestRepositoryProvider, as in BusinessDetailsActivity and the gift wallet helper.
   */
  override fun injectCheckoutVoucherActivity(activity: CheckoutVoucherActivity) {
    activity.progressDialog = createNavigator()
    activity.presenter =
        (VoucherRedeemAction(view = (context as VoucherView),
          repository = (appComponent.requestRepositoryProvider.get()),
          userRepository = (appComponent.profileRepositoryProvider.get())).apply {
            userDataSource = appComponent.dataStoreProvider.get()
            rewardDataSource = appComponent.daoProvider.get()
          })
  }

  override fun injectInstantGiftCardActivity(activity: InstantGiftCardActivity) {
    activity.progressDialog = createNavigator()
    activity.userPresenter = createUserPresenter()
  }

  override fun injectSurveyActivity(activity: SurveyActivity) {
    activity.progressDialog = createNavigator()
    activity.userPresenter = createUserPresenter()
  }

  /**
   * The Activity must implement CampaignListPresenter. It is passed in as the constructor's
   * presenter argument, not as a view, and is paired with the auth service.
   */
  override fun injectPinCodeActivity(activity: PinCodeActivity) {
    activity.progressDialog = createNavigator()
    activity.presenter =
        (ProfileRepositoryHolder(presenter = (context as CampaignListPresenter),
          repository = (appComponent.authServiceProvider.get())).apply {
            userDataSource = appComponent.dataStoreProvider.get()
            rewardDataSource = appComponent.daoProvider.get()
          })
  }

  override fun injectAuthActivity(activity: AuthActivity) {
    activity.progressDialog = createNavigator()
    // The presenter is built but not handed to the activity.
    AuthPresenter().apply {
      userDataSource = appComponent.dataStoreProvider.get()
      rewardDataSource = appComponent.daoProvider.get()
    }
  }

  /**
   * The Activity must implement LocationView. The presenter's location data comes from a
   * HomeDataLoader built fresh by createCoreRepository.
   */
  override fun injectRoutingActivity(activity: RoutingActivity) {
    activity.progressDialog = createNavigator()
    activity.locationPresenter =
        (LocationPresenter(view = (context as LocationView),
          locationRepository = createCoreRepository()).apply {
            userDataSource = appComponent.dataStoreProvider.get()
            rewardDataSource = appComponent.daoProvider.get()
          })
  }

  /**
   * The Activity must implement ProfileView. The profile repository is the presenter's only
   * repository.
   */
  override fun injectEditProfileActivity(activity: EditProfileActivity) {
    activity.progressDialog = createNavigator()
    activity.accountAction =
        (AccountAction(view = (context as ProfileView),
          repository = (appComponent.profileRepositoryProvider.get())).apply {
            userDataSource = appComponent.dataStoreProvider.get()
            rewardDataSource = appComponent.daoProvider.get()
          })
  }

  /**
   * The Activity must implement AdapterPositionListener. The presenter takes three repositories,
   * and giftCardRepository is a new HomeDataLoader. All four adapters are new, empty instances set
   * after the presenter.
   */
  override fun injectBusinessDetailsActivity(activity: BusinessDetailsActivity) {
    activity.progressDialog = createNavigator()
    activity.presenter =
        (VoucherPresenter(view = (context as AdapterPositionListener),
          repository = (appComponent.partnerApiProvider.get()),
          voucherRepository = (appComponent.requestRepositoryProvider.get()),
          giftCardRepository = createCoreRepository()).apply {
            userDataSource = appComponent.dataStoreProvider.get()
            rewardDataSource = appComponent.daoProvider.get()
          })
    activity.giftAdapter = (BusinessGiftAdapter())
    activity.couponAdapter = (CouponAdapter())
    activity.milestoneAdapter = (MilestoneAdapter())
    activity.openingHoursAdapter = (OpeningHoursAdapter())
  }

  /**
   * InquiryView is an import alias for contract.ReportWriter, so the Activity must implement
   * ReportWriter for this cast to succeed.
   */
  override fun injectInquiryReplyActivity(activity: InquiryReplyActivity) {
    activity.progressDialog = createNavigator()
    activity.presenter =
        (InquiryPresenter(view = (context as InquiryView),
          repository = (appComponent.inquiryRepositoryProvider.get())).apply {
            userDataSource = appComponent.dataStoreProvider.get()
            rewardDataSource = appComponent.daoProvider.get()
          })
    activity.inquiryAdapter = (InquiryReplyAdapter())
  }

  override fun injectReviewActivity(activity: ReviewActivity) {
    activity.progressDialog = createNavigator()
    activity.reviewPresenter = createReviewHelper()
  }

  /**
   * Unlike the other screens, the presenter is built before progressDialog. If the cast to
   * PartnerView fails, the exception leaves progressDialog and businessAdapter unset.
   */
  override fun injectBusinessMapsActivity(activity: BusinessMapsActivity) {
    activity.repositoryPresenter2 =
        (RewardedAdFragment(view = (context as PartnerView), repository = (appComponent.partnerApiProvider.get())).apply {
          userDataSource = appComponent.dataStoreProvider.get()
          rewardDataSource = appComponent.daoProvider.get()
        })
    activity.progressDialog = createNavigator()
    activity.businessAdapter = (BusinessAdapter())
  }

  /**
   * SaltEdgePresenter takes no view and no repository. Only the two data sources set after
   * construction are supplied.
   */
  override fun injectSaltEdgeConnectionActivity(activity: SaltEdgeConnectionActivity) {
    activity.progressDialog = createNavigator()
    activity.saltEdgePresenter =
        (SaltEdgePresenter().apply {
          userDataSource = appComponent.dataStoreProvider.get()
          rewardDataSource = appComponent.daoProvider.get()
        })
  }

  override fun injectBranchReviewActivity(activity: BranchReviewActivity) {
    activity.progressDialog = createNavigator()
    activity.userPresenter = createUserPresenter()
  }

  override fun injectViewDetailsActivity(activity: ViewDetailsActivity) {
    activity.progressDialog = createNavigator()
    activity.userPresenter = createUserPresenter()
  }

  /**
   * Fragments receive only a ProgressDialog. It is built from this component's Activity context,
   * not from the fragment.
   */
  override fun injectAccountFragment(fragment: AccountFragment) {
    fragment.progressDialog = createNavigator()
  }

  override fun injectCategoryFragment(fragment: CategoryFragment) {
    fragment.progressDialog = createNavigator()
  }

  override fun injectLoadingFragment(fragment: LoadingFragment) {
    fragment.progressDialog = createNavigator()
  }

  override fun injectProgressFragment(fragment: ProgressFragment) {
    fragment.progressDialog = createNavigator()
  }

  /**
   * Neither scope hook does any work. Objects built by this component are not tracked here, so
   * nothing is released when the scope ends.
   */
  override fun onStartScope() {
  }

  override fun onEndScope() {
  }

  /**
   * Each call returns a new ProgressDialog bound to the Activity, so every injected screen or
   * fragment holds its own dialog.
   */
  fun createNavigator(): ProgressDialog {
    return ProgressDialog(context)
  }

  /**
   * Builds a UserPresenter with no view, backed only by the profile repository. It is used by the
   * contact, profile, instant gift card, survey, branch review and view details screens.
   */
  fun createUserPresenter(): UserPresenter {
    return (UserPresenter(userRepository = (appComponent.profileRepositoryProvider.get())).apply {
      userDataSource = appComponent.dataStoreProvider.get()
      rewardDataSource = appComponent.daoProvider.get()
    })
  }

  /**
   * This is a getter, not a stored value, so the cast to WalletListener runs again on every read
   * and throws if the Activity does not implement it.
   */
  val drawerHost: WalletListener
    get() {
      return context as WalletListener
    }

  /**
   * Builds a GiftSearchPresenter from a new HomeDataLoader as its session plus five repositories
   * covering gift vouchers, vouchers, gift cards, instant gift cards and transactions.
   */
  fun createGiftWalletHelper(): GiftSearchPresenter {
    return (GiftSearchPresenter(session = createCoreRepository(),
        repository = (appComponent.giftVoucherRepositoryProvider.get()),
        repositoryVoucher = (appComponent.requestRepositoryProvider.get()),
        repositoryGiftCard = (appComponent.offersRepositoryProvider.get()),
        repositoryInstantGiftCard = (appComponent.giftCardFollowerProvider.get()),
        repositoryTransaction = (appComponent.giftCardRequestFactoryProvider.get())).apply {
          userDataSource = appComponent.dataStoreProvider.get()
          rewardDataSource = appComponent.daoProvider.get()
        })
  }

  /**
   * The review presenter's repository comes from networkCryptoHolder2Provider. Each call returns a
   * new presenter.
   */
  fun createReviewHelper(): ReviewPresenter {
    return ReviewPresenter(repository = (appComponent.networkCryptoHolder2Provider.get())).apply {
      userDataSource = appComponent.dataStoreProvider.get()
      rewardDataSource = appComponent.daoProvider.get()
    }
  }

  /**
   * Builds a ReminderSetAction from the reminder service. MainActivity and LuckyWheelActivity each
   * call this and get separate instances.
   */
  fun createLuckyWheelHelper(): ReminderSetAction {
    return (ReminderSetAction(repository = (appComponent.reminderServiceProvider.get())).apply {
      userDataSource = appComponent.dataStoreProvider.get()
      rewardDataSource = appComponent.daoProvider.get()
    })
  }

  /**
   * Each call builds a new HomeDataLoader from the Gson instance (passed as cryptoLibrary), the
   * main Retrofit instance and the network-cache Retrofit instance. Callers never share a loader.
   */
  fun createCoreRepository(): HomeDataLoader {
    return HomeDataLoader(cryptoLibrary = appComponent.gsonProvider.get(),
        networkProvider = appComponent.retrofitProvider.get(),
        networkCacheProvider = appComponent.networkCacheRetrofitProvider.get())
  }
}
