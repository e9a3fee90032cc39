package app.presenter

import app.api.AccountApi
import app.contract.AccountsContract
import app.request.AccountsErrorHandler
import app.request.AccountsObserver
import app.request.ForwardingConsumer
import app.request.GiftCardRequestFactory
import app.request.PartnerApi
import app.request.TransactionRequestHelper
import app.request.VerifyConnectRequester
import app.rewards.RewardsBase
import app.rx.mainthread.MainScheduler
import app.rx.operators.ApiObserveOn
import app.rx.operators.ApiSubscriber
import app.rx.schedulers.IoScheduler
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.AccountActionCallback

/**
 * Presenter for the account list. view must be assigned before fetchAccounts runs, since its
 * context is read first.
 */
class AccountsPresenter(
    val repository: VerifyConnectRequester,
    val tranRepository: GiftCardRequestFactory,
    val businessRepository: PartnerApi,
    val saltRepository: TransactionRequestHelper
) : RewardsBase(), AccountsContract {

    lateinit var view: AccountActionCallback

    override fun fetchAccounts() {
        // With no network, no request is made and loading is never switched on. The notice appears
        // only while the view is attached.
        if (!NetworkUtils.isNetworkAvailable(view.context)) {
            if (view.isAttached()) NetworkUtils.showNoNetwork(view.context)
            return
        }
        view.setLoading(true)
        // A missing user id falls back to an empty string, which is still signed and encrypted.
        val userId = AppUtils.getUserId(view.context)?:""
        // Everything below runs only inside the checkHasUsers callback, so nothing is sent unless
        // it fires.
        userDataSource.checkHasUsers { user ->
            val callback=AccountListCallback(this)
            val api = repository.retrofit.create(AccountApi::class.java)
            val apiSecurity = repository.apiSecurity
            // The request is signed with a timestamp and carries encrypted credentials
            val timestamp = apiSecurity.timestamp()
            val signature = apiSecurity.signature(
                user, userId, timestamp, "GET",
                "https://api.example/admin/index.php/api/v-3/user/Accounts", ""
            )
            val request = api.getAccounts(
                timestamp.toString(), signature, apiSecurity.encrypt(user), apiSecurity.encrypt(userId)
            ).subscribeOn(IoScheduler.scheduler)
            val observed = ApiObserveOn(request, MainScheduler.get())
            val errorHandler = AccountsErrorHandler(callback)
            val consumer = ForwardingConsumer(errorHandler, 0)
            ApiSubscriber(observed, consumer).subscribe(AccountsObserver(callback))
        }
    }


}
