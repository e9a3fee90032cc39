/*
 * Handles referral actions for the voucher screen. Each action first checks connectivity and shows
 * a no-internet dialog when offline. Otherwise it turns on loading and waits for the user name
 * from userDataSource before going further. One action signs and sends a PUT claim itself, while
 * the other hands loading of the refer info to the repository. Both use the user id saved on the
 * device as the token, with null replaced by an empty string.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ReferApi
import app.request.CreatedOrUnauthorizedObserver
import app.request.ReferralRepository
import contract.ReferralContract
import app.rewards.RewardsBase
import app.utils.AppUtils
import app.utils.NetworkUtils
import ui.VoucherListener

/**
 * Presenter for the referral screen.
 */
class ReferralPresenter(val view: VoucherListener, val repository: ReferralRepository) : RewardsBase(), ReferralContract {

    /**
     * Claims the referral for the given user.
     *
     * @param userId Id of the user the claim is sent for.
     */
    override fun claimReferral(userId: String) {
        // The attached check guards only the dialog. When offline, nothing else runs and loading
        // is never turned on.
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            if (view.isAttached()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
        } else {
            view.setLoading(true)
            // This is read before the query, so the lambda uses the value saved at call time.
            val token = AppUtils.getSavedUserId(view.getViewContext())
            // The request is built inside this lambda, so nothing is sent until the user name
            // arrives as it.
            userDataSource.queryUserName { it: String ->
                val userAccessToken = token ?: ""
                val callback = ReferralClaimCallback(this@ReferralPresenter, userId)
                val apiService = repository.networkProvider.create(ReferApi::class.java)
                val url = "https://api.example/admin/index.php/api/v-3/user/Refer/claim/" + userId
                val requestSigner = repository.cryptoLibrary
                val expiry = requestSigner.expiryMillis()
                // The signature covers the PUT method and a URL that holds userId, for example
                // ".../Refer/claim/42" for userId "42". The same userId is passed to claimReferral
                // on the service and to ReferralClaimCallback.
                val securityHash = requestSigner.signRequest(it, userAccessToken, expiry, "PUT", url, "")
                val claim = apiService.claimReferral(userId, expiry.toString(), securityHash, requestSigner.encryptAes(it), requestSigner.encryptAes(userAccessToken)).subscribeOn(Schedulers.io())
                val data = claim.observeOn(AndroidSchedulers.mainThread())
                data.subscribe(CreatedOrUnauthorizedObserver(callback))
            }
        }
    }

    /**
     * Unlike claimReferral, this builds no signed request itself. After the same connectivity
     * check, it hands the user name and saved token to repository.loadReferInfo along with a
     * ReferCodeCallback for this presenter.
     */
    override fun claimWithSavedUserId() {
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            if (view.isAttached()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
        } else {
            view.setLoading(true)
            val token = AppUtils.getSavedUserId(view.getViewContext())
            userDataSource.queryUserName { it: String ->
                repository.loadReferInfo(1, ReferCodeCallback(this@ReferralPresenter), it, token ?: "")
            }
        }
    }
}
