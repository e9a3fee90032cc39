/*
 * Loads the signed-in user's accounts. fetchAccounts checks connectivity, looks up the stored user
 * name, then builds a signed, encrypted GET request through the repository's network provider and
 * crypto helper. The request runs on the RxJava io scheduler and is observed on the Android main
 * thread, where an observer wrapping an AccountListCallback tied to this presenter receives the
 * result. The view must be assigned before any call, since every step reads it.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.AccountApi
import app.contract.AccountsContract
import app.request.GiftCardRequestFactory
import app.request.TransactionRequestHelper
import app.request.VerifyConnectRequester
import app.rewards.RewardsBase
import app.util.AppUtils
import app.util.NetworkUtils
import app.request.PartnerApi
import app.view.AccountActionCallback

class AccountsPresenter(
    val repository: VerifyConnectRequester,
    val tranRepository: GiftCardRequestFactory,
    val businessRepository: PartnerApi,
    val saltRepository: TransactionRequestHelper
) : RewardsBase(), AccountsContract {

    /**
     * Must be set before fetchAccounts runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: AccountActionCallback

    /** The Salt Edge request helper, as the connection observers name it. */
    val transactionRequestHelper: TransactionRequestHelper get() = saltRepository

    override fun fetchAccounts() {
        // Without a network the call stops here and shows the dialog only while the view is
        // active, so loading is never switched on.
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            if (view.isActive()) NetworkUtils.showNoInternetDialog(view.getViewContext())
            return
        }
        view.setLoading(true)
        val userId = AppUtils.getUserId(view.getViewContext())?:""
        userDataSource.queryUserName { user ->
            val callback=AccountListCallback(this)
            val api = repository.networkProvider.create(AccountApi::class.java)
            val apiSecurity = repository.cryptoLibrary
            // The request is signed with a timestamp and carries encrypted credentials
            val timestamp = apiSecurity.timestamp()
            val signature = apiSecurity.sign(
                user, userId, timestamp, "GET",
                "https://api.example/admin/index.php/api/v-3/user/Accounts", ""
            )
            val request = api.getAccounts(
                timestamp.toString(), signature, apiSecurity.encrypt(user), apiSecurity.encrypt(userId)
            ).subscribeOn(Schedulers.io())
            val observed = request.observeOn(AndroidSchedulers.mainThread())
            observed.subscribe(app.request.AccountListCallback(callback))
        }
    }


}
