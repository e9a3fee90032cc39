/*
 * Declares one abstract inject method per injectable class and implements the fragments' injector
 * interfaces by forwarding each of their methods to one of those abstract methods, so a concrete
 * subclass only supplies the abstract set. A fragment reaches injection in one of two ways:
 * through a type-specific interface method such as inject(MainFragment) or injectHomeHost, or
 * through injectHiltBaseFragment, which picks the method from the fragment's runtime type. Either
 * way the work ends in a single abstract method per class, so both routes inject a given fragment
 * identically.
 */
package app.di

import app.ui.BalloonOfferFragment
import app.ui.BusinessListFragment
import app.ui.BusinessReviewFragment
import app.ui.BusinessVoucherFragment
import app.ui.CampaignFragment
import com.obroren.daali.ui.fragment.CardLinkFragment
import com.obroren.daali.ui.fragment.CardMoreInfoFragment
import app.ui.CardTransactionsFragment
import app.ui.ContactUsFragment
import app.ui.ExperienceListFragment
import app.ui.FaqsListFragment
import app.ui.FeedbackFragment
import app.ui.FeedbackListFragment
import com.obroren.daali.ui.fragment.ForgotPasswordFragment
import app.ui.GiftCardFragment
import app.ui.GiftVoucherListFragment
import app.ui.InquiryFragment
import app.ui.InquiryFragment2
import app.ui.InquiryListFragment
import app.ui.InstantGiftCardFragment
import app.ui.InstantGiftDetailsFragment
import app.base.ListenerOwner
import com.obroren.daali.ui.fragment.LoginFragment
import app.ui.MainFragment
import app.ui.DateFilterFragment
import app.ui.ProvidersFragment
import app.ui.PurchasedHistoryFragment
import app.ui.SearchFragment
import app.ui.SearchVoucherFragment
import app.ui.SettingFragment
import com.obroren.daali.ui.fragment.SignUpFragment
import app.ui.VoucherListFragment
import app.ui.VoucherListFragment2
import app.ui.ActivityInjector
import app.ui.DialogHostInjector
import app.ui.FragmentInjectorEight
import app.ui.FragmentInjectorFive
import app.ui.FragmentInjectorFour
import app.ui.FragmentInjectorNine
import app.ui.FragmentInjectorOne
import app.ui.FragmentInjectorSeven
import app.ui.FragmentInjectorSix
import app.ui.FragmentInjectorThree
import app.ui.FragmentInjectorTwo
import app.ui.HomeHostInjector
import app.ui.LoginFragmentInjector
import app.ui.LoginHostInjector
import app.ui.MenuHostInjector
import app.ui.PrefsHostInjector
import app.ui.ProfileHostInjector
import app.ui.ResultHostInjector
import app.ui.ReviewHostInjector
import app.ui.RewardHostInjector
import app.ui.SettingsHostInjector
import app.ui.SignUpFragmentInjector
import app.ui.SpinHostInjector
import app.ui.HiltBaseFragment
import app.ui.HiltBaseFragmentInjector
import app.ui.BusinessListFragmentInjector
import app.ui.MainFragmentInjector
import app.ui.VoucherListFragment2Injector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent

/**
 * The fragment component's surface (Hilt's FragmentC): one inject method per fragment, and the
 * per-fragment injector interfaces that the fragments' Hilt bases cast their component to.
 */
