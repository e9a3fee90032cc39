/*
 * Loads one page of campaigns. After a connectivity check it takes the page offset from the view
 * and gets the stored value through userDataSource.queryUserName. It then signs the URL with that
 * value and the device token, and subscribes on io with results observed on the main thread. The
 * view must be set first; paging follows the view's currentRow, 12 rows per request.
 */
package app.presenter

import app.api.PartnerApi
import app.request.PartnerRepository
import app.request.RecordListResponseCallback
import app.rewards.RewardsBase
import app.util.AppUtils
import app.util.NetworkUtils
import app.views.CampaignView
import com.obroren.daali.model.SortingModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The campaign list of CampaignFragment: a signed GET Partner/campaigns for the view's current row,
 * with the search text and sorting; row 0 replaces the list, later rows append (CampaignPageCallback).
 */
class CampaignPresenter2(val repository: PartnerRepository) : RewardsBase() {

    /** Must be assigned before searchCampaigns. */
    lateinit var view: CampaignView

    fun searchCampaigns(search: String, sorting: SortingModel) {
        // When offline, the method returns before any loader is shown, so there is nothing to
        // hide. The dialog appears only for an active view.
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            if (view.isActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
            return
        }
        // The row is read once and captured, so the request and CampaignPageCallback agree on the
        // page even if the view's row changes before the answer arrives.
        val currentRow = view.currentRow()
        // Only the first page shows the loader; later pages load behind the list.
        if (currentRow == 0) {
            view.showLoading(true)
        }
        // A null user token is signed and sent as an empty string.
        val userToken = AppUtils.getToken(view.getViewContext()).orEmpty()
        userDataSource.queryUserName { accessToken ->
            val signer = repository.cryptoLibrary
            // The signed URL carries the same values the call passes below: the search text, an
            // empty filter, the sorting, 0.0 coordinates, PAGE_SIZE and currentRow.
            val url = "https://app.example/admin/index.php/api/v-3/user/Partner/campaigns" +
                "?search=$search&filter=&option=${sorting.option}&order=${sorting.order}&lati=0.0&long=0.0" +
                "&limit=$PAGE_SIZE&current_row=$currentRow"
            // One expiry value is both signed and sent.
            val expiry = signer.expiryMillis()
            val signature = signer.signRequest(accessToken, userToken, expiry, "GET", url, "")
            repository.networkProvider.create(PartnerApi::class.java)
                .getPartners(
                    "campaigns", expiry.toString(), signature, signer.encryptAes(accessToken),
                    signer.encryptAes(userToken), search, "", sorting.option, sorting.order, 0.0, 0.0,
                    PAGE_SIZE, currentRow
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecordListResponseCallback(CampaignPageCallback(this, currentRow)))
        }
    }

    companion object {
        private const val PAGE_SIZE = 12
    }
}
