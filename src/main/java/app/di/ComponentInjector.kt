/*
 * Fills in the injectable fields of the app's fragments for one activity component, with one
 * override per fragment type. Most overrides follow the same path: take a navigator from the
 * component, build the screen's presenter from providers on the component's singletonComponent or
 * from a factory method on the component, attach the io and ui schedulers, then give the fragment
 * that presenter, new list adapters and a host listener. The class's only field is the component;
 * everything a fragment receives is fetched or built while its inject method runs. Until that
 * method runs, none of these fields has been set by this class.
 */
package app.di

import com.obroren.daali.ui.fragment.CardLinkFragment
import com.obroren.daali.ui.fragment.CardMoreInfoFragment
import com.obroren.daali.ui.fragment.ForgotPasswordFragment
import com.obroren.daali.ui.fragment.LoginFragment
import com.obroren.daali.ui.fragment.SignUpFragment

import app.presenter.RepositoryPresenter3
import app.presenter.CampaignPresenter2
import app.presenter.ForgotPasswordPresenter
import app.presenter.GiftCardListPresenter
import app.presenter.GiftCardDetailPresenter
import app.presenter.BusinessPresenter
import app.presenter.LocationPermissionPresenter
import app.presenter.GoalPresenter

import app.ui.adapter.AccountListAdapter
import app.ui.adapter.AccountSelectAdapter
import app.ui.adapter.BusinessAdapter
import app.ui.adapter.BusinessSelectAdapter
import app.ui.adapter.BusinessTagAdapter
import app.ui.adapter.CampaignListAdapter
import app.ui.adapter.FaqsAdapter
import app.ui.adapter.FeedbackAdapter
import app.ui.adapter.GiftVoucherAdapter
import app.ui.adapter.GiftVoucherAdapter2
import app.ui.adapter.GoalAdapter
import app.ui.adapter.InquiryAdapter
import app.ui.adapter.InstantGiftCardAdapter
import app.ui.adapter.InstantGiftCardAdapter2
import app.ui.adapter.ProviderAdapter
import app.ui.adapter.ReviewAdapter
import app.ui.adapter.SearchResultsAdapter
import app.ui.adapter.SelectPaymentAdapter
import app.ui.adapter.StatementAdapter
import app.ui.adapter.TransactionListAdapter
import app.ui.adapter.VoucherAdapter
import app.ui.adapter.VoucherListAdapter
import app.ui.adapter.VoucherSearchAdapter

import app.ui.BalloonOfferFragment
import app.ui.BusinessListFragment
import app.ui.BusinessReviewFragment
import app.ui.BusinessVoucherFragment
import app.ui.CampaignFragment
import app.ui.CardTransactionsFragment
import app.ui.ContactUsFragment
import app.ui.ExperienceListFragment
import app.ui.FaqsListFragment
import app.ui.FeedbackFragment
import app.ui.FeedbackListFragment
import app.ui.GiftVoucherListFragment
import app.ui.InquiryFragment
import app.ui.InquiryFragment2
import app.ui.InquiryListFragment
import app.ui.InstantGiftCardFragment
import app.ui.InstantGiftDetailsFragment
import app.ui.MainFragment
import app.ui.DateFilterFragment
import app.ui.ProvidersFragment
import app.ui.PurchasedHistoryFragment
import app.ui.SearchVoucherFragment
import app.ui.SettingFragment
import app.ui.VoucherListFragment
import app.ui.VoucherListFragment2

import views.AuthListener

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import presenter.CardTransactionsPresenter
import presenter.ExperienceListPresenter
import presenter.FaqsListPresenter
import presenter.GiftVoucherListPresenter
import presenter.InquiryListPresenter
import presenter.InquiryPresenter
import presenter.InstantGiftDetailsPresenter
import presenter.LoginPresenter
import presenter.MissingTransactionPresenter
import presenter.ProvidersPresenter
import presenter.SettingPresenter
import presenter.SignUpPresenter
import ui.GiftCardFragment
import ui.SearchFragment
import listener.BalloonListener
import listener.CardLinkListener
import listener.LoginFragmentListener
import listener.ProfileViewContract
import listener.ProvidersListener
import base.ListenerOwner