abstract class ProductListFragment : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint, HiltBaseFragmentInjector,
    ActivityInjector,
    DialogHostInjector,
    FragmentInjectorEight,
    FragmentInjectorFive,
    FragmentInjectorFour,
    FragmentInjectorNine,
    FragmentInjectorOne,
    FragmentInjectorSeven,
    FragmentInjectorSix,
    FragmentInjectorThree,
    FragmentInjectorTwo,
    HomeHostInjector,
    LoginFragmentInjector,
    LoginHostInjector,
    MenuHostInjector,
    PrefsHostInjector,
    ProfileHostInjector,
    ResultHostInjector,
    ReviewHostInjector,
    RewardHostInjector,
    SettingsHostInjector,
    SignUpFragmentInjector,
    SpinHostInjector,
    BusinessListFragmentInjector,
    MainFragmentInjector,
    VoucherListFragment2Injector {
    /**
     * The parameter type, not the method name, says which class each of these injects:
     * injectSearchFragment takes an ExperienceListFragment, injectCartFragment a CampaignFragment,
     * and injectOrderFragment a SettingFragment. To add a fragment, add a method here for its
     * exact class, then route both its interface method below and, if it is injected through
     * injectHiltBaseFragment, a branch there to that method.
     */
    abstract fun injectSearchFragment(injectee: ExperienceListFragment)
    abstract fun injectCartFragment(injectee: CampaignFragment)
    abstract fun injectOrderFragment(injectee: SettingFragment)
    abstract fun injectHomeFragment(injectee: MainFragment)
    abstract fun injectBaseFragment(injectee: ListenerOwner)
    abstract fun injectProfileFragment(injectee: BusinessReviewFragment)
    abstract fun injectSignUpFragment(injectee: SignUpFragment)
    abstract fun injectSessionFragment(injectee: FeedbackFragment)
    abstract fun injectPaymentFragment(injectee: GiftVoucherListFragment)
    abstract fun injectPhoneFragment(injectee: InstantGiftCardFragment)
    abstract fun injectAccountFragment(injectee: BusinessListFragment)
    abstract fun injectCardListFragment(injectee: CardTransactionsFragment)
    abstract fun injectWebFragment(injectee: GiftCardFragment)
    abstract fun injectMenuFragment(injectee: ContactUsFragment)
    abstract fun injectBankFragment(injectee: BusinessVoucherFragment)
    abstract fun injectVerifyFragment(injectee: InquiryListFragment)
    abstract fun injectListFragment(injectee: InstantGiftDetailsFragment)
    abstract fun injectNotifyFragment(injectee: FaqsListFragment)
    abstract fun injectHelpFragment(injectee: VoucherListFragment)
    abstract fun injectAddressFragment(injectee: BalloonOfferFragment)
    abstract fun injectSettingsFragment(injectee: InquiryFragment2)
    abstract fun injectRegistrationFragment(injectee: VoucherListFragment2)
    /**
     * This is the only abstract method here that overrides a supertype member. Callers of
     * injectLoginFragment through that supertype reach the subclass's implementation directly,
     * with no forwarding line below, so its signature must stay the one the supertype declares.
     */
    abstract override fun injectLoginFragment(injectee: LoginFragment)
    abstract fun injectMoreInfo(injectee: SearchVoucherFragment)
    abstract fun injectReceiptFragment(injectee: PurchasedHistoryFragment)
    abstract fun injectTransferFragment(injectee: ProvidersFragment)
    abstract fun injectFilterFragment(injectee: InquiryFragment)
    abstract fun injectForgotPasswordFragment(injectee: ForgotPasswordFragment)
    abstract fun injectDetailFragment(injectee: SearchFragment)
    abstract fun injectDialogFragment(injectee: FeedbackListFragment)
    abstract fun injectCardLinkFragment(injectee: CardLinkFragment)
    abstract fun injectMissingTransactionFragment(injectee: DateFilterFragment)
    abstract fun injectCardMoreInfoFragment(injectee: CardMoreInfoFragment)

    /**
     * Each override below only forwards to the abstract method for the same class. The interfaces'
     * overloaded inject methods are told apart by parameter type alone, so changing a fragment
     * class here changes which interface method is being overridden. Forwarding keeps the
     * injection itself in one place per class.
     */
    override fun inject(cardTransactionsFragment: CardTransactionsFragment) = injectCardListFragment(cardTransactionsFragment)
    /**
     * The host-named methods take fragments their names don't suggest. For example,
     * injectDialogHost takes a PurchasedHistoryFragment and injectHomeHost a BalloonOfferFragment,
     * so match targets by parameter type.
     */
    override fun injectDialogHost(purchasedHistoryFragment: PurchasedHistoryFragment) = injectReceiptFragment(purchasedHistoryFragment)
    override fun inject(inquiryFragment2: InquiryFragment2) = injectSettingsFragment(inquiryFragment2)
    override fun inject(giftVoucherListFragment: GiftVoucherListFragment) = injectPaymentFragment(giftVoucherListFragment)
    override fun inject(settingFragment: SettingFragment) = injectOrderFragment(settingFragment)
    override fun inject(giftCardFragment: GiftCardFragment) = injectWebFragment(giftCardFragment)
    override fun inject(dateFilterFragment: DateFilterFragment) = injectMissingTransactionFragment(dateFilterFragment)
    override fun inject(inquiryFragment: InquiryFragment) = injectFilterFragment(inquiryFragment)
    /**
     * ContactUsFragment can arrive here or through injectHiltBaseFragment, and both call
     * injectMenuFragment. The same holds for GiftCardFragment, GiftVoucherListFragment,
     * FeedbackListFragment and SignUpFragment, so when rerouting one of these, change both places
     * or the two routes will inject differently.
     */
    override fun inject(contactUsFragment: ContactUsFragment) = injectMenuFragment(contactUsFragment)
    override fun inject(inquiryListFragment: InquiryListFragment) = injectVerifyFragment(inquiryListFragment)
    override fun inject(instantGiftCardFragment: InstantGiftCardFragment) = injectPhoneFragment(instantGiftCardFragment)
    override fun injectHomeHost(balloonOfferFragment: BalloonOfferFragment) = injectAddressFragment(balloonOfferFragment)
    override fun injectLoginHost(instantGiftDetailsFragment: InstantGiftDetailsFragment) = injectListFragment(instantGiftDetailsFragment)
    override fun injectMenuHost(feedbackFragment: FeedbackFragment) = injectSessionFragment(feedbackFragment)
    override fun injectPrefsHost(feedbackListFragment: FeedbackListFragment) = injectDialogFragment(feedbackListFragment)
    override fun injectProfileHost(searchVoucherFragment: SearchVoucherFragment) = injectMoreInfo(searchVoucherFragment)
    override fun injectResultHost(voucherListFragment: VoucherListFragment) = injectHelpFragment(voucherListFragment)
    override fun injectReviewHost(businessReviewFragment: BusinessReviewFragment) = injectProfileFragment(businessReviewFragment)
    override fun injectRewardHost(businessVoucherFragment: BusinessVoucherFragment) = injectBankFragment(businessVoucherFragment)
    override fun injectSettingsHost(searchFragment: SearchFragment) = injectDetailFragment(searchFragment)
    override fun inject(signUpFragment: SignUpFragment) = injectSignUpFragment(signUpFragment)
    override fun injectSpinHost(providersFragment: ProvidersFragment) = injectTransferFragment(providersFragment)
    override fun inject(businessListFragment: BusinessListFragment) = injectAccountFragment(businessListFragment)
    override fun inject(mainFragment: MainFragment) = injectHomeFragment(mainFragment)
    override fun inject(voucherListFragment2: VoucherListFragment2) = injectRegistrationFragment(voucherListFragment2)

    /**
     * Chooses the abstract method by the fragment's runtime type, and each branch's smart cast
     * picks the overload for that exact class. Branches are tested in order and the first match
     * wins, so if one listed class extends another, the earlier branch gets it. A fragment of an
     * unlisted type matches nothing, and the call returns without injecting. Within this class,
     * CampaignFragment, ExperienceListFragment, FaqsListFragment, CardLinkFragment,
     * CardMoreInfoFragment and ForgotPasswordFragment reach injection only through here.
     */
    override fun injectHiltBaseFragment(fragment: HiltBaseFragment) {
        when (fragment) {
            is CampaignFragment -> injectCartFragment(fragment)
            is ContactUsFragment -> injectMenuFragment(fragment)
            is ExperienceListFragment -> injectSearchFragment(fragment)
            is FaqsListFragment -> injectNotifyFragment(fragment)
            is FeedbackListFragment -> injectDialogFragment(fragment)
            is GiftCardFragment -> injectWebFragment(fragment)
            is GiftVoucherListFragment -> injectPaymentFragment(fragment)
            is CardLinkFragment -> injectCardLinkFragment(fragment)
            is CardMoreInfoFragment -> injectCardMoreInfoFragment(fragment)
            is ForgotPasswordFragment -> injectForgotPasswordFragment(fragment)
            is SignUpFragment -> injectSignUpFragment(fragment)
        }
    }
}
