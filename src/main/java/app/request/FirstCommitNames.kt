// Names the first commit gives these classes, each resolving to the class that is built.
package app.request

internal typealias AmbassadorObserver = app.request.RequestResultObserver
internal typealias BalloonPointErrorHandler = app.request.ErrorHandler10
internal typealias BalloonPointObserver = app.request.CreateResponseObserver2
internal typealias NotificationSettingErrorHandler = app.request.ToastOnFailureD6
internal typealias ProfileUpdateObserver = app.request.CreateResponseObserver3
internal typealias ToastOnFailureA2 = app.request.ToastOnRecordListFailure
internal typealias ToastOnFailureF3 = app.request.ToastOnDealVoucherFailure
typealias AccountsErrorHandler = app.request.ToastOnAccountListFailure
typealias AccountsObserver = app.request.AccountListCallback
typealias AmbassadorHandler = app.request.StatusErrorHandler
typealias CampaignRepository = app.request.VoltNetworkHolder
typealias ChangePasswordErrorHandler = app.request.ToastOnChangePasswordFailure
typealias CouponVisitHandler = app.request.IgnoreErrorFunction
typealias ErrorCallbackAdapter = app.request.AccountTransactionFailureHandler
typealias GiftCardListErrorHandler = app.request.RecordListFailureHandler
typealias GiftCardObserver = app.request.RecordResponseCallback
typealias InquiryStatusObserver = app.request.CreatedOrUnauthorizedObserver
typealias LuckySpinHandler = app.request.TransactionErrorHandler
typealias LuckySpinObserver = app.request.SpinResponseCallback
typealias NotificationSettingObserver = app.request.CreatedOrUnauthorizedObserver
typealias NotificationsHandler = app.request.ReferFailureHandler
typealias NotificationsObserver = app.request.NotificationResponseObserver
typealias PartnerApi = app.request.PartnerRepository
typealias PartnerObserver = app.request.BusinessDataCallback
typealias PhoneVerifyHandler = app.request.RetryErrorFunction
typealias PhoneVerifyObserver = app.request.CreatedOrUnauthorizedObserver
typealias ReferralClaimObserver = app.request.CreatedOrUnauthorizedObserver
typealias ReviewObserver = app.request.FetchBaseCallback
typealias SocialVisitErrorHandler = app.request.IgnoreErrorFunction
typealias SurveyAnswersHandler = app.request.FailureToastD
typealias SurveyAnswersObserver = app.request.CreatedOrUnauthorizedObserver
typealias VerifyEmailErrorHandler = app.request.ErrorAlertHandler
typealias VerifyEmailObserver = app.request.CreatedOrUnauthorizedObserver
typealias VoucherMarkUsedObserver = app.request.CreatedOrUnauthorizedObserver
typealias VoucherUsedObserver = app.request.CreatedOrUnauthorizedObserver
