// Names the first commit gives these classes, each resolving to the class that is built.
package app.presenter

/**
 * The four internal aliases can be used only inside this module; the others are visible to any
 * code that imports them.
 */
internal typealias BaseResponseCallback = app.presenter.BaseResponseCallback2
internal typealias BusinessFetchTask = app.presenter.PartnerSearchRequest
internal typealias FollowGiftCardTask = app.presenter.BusinessFollowAction
internal typealias SearchTask = app.presenter.NearbyHomeAction
typealias AccountTransactionCallback = app.presenter.AccountsCallback
typealias BalloonPresenter = app.contracts.BalloonPresenter
typealias BusinessAndAccountsCallback = app.presenter.BusinessAccountsCallback
typealias BusinessPresenterImpl = app.presenter.HomePresenter
typealias BusinessReviewPresenter = app.contract.ReviewContract
typealias CampaignFetchTask = app.presenter.TokenRequestAction
/**
 * CheckoutPresenterImpl and CheckoutVoucherPresenter are the same type, VoucherRedeemAction, so
 * overloads taking each of them would conflict.
 */
typealias CheckoutPresenterImpl = app.presenter.VoucherRedeemAction
typealias CheckoutVoucherPresenter = app.presenter.VoucherRedeemAction
/**
 * ContactCallback, CreateActionHandler and ViewRefreshCallback all denote
 * app.callback.ResponseCallback.
 */
typealias ContactCallback = app.callback.ResponseCallback
typealias CouponPresenter = app.presenter.GiftPresenter
typealias CreateActionHandler = app.callback.ResponseCallback
typealias FavouriteGiftCardTask = app.presenter.GiftCardFollowFunction
typealias FollowBusinessTask = app.presenter.BusinessFollowLambda
/**
 * GiftSearchPresenterImpl resolves to GiftSearchPresenter itself, so code using either name shares
 * one class and its members.
 */
typealias GiftSearchPresenterImpl = app.presenter.GiftSearchPresenter
typealias LeadSessionReconnectCallback = app.callbacks.SaltEdgeResponseCallback
typealias ProvidersPresenter = app.contract.ProvidersPresenter
typealias SearchGiftCardsTask = app.presenter.InstantGiftCardSearch
typealias SearchPresenter = app.contract.GoalContract
typealias SearchPresenterImpl = app.presenter.BusinessPresenter
typealias VerifyConnectWithTokenLambda = app.presenter.LinkVerifyConnectLambda
typealias ViewRefreshCallback = app.callback.ResponseCallback
