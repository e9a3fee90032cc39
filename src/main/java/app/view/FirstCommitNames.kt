// Names the first commit gives these classes, each resolving to the class that is built.
package app.view

typealias AccountActionCallback = app.ui.callbacks.AccountActionCallback
typealias BackPressedCallback = app.callbacks.BackPressedCallback
typealias BalloonView = app.contract.BalloonView
/**
 * Unlike the alias of the same name in app.ui.view, this one resolves to
 * app.contract.BusinessCallback.
 */
typealias BusinessCallback = app.contract.BusinessCallback
typealias CampaignListHolder = app.views.CampaignListHolder
typealias CampaignListPresenter = views.CampaignListPresenter
typealias ClickCallback = app.contract.ClickCallback
typealias CouponView = ui.view.CouponView
typealias DialogView = app.contract.DialogView
typealias ForgotPasswordView = views.ForgotPasswordView
typealias GiftCardCallback = app.callback.GiftCardCallback
/**
 * GiftCardView2 resolves to views.CheckoutGiftView, a different type from this package's
 * GiftCardView.
 */
typealias GiftCardView2 = views.CheckoutGiftView
/**
 * GoalView and PositionCallback are one type, so a GoalView parameter accepts any
 * PositionCallback.
 */
typealias GoalView = app.callback.PositionCallback
typealias HomeDataView = app.callbacks.HomeDataView
/**
 * InjectableContextBase is only another name for app.view.LocationView.
 */
typealias InjectableContextBase = app.view.LocationView
/**
 * InquiryView and ReportWriter both resolve to contract.ReportWriter.
 */
typealias InquiryView = contract.ReportWriter
typealias LinkCallback = app.callbacks.LinkCallback
typealias ListView = app.views.ListView
typealias LoginView = views.LoginView
typealias NotificationView = ui.view.NotificationView
typealias PositionCallback = app.callback.PositionCallback
typealias ProviderCallback = app.callbacks.ProviderCallback
typealias RecordListView = app.callbacks.RecordListView
typealias ReportWriter = contract.ReportWriter
/**
 * ReviewView is BusinessReviewView itself, declared in this same package.
 */
typealias ReviewView = app.view.BusinessReviewView
typealias RewardView = app.views.RewardView
typealias SignUpView = views.SignUpView
typealias StatementView = views.StatementView
typealias VoucherListener = callbacks.VoucherListener
typealias WalletListener = view.WalletListener
