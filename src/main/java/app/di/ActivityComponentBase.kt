/*
 * Bridges Hilt's activity component to the app's screens in three layers. The generated subclass
 * implements every abstract inject method, each per-screen inject overload forwards to one of
 * them, and the two entry-point overrides delegate to abstract factories. An activity base casts
 * its component to its own injector interface and calls inject with itself, which ends in the
 * matching injectX method. Overloads are chosen by the argument's compile-time type, so the caller
 * must hold the concrete activity type. BusinessDetailsActivity, BusinessMapsActivity and the four
 * fragments have no overload and are reached only through their method names.
 */
package app.di

import app.ui.fragment.AccountFragment
import app.ui.fragment.CategoryFragment
import app.ui.fragment.LoadingFragment
import app.ui.fragment.ProgressFragment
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
import app.callbacks2.AuthInjector
import app.callbacks2.BecomeAmbassadorInjector
import app.callbacks2.BranchReviewInjector
import app.callbacks2.CheckoutVoucherInjector
import app.callbacks2.CheckoutGiftInjector
import app.callbacks2.ContactUsInjector
import app.callbacks2.CouponInjector
import app.callbacks2.EditProfileInjector
import app.callbacks2.GiftCardsInjector
import app.callbacks2.GiftVoucherDetailsInjector
import app.callbacks2.GiftWalletDetailsInjector
import app.callbacks2.InquiryReplyInjector
import app.callbacks2.InstantGiftCardInjector
import app.callbacks2.InviteFriendInjector
import app.callbacks2.LinkCardInjector
import app.callbacks2.LuckyWheelInjector
import app.callbacks2.MainInjector
import app.callbacks2.NotificationInjector
import app.callbacks2.NotificationsSettingInjector
import app.callbacks2.PinCodeInjector
import app.callbacks2.ProfileInjector
import app.callbacks2.PurchasedGiftCardInjector
import app.callbacks2.ReviewInjector
import app.callbacks2.RoutingInjector
import app.callbacks2.SaltEdgeConnectionInjector
import app.callbacks2.SurveyInjector
import app.callbacks2.UserSettingInjector
import app.callbacks2.ViewDetailsInjector
import app.callbacks2.VoltPaymentInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity component's surface (Hilt's ActivityC): one inject method per screen, the child
 * component builder and the view-model factory entry point. It also answers the per-screen
 * injector interfaces that the activity bases in app.callbacks2 cast their component to.
 */
