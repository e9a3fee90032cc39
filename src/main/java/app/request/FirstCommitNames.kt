// Names the first commit gives these classes, each resolving to the class that is built.
package app.request

/**
 * The two internal aliases are visible only inside this module, while the rest are public.
 */
internal typealias NotificationSettingErrorHandler = app.request.ToastOnFailureD6
internal typealias ToastOnFailureF3 = app.request.ToastOnDealVoucherFailure
typealias AccountsErrorHandler = app.request.ToastOnAccountListFailure
typealias AmbassadorHandler = app.request.StatusErrorHandler
typealias CampaignRepository = app.request.VoltNetworkHolder
/**
 * CouponVisitHandler and SocialVisitErrorHandler both resolve to IgnoreErrorFunction, so they are
 * one type and values of either fit where the other is expected.
 */
typealias CouponVisitHandler = app.request.IgnoreErrorFunction
typealias GiftCardListErrorHandler = app.request.RecordListFailureHandler
typealias LuckySpinHandler = app.request.TransactionErrorHandler
typealias NotificationsHandler = app.request.ReferFailureHandler
/**
 * PartnerApi is PartnerRepository itself, so its constructor and members apply unchanged.
 */
typealias PartnerApi = app.request.PartnerRepository
typealias PhoneVerifyHandler = app.request.RetryErrorFunction
typealias SocialVisitErrorHandler = app.request.IgnoreErrorFunction
typealias SurveyAnswersHandler = app.request.FailureToastD
typealias VerifyEmailErrorHandler = app.request.ErrorAlertHandler
