/*
 * Loads one gift card's details over the network. With no connectivity it only shows the
 * no-internet dialog, and only if the view is active. Otherwise it shows loading, reads the stored
 * user key and asks userDataSource for a secret. Inside that callback it builds, signs and sends a
 * GET request. The response arrives on the main thread at GiftCardDetailCallback, which hides
 * loading again.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.InstantGiftCardApi
import app.contract.GiftCardPresenter
import app.request.GiftCardFollower
import app.request.RecordResponseCallback
import app.rewards.RewardsBase
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.GiftCardView

class GiftCardPresenter3(val repository: GiftCardFollower): RewardsBase(),GiftCardPresenter {
    /**
     * Must be assigned before loadGiftCard is called, or the first access throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var view: GiftCardView

    override fun loadGiftCard(giftCardId: String) {
        if(!NetworkUtils.isNetworkAvailable(view.getViewContext())){
            if(view.isViewActive()){
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
        }
        else{
            view.showLoading(true)
            val userKey = AppUtils.getUserKey(view.getViewContext())
            userDataSource.queryUserName { secret ->
                val key = userKey ?: ""
                val callback = GiftCardDetailCallback(this)
                val api = repository.networkProvider.create(InstantGiftCardApi::class.java)
                val url = "https://api.shop.example/admin/index.php/api/v-3/user/InstantGiftCards/details/" + giftCardId
                // The request is signed with the token, the key, a timestamp and the URL.
                val signer = repository.cryptoLibrary
                val timestamp = signer.timestamp()
                val signature = signer.sign(secret, key, timestamp, "GET", url, "")
                val request = api.getInstantCardDetails(giftCardId, timestamp.toString(), signature,
                        signer.encode(secret), signer.encode(key)).subscribeOn(Schedulers.io())
                val observed = request.observeOn(AndroidSchedulers.mainThread())
                observed.subscribe(RecordResponseCallback(callback))
            }
        }
    }
}