abstract class ActivityComponentBase : ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    UserSettingInjector,
    ContactUsInjector,
    InviteFriendInjector,
    BecomeAmbassadorInjector,
    GiftCardsInjector,
    LuckyWheelInjector,
    LinkCardInjector,
    VoltPaymentInjector,
    NotificationInjector,
    ProfileInjector,
    NotificationsSettingInjector,
    MainInjector,
    GiftWalletDetailsInjector,
    GiftVoucherDetailsInjector,
    PurchasedGiftCardInjector,
    CouponInjector,
    CheckoutVoucherInjector,
    CheckoutGiftInjector,
    InstantGiftCardInjector,
    SurveyInjector,
    PinCodeInjector,
    AuthInjector,
    RoutingInjector,
    EditProfileInjector,
    InquiryReplyInjector,
    ReviewInjector,
    SaltEdgeConnectionInjector,
    BranchReviewInjector,
    ViewDetailsInjector {
    /**
     * Abstract factory for Hilt's internal view-model factory. The generated subclass decides
     * whether it returns a new or a shared instance.
     */
    abstract fun newServiceScope(): DefaultViewModelFactories.InternalFactoryFactory

    /**
     * The entry point that Hilt's default view-model factories read from the activity. It simply
     * calls newServiceScope and adds no caching of its own.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        newServiceScope()

    /**
     * ChildComponent must also be a FragmentComponentBuilder, since fragmentComponentBuilder below
     * hands this same object back under that type.
     */
    abstract fun newChildComponent(): ChildComponent

    /**
     * The entry point through which FragmentComponentManager obtains a builder for each fragment's
     * component, with this activity component as parent.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = newChildComponent()

    /**
     * Scope start and end hooks for the generated subclass, and nothing in this class calls
     * either.
     */
    abstract fun onStartScope()

    abstract fun onEndScope()

    /**
     * Members-injection methods for the generated subclass to implement. Each assigns the injected
     * fields of the instance passed to it, and none returns anything.
     */
    abstract fun injectUserSettingActivity(activity: UserSettingActivity)
    abstract fun injectContactUsActivity(activity: ContactUsActivity)
    abstract fun injectInviteFriendActivity(activity: InviteFriendActivity)
    abstract fun injectBecomeDaaliAmbassador(activity: BecomeDaaliAmbassador)
    abstract fun injectGiftCardsActivity(activity: GiftCardsActivity)
    abstract fun injectLuckyWheelActivity(activity: LuckyWheelActivity)
    abstract fun injectLinkCardActivity(activity: LinkCardActivity)
    abstract fun injectVoltPaymentActivity(activity: VoltPaymentActivity)
    abstract fun injectNotificationActivity(activity: NotificationActivity)
    abstract fun injectProfileActivity(activity: ProfileActivity)
    abstract fun injectNotificationsSettingActivity(activity: NotificationsSettingActivity)
    /**
     * Reached from MainInjector.inject, the overload that MainActivityBase calls after casting
     * componentManager().
     */
    abstract fun injectMainActivity(activity: MainActivity)
    abstract fun injectGiftWalletDetailsActivity(activity: GiftWalletDetailsActivity)
    abstract fun injectGiftVoucherDetailsActivity(activity: GiftVoucherDetailsActivity)
    abstract fun injectPurchasedGiftCardActivity(activity: PurchasedGiftCardActivity)
    abstract fun injectCouponActivity(activity: CouponActivity)
    /**
     * Reached from CheckoutGiftInjector.inject, the interface that base.BaseCheckoutActivity casts
     * generatedComponent() to.
     */
    abstract fun injectCheckoutGiftActivity(activity: CheckoutGiftActivity)
    abstract fun injectCheckoutVoucherActivity(activity: CheckoutVoucherActivity)
    abstract fun injectInstantGiftCardActivity(activity: InstantGiftCardActivity)
    abstract fun injectSurveyActivity(activity: SurveyActivity)
    abstract fun injectPinCodeActivity(activity: PinCodeActivity)
    abstract fun injectAuthActivity(activity: AuthActivity)
    abstract fun injectRoutingActivity(activity: RoutingActivity)
    abstract fun injectEditProfileActivity(activity: EditProfileActivity)
    /**
     * No injector interface maps to this method. InjectableContextBase calls it directly on the
     * component cast from generatedComponent(), passing itself cast to BusinessDetailsActivity.
     */
    abstract fun injectBusinessDetailsActivity(activity: BusinessDetailsActivity)
    abstract fun injectInquiryReplyActivity(activity: InquiryReplyActivity)
    abstract fun injectReviewActivity(activity: ReviewActivity)
    /**
     * BusinessMapsActivity likewise has no inject overload below, so whatever injects it must call
     * this method by name.
     */
    abstract fun injectBusinessMapsActivity(activity: BusinessMapsActivity)
    abstract fun injectSaltEdgeConnectionActivity(activity: SaltEdgeConnectionActivity)
    abstract fun injectBranchReviewActivity(activity: BranchReviewActivity)
    abstract fun injectViewDetailsActivity(activity: ViewDetailsActivity)
    /**
     * Four fragments are injected through this activity component. None has an injector interface
     * or an inject overload here, so each is reached only through these names, with the concrete
     * fragment type.
     */
    abstract fun injectAccountFragment(fragment: AccountFragment)
    abstract fun injectCategoryFragment(fragment: CategoryFragment)
    abstract fun injectLoadingFragment(fragment: LoadingFragment)
    abstract fun injectProgressFragment(fragment: ProgressFragment)

    /**
     * Each override satisfies one injector interface by forwarding to the matching abstract method
     * above, adding nothing. Because all share the name inject, Kotlin picks the overload from the
     * argument's static type, so inject(this as MainActivity) lands in injectMainActivity.
     */
    override fun inject(activity: UserSettingActivity) = injectUserSettingActivity(activity)
    override fun inject(activity: ContactUsActivity) = injectContactUsActivity(activity)
    override fun inject(activity: InviteFriendActivity) = injectInviteFriendActivity(activity)
    override fun inject(activity: BecomeDaaliAmbassador) = injectBecomeDaaliAmbassador(activity)
    override fun inject(activity: GiftCardsActivity) = injectGiftCardsActivity(activity)
    override fun inject(activity: LuckyWheelActivity) = injectLuckyWheelActivity(activity)
    override fun inject(activity: LinkCardActivity) = injectLinkCardActivity(activity)
    override fun inject(activity: VoltPaymentActivity) = injectVoltPaymentActivity(activity)
    override fun inject(activity: NotificationActivity) = injectNotificationActivity(activity)
    override fun inject(activity: ProfileActivity) = injectProfileActivity(activity)
    /**
     * Reached through NotificationsSettingInjector, which NotificationsSettingActivityBase casts
     * componentManager() to before calling this.
     */
    override fun inject(activity: NotificationsSettingActivity) = injectNotificationsSettingActivity(activity)
    override fun inject(activity: MainActivity) = injectMainActivity(activity)
    override fun inject(activity: GiftWalletDetailsActivity) = injectGiftWalletDetailsActivity(activity)
    override fun inject(activity: GiftVoucherDetailsActivity) = injectGiftVoucherDetailsActivity(activity)
    override fun inject(activity: PurchasedGiftCardActivity) = injectPurchasedGiftCardActivity(activity)
    override fun inject(activity: CouponActivity) = injectCouponActivity(activity)
    /**
     * The voucher and gift checkouts have separate overloads. A call whose argument has the static
     * type CheckoutGiftActivity always lands in injectCheckoutGiftActivity, never here.
     */
    override fun inject(activity: CheckoutVoucherActivity) = injectCheckoutVoucherActivity(activity)
    override fun inject(activity: CheckoutGiftActivity) = injectCheckoutGiftActivity(activity)
    override fun inject(activity: InstantGiftCardActivity) = injectInstantGiftCardActivity(activity)
    override fun inject(activity: SurveyActivity) = injectSurveyActivity(activity)
    override fun inject(activity: PinCodeActivity) = injectPinCodeActivity(activity)
    override fun inject(activity: AuthActivity) = injectAuthActivity(activity)
    override fun inject(activity: RoutingActivity) = injectRoutingActivity(activity)
    override fun inject(activity: EditProfileActivity) = injectEditProfileActivity(activity)
    override fun inject(activity: InquiryReplyActivity) = injectInquiryReplyActivity(activity)
    override fun inject(activity: ReviewActivity) = injectReviewActivity(activity)
    override fun inject(activity: SaltEdgeConnectionActivity) = injectSaltEdgeConnectionActivity(activity)
    override fun inject(activity: BranchReviewActivity) = injectBranchReviewActivity(activity)
    /**
     * Adding a screen takes three steps: an abstract injectX method, an injector interface that
     * this class implements, and an override here that forwards to it.
     */
    override fun inject(activity: ViewDetailsActivity) = injectViewDetailsActivity(activity)
}
