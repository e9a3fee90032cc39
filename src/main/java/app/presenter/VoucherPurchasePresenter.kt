/*
 * Redeems a gift voucher with a signed PUT request after checking connectivity. With no network it
 * only shows a no-internet dialog, and only while the view is active. Otherwise it turns loading
 * on, reads the stored token and builds the request inside the lambda given to
 * userDataSource.queryUserName, which supplies the user id. The voucher id goes both into the
 * signed URL and into the API call, and the result goes through RecordObserver to
 * VoucherRedeemCallback on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.GiftVoucherApi
import app.contract.VoucherPresenter2
import app.request.GiftVoucherRepository
import app.request.ProfileRepository
import app.request.RecordObserver
import app.rewards.RewardsBase
import app.views.RewardView
import app.utils.AppUtils
import app.utils.NetworkUtils

/**
 * Voucher purchase presenter
 */
class VoucherPurchasePresenter(
    val view: RewardView,
    val repository: GiftVoucherRepository,
    val userRepository: ProfileRepository
) :
    RewardsBase(),
    VoucherPresenter2 {

    override fun redeemVoucher(voucherId: String) {
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            if (view.isActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
        } else {
            view.setLoading(true)
            val token = AppUtils.getToken(view.getViewContext())
            userDataSource.queryUserName { userId ->
                val callback = VoucherRedeemCallback(this)

                val api = repository.networkProvider.create(GiftVoucherApi::class.java)
                val url = "https://api.example/admin/index.php/api/v-3/user/GiftVouchers/verify_purchase/$voucherId"
                val signer = repository.cryptoLibrary
                val timestamp = signer.timestamp()
                // A null token is signed as empty text, which matches the encoded token sent
                // below, so the two always agree.
                val signature = signer.sign(userId, token ?: "", timestamp, "PUT", url, "")
                // The voucher id passed here must match the one in the signed URL string.
                val single = api.verifyVoucherPurchase(
                    voucherId,
                    timestamp.toString(),
                    signature,
                    signer.encode(userId),
                    signer.encode(token ?: "")
                ).subscribeOn(Schedulers.io())
                single.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RecordObserver(callback))
            }
        }
    }
}