/**
 * Wires the fields of each screen from one activity component. Every call builds a new presenter
 * and new adapters, so a re-created fragment never reuses the previous instance's presenter or
 * list state. Repositories and data sources come from the component's singletonComponent providers.
 */
class ComponentInjector(@JvmField val component: ActivityComponentImpl) : ProductListFragment() {

    /**
     * Wires the experience list screen with a presenter over the gift voucher repository and a
     * single GiftVoucherAdapter for its list.
     */
    override fun injectSearchFragment(injectee: ExperienceListFragment) {
        injectee.navigator = component.createNavigator()
        // Read once into a local because the repository and both schedulers below all come from
        // this same component.
        val singletonComponent = component.singletonComponent
        // Each get() runs at injection time, so the presenter holds whatever instance the provider
        // returns now; whether other screens share that instance depends on the provider's scope.
        val presenter = ExperienceListPresenter(singletonComponent.giftVoucherRepositoryProvider.get())
        // Both data sources are assigned before the presenter reaches the fragment, so the fragment
        // never sees a presenter with only one of them set. Every presenter built in this class
        // follows the same order: construct, set ioScheduler, set uiScheduler, then hand it over.
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.experienceAdapter = GiftVoucherAdapter()
    }
    /**
     * Wires the campaign screen with a presenter over the partner API, a new CampaignListAdapter
     * and the activity's gift details listener.
     */
    override fun injectCartFragment(injectee: CampaignFragment) {
        injectee.navigator = component.createNavigator()
        val singletonComponent = component.singletonComponent
        val presenter = CampaignPresenter2(singletonComponent.partnerApiProvider.get())
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.adapter = CampaignListAdapter()
        // Fetched through a static accessor on ActivityComponentImpl that takes the component;
        // eight screens in this class take their listener from this same accessor.
        injectee.listener = ActivityComponentImpl.getGiftDetailsListener(component)
    }
    /**
     * Wires the settings screen with a presenter over the profile repository; this screen gets no
     * adapter.
     */
    override fun injectOrderFragment(injectee: SettingFragment) {
        injectee.navigator = component.createNavigator()
        val singletonComponent = component.singletonComponent
        val presenter = SettingPresenter(singletonComponent.profileRepositoryProvider.get())
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        // The activity behind component.context must implement ProfileViewContract; otherwise this
        // cast throws ClassCastException while the fragment is being injected.
        injectee.listener = component.context as ProfileViewContract
    }
    /**
     * The home presenter comes from the createDataService factory, not a constructor, so no
     * schedulers are set here; BusinessListFragment gets its presenter from the same factory.
     */
    override fun injectHomeFragment(injectee: MainFragment) {
        injectee.navigator = component.createNavigator()
        injectee.presenter = ActivityComponentImpl.createDataService(component)
        injectee.listener = component.drawerHost
        // businessAdapter and clickToEarnAdapter get separate BusinessAdapter instances, so the
        // two lists never share items.
        injectee.businessAdapter = BusinessAdapter()
        injectee.clickToEarnAdapter = BusinessAdapter()
        injectee.giftCardRecyclerAdapter = InstantGiftCardAdapter2()
        injectee.campaignAdapter = CampaignListAdapter()
        injectee.reportAdapter = InstantGiftCardAdapter()
    }
    /**
     * A bare ListenerOwner gets only a navigator, with no presenter, adapter or listener.
     */
    override fun injectBaseFragment(injectee: ListenerOwner) {
        injectee.navigator = component.createNavigator()
    }
    /**
     * Wires the review screen with a presenter from component.createReviewHelper(), a
     * ReviewAdapter and the gift details listener.
     */
    override fun injectProfileFragment(injectee: BusinessReviewFragment) {
        injectee.navigator = component.createNavigator()
        injectee.presenter = component.createReviewHelper()
        injectee.listener = ActivityComponentImpl.getGiftDetailsListener(component)
        injectee.recyclerAdapter = ReviewAdapter()
    }
    /**
     * Wires sign-up with a presenter over the auth service. As with ForgotPasswordFragment, the
     * host context must implement LoginFragmentListener, or the cast at the end throws
     * ClassCastException.
     */
    override fun injectSignUpFragment(injectee: SignUpFragment) {
        injectee.navigator = component.createNavigator()
        val singletonComponent = component.singletonComponent
        val presenter = SignUpPresenter(singletonComponent.authServiceProvider.get())
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.listener = component.context as LoginFragmentListener
    }
    /**
     * The listener is set before the presenter here. The presenter comes from
     * createPaymentsHelper, which BalloonOfferFragment and FeedbackListFragment also use. The host
     * context must implement BalloonListener.
     */
    override fun injectSessionFragment(injectee: FeedbackFragment) {
        injectee.navigator = component.createNavigator()
        injectee.listener = component.context as BalloonListener
        injectee.presenter = ActivityComponentImpl.createPaymentsHelper(component)
    }
    /**
     * Wires the gift voucher list with a presenter over the gift voucher repository, the same
     * repository the experience list uses, plus a GiftVoucherAdapter2.
     */
    override fun injectPaymentFragment(injectee: GiftVoucherListFragment) {
        injectee.navigator = component.createNavigator()
        val singletonComponent = component.singletonComponent
        val presenter = GiftVoucherListPresenter(singletonComponent.giftVoucherRepositoryProvider.get())
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.giftAdapter = GiftVoucherAdapter2()
    }
    /**
     * Wires the instant gift card list with a presenter over giftCardFollowerProvider and two
     * adapters. The card list and the category tags each get their own instance.
     */
    override fun injectPhoneFragment(injectee: InstantGiftCardFragment) {
        injectee.navigator = component.createNavigator()
        val singletonComponent = component.singletonComponent
        val presenter = GiftCardListPresenter(singletonComponent.giftCardFollowerProvider.get())
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.recyclerAdapter = InstantGiftCardAdapter2()
        injectee.categoryAdapter = BusinessTagAdapter()
        injectee.listener = ActivityComponentImpl.getGiftDetailsListener(component)
    }
    /**
     * Reuses the home screen's createDataService presenter and adds a tag adapter and a business
     * adapter, each a new instance for this fragment only.
     */
    override fun injectAccountFragment(injectee: BusinessListFragment) {
        injectee.navigator = component.createNavigator()
        injectee.presenter = ActivityComponentImpl.createDataService(component)
        injectee.tagAdapter = BusinessTagAdapter()
        injectee.businessAdapter = BusinessAdapter()
        injectee.listener = ActivityComponentImpl.getGiftDetailsListener(component)
    }
    /**
     * Builds the one presenter here that needs four providers, then gives it three adapters and
     * the gift details listener.
     */
    override fun injectCardListFragment(injectee: CardTransactionsFragment) {
        injectee.navigator = component.createNavigator()
        val singletonComponent = component.singletonComponent
        val cardRepository = singletonComponent.verifyConnectRequesterProvider.get()
        val transactionRepository = singletonComponent.giftCardRequestFactoryProvider.get()
        val businessRepository = singletonComponent.partnerApiProvider.get()
        val providerRepository = singletonComponent.transactionRequestHelperProvider.get()
        // The four values are passed by position in this order, so reordering these arguments
        // changes which provider fills each constructor parameter, while reordering the local
        // reads above does not.
        val presenter = CardTransactionsPresenter(cardRepository, transactionRepository, businessRepository, providerRepository)
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        // cardAdapter and hiddenCardAdapter get separate AccountListAdapter instances, so the two
        // lists never share items.
        injectee.cardAdapter = AccountListAdapter()
        injectee.hiddenCardAdapter = AccountListAdapter()
        injectee.transactionAdapter = TransactionListAdapter()
        injectee.listener = ActivityComponentImpl.getGiftDetailsListener(component)
    }
    /**
     * The presenter comes from createGiftWalletHelper, which VoucherListFragment also uses. Each
     * of the five lists gets its own VoucherAdapter, and the listener is the activity's
     * drawerHost.
     */
    override fun injectWebFragment(injectee: GiftCardFragment) {
        injectee.navigator = component.createNavigator()
        injectee.presenter = component.createGiftWalletHelper()
        injectee.giftAdapter = VoucherAdapter()
        injectee.popularAdapter = VoucherAdapter()
        injectee.bestDealAdapter = VoucherAdapter()
        injectee.experiencesAdapter = VoucherAdapter()
        injectee.purchasedGiftAdapter = VoucherAdapter()
        injectee.listener = component.drawerHost
    }
    /**
     * The contact screen gets only a navigator and the click callback from
     * ActivityComponentImpl.getClickCallback. Six screens here use that same callback.
     */
    override fun injectMenuFragment(injectee: ContactUsFragment) {
        injectee.navigator = component.createNavigator()
        injectee.listener = ActivityComponentImpl.getClickCallback(component)
    }
    /**
     * Wires the business voucher screen with RepositoryPresenter3 over the request repository and
     * a VoucherListAdapter.
     */
    override fun injectBankFragment(injectee: BusinessVoucherFragment) {
        injectee.navigator = component.createNavigator()
        val singletonComponent = component.singletonComponent
        val presenter = RepositoryPresenter3(singletonComponent.requestRepositoryProvider.get())
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.recyclerAdapter = VoucherListAdapter()
    }
    /**
     * Wires the inquiry list with a presenter over the inquiry repository. The FAQ list, the
     * inquiry form and the date filter screen also build their presenters from that repository.
     */
    override fun injectVerifyFragment(injectee: InquiryListFragment) {
        injectee.navigator = component.createNavigator()
        val singletonComponent = component.singletonComponent
        val presenter = InquiryListPresenter(singletonComponent.inquiryRepositoryProvider.get())
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.inquiryAdapter = InquiryAdapter()
        injectee.listener = ActivityComponentImpl.getClickCallback(component)
    }
    /**
     * Wires the instant gift details screen with a presenter over the gift card repository; this
     * screen gets no adapter.
     */
    override fun injectListFragment(injectee: InstantGiftDetailsFragment) {
        injectee.navigator = component.createNavigator()
        val singletonComponent = component.singletonComponent
        val presenter = InstantGiftDetailsPresenter(singletonComponent.giftCardRepositoryProvider.get())
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.listener = ActivityComponentImpl.getGiftDetailsListener(component)
    }
    /**
     * Here the adapter is assigned before the presenter is built. Each field is independent, so
     * this order has no effect on the result.
     */
    override fun injectNotifyFragment(injectee: FaqsListFragment) {
        injectee.navigator = component.createNavigator()
        injectee.faqsAdapter = FaqsAdapter()
        val singletonComponent = component.singletonComponent
        val presenter = FaqsListPresenter(singletonComponent.inquiryRepositoryProvider.get())
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.listener = ActivityComponentImpl.getClickCallback(component)
    }
    /**
     * Wires the voucher list with the gift wallet presenter, a VoucherAdapter and the gift details
     * listener.
     */
    override fun injectHelpFragment(injectee: VoucherListFragment) {
        injectee.navigator = component.createNavigator()
        injectee.presenter = component.createGiftWalletHelper()
        injectee.giftAdapter = VoucherAdapter()
        injectee.listener = ActivityComponentImpl.getGiftDetailsListener(component)
    }
    /**
     * Wired exactly like FeedbackFragment, minus an adapter. The host context must implement
     * BalloonListener.
     */
    override fun injectAddressFragment(injectee: BalloonOfferFragment) {
        injectee.navigator = component.createNavigator()
        injectee.listener = component.context as BalloonListener
        injectee.presenter = ActivityComponentImpl.createPaymentsHelper(component)
    }
    /**
     * The second inquiry screen gets only a navigator and the shared click callback.
     */
    override fun injectSettingsFragment(injectee: InquiryFragment2) {
        injectee.navigator = component.createNavigator()
        injectee.listener = ActivityComponentImpl.getClickCallback(component)
    }
    /**
     * Combines an activity-level core repository from component.createCoreRepository() with the
     * singleton network data source, then attaches four new adapters and drawerHost as the
     * listener.
     */
    override fun injectRegistrationFragment(injectee: VoucherListFragment2) {
        injectee.navigator = component.createNavigator()
        val userRepository = component.createCoreRepository()
        val singletonComponent = component.singletonComponent
        val presenter = LocationPermissionPresenter(userRepository, singletonComponent.networkDataSourceProvider.get())
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.giftVoucherAdapter = GiftVoucherAdapter2()
        injectee.experienceAdapter = GiftVoucherAdapter()
        injectee.userGoalAdapter = GoalAdapter()
        injectee.businessVoucherAdapter = VoucherListAdapter()
        injectee.listener = component.drawerHost
    }
    /**
     * Wires login with a presenter over the auth service. The host context must implement
     * AuthListener, or the cast throws ClassCastException.
     */
    override fun injectLoginFragment(injectee: LoginFragment) {
        injectee.navigator = component.createNavigator()
        val singletonComponent = component.singletonComponent
        val presenter = LoginPresenter(singletonComponent.authServiceProvider.get())
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.listener = component.context as AuthListener
    }
    /**
     * Builds GoalPresenter from the same two inputs that LocationPermissionPresenter gets in
     * injectRegistrationFragment: the core repository and the network data source.
     */
    override fun injectMoreInfo(injectee: SearchVoucherFragment) {
        injectee.navigator = component.createNavigator()
        val userRepository = component.createCoreRepository()
        val singletonComponent = component.singletonComponent
        val presenter = GoalPresenter(userRepository, singletonComponent.networkDataSourceProvider.get())
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.searchAdapter = VoucherSearchAdapter()
    }
    /**
     * Uses giftCardFollowerProvider, the same provider behind the instant gift card list
     * presenter, and a StatementAdapter for the history list.
     */
    override fun injectReceiptFragment(injectee: PurchasedHistoryFragment) {
        injectee.navigator = component.createNavigator()
        val singletonComponent = component.singletonComponent
        val presenter = GiftCardDetailPresenter(singletonComponent.giftCardFollowerProvider.get())
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.recyclerAdapter = StatementAdapter()
        injectee.listener = ActivityComponentImpl.getGiftDetailsListener(component)
    }
    /**
     * Hilt's DefaultViewModelFactories asks for this InternalFactoryFactory; it comes from
     * component.newServiceScope().
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        return component.newServiceScope()
    }
    /**
     * Uses the same verifyConnectRequester and transactionRequestHelper providers that
     * CardTransactionsPresenter receives in its first and fourth positions.
     */
    override fun injectTransferFragment(injectee: ProvidersFragment) {
        injectee.navigator = component.createNavigator()
        val singletonComponent = component.singletonComponent
        val cardRepository = singletonComponent.verifyConnectRequesterProvider.get()
        val providerRepository = singletonComponent.transactionRequestHelperProvider.get()
        val presenter = ProvidersPresenter(cardRepository, providerRepository)
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.providersAdapter = ProviderAdapter();
        // The host context must implement ProvidersListener, or this cast throws
        // ClassCastException.
        injectee.listener = component.context as ProvidersListener
    }
    /**
     * The second constructor argument comes from referralRepositoryProvider, even though the local
     * is named faqRepository.
     */
    override fun injectFilterFragment(injectee: InquiryFragment) {
        injectee.navigator = component.createNavigator()
        val singletonComponent = component.singletonComponent
        val inquiryRepository = singletonComponent.inquiryRepositoryProvider.get()
        val faqRepository = singletonComponent.referralRepositoryProvider.get()
        val presenter = InquiryPresenter(inquiryRepository, faqRepository)
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.faqsAdapter = FaqsAdapter()
        injectee.listener = ActivityComponentImpl.getClickCallback(component)
    }
    /**
     * Wires the forgot password screen the same way as sign-up, with a presenter over the auth
     * service and a LoginFragmentListener host.
     */
    override fun injectForgotPasswordFragment(injectee: ForgotPasswordFragment) {
        injectee.navigator = component.createNavigator()
        val singletonComponent = component.singletonComponent
        val presenter = ForgotPasswordPresenter(singletonComponent.authServiceProvider.get())
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.listener = component.context as LoginFragmentListener
    }
    /**
     * Wires the search screen. This is the only presenter here that also gets a property besides
     * the schedulers set after construction: requests holds the core repository.
     */
    override fun injectDetailFragment(injectee: SearchFragment) {
        injectee.navigator = component.createNavigator()
        val userRepository = component.createCoreRepository()
        val singletonComponent = component.singletonComponent
        // The fragment is passed into its own presenter before that presenter is assigned back, so
        // the two reference each other. At construction the fragment has only its navigator set,
        // and searchAdapter is still unassigned.
        val presenter = BusinessPresenter(injectee, singletonComponent.partnerApiProvider.get())
        presenter.requests = userRepository
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.searchAdapter = SearchResultsAdapter()
    }
    /**
     * Gets the same payments helper presenter and BalloonListener host as FeedbackFragment, plus a
     * FeedbackAdapter for its list.
     */
    override fun injectDialogFragment(injectee: FeedbackListFragment) {
        injectee.navigator = component.createNavigator()
        injectee.listener = component.context as BalloonListener
        injectee.feedbackAdapter = FeedbackAdapter()
        injectee.presenter = ActivityComponentImpl.createPaymentsHelper(component)
    }
    /**
     * Assigns CardLinkFragment a navigator and a listener. The host context must implement
     * CardLinkListener.
     */
    override fun injectCardLinkFragment(injectee: CardLinkFragment) {
        injectee.navigator = component.createNavigator()
        component.createUserPresenter()
        injectee.listener = component.context as CardLinkListener
    }
    /**
     * Builds the presenter from the singleton inquiry repository and the activity-level core
     * repository, then gives the fragment separate selection adapters for accounts, businesses and
     * payment methods.
     */
    override fun injectMissingTransactionFragment(injectee: DateFilterFragment) {
        injectee.navigator = component.createNavigator()
        val singletonComponent = component.singletonComponent
        val inquiryRepository = singletonComponent.inquiryRepositoryProvider.get()
        val userRepository = component.createCoreRepository()
        val presenter = MissingTransactionPresenter(inquiryRepository, userRepository)
        presenter.ioScheduler = singletonComponent.ioSchedulerProvider.get()
        presenter.uiScheduler = singletonComponent.uiSchedulerProvider.get()
        injectee.presenter = presenter
        injectee.accountAdapter = AccountSelectAdapter()
        injectee.businessAdapter = BusinessSelectAdapter()
        injectee.paymentAdapter = SelectPaymentAdapter()
        injectee.listener = ActivityComponentImpl.getClickCallback(component)
    }
    /**
     * Wired the same way as CardLinkFragment, so it has the same requirement that the host
     * implement CardLinkListener.
     */
    override fun injectCardMoreInfoFragment(injectee: CardMoreInfoFragment) {
        injectee.navigator = component.createNavigator()
        component.createUserPresenter()
        injectee.listener = component.context as CardLinkListener
    }
}
