/*
 * Builds signed GET requests for the home search and rewards screens, runs them together and
 * merges the results. Each load method creates Retrofit API proxies and takes one expiry time from
 * RequestSigner. It signs every endpoint URL with that time and encodes the two tokens as headers.
 * It then zips the Singles, starting them on the IO scheduler and delivering the result on the
 * Android main thread. The loader passes itself to its result and error handlers, and keeps the
 * latest subscription in disposable so that dispose() can cancel it.
 */
package app.request

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import app.api.InstantGiftCardApi
import app.api.GiftVoucherApi
import app.api.GoalApi
import app.api.PartnerApi
import app.api.ProfileApi
import app.api.VoucherApi
import app.callback.ResponseCallback
import app.crypto.signing.RequestSigner
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Retrofit

class HomeDataLoader(val cryptoLibrary: RequestSigner, val networkProvider: Retrofit, val networkCacheProvider: Retrofit) {
    /**
     * searchView is set by loadSearchResults and rewardsView by loadRewards, each before
     * subscribing, so they are in place when the handlers that receive this loader run.
     */
    var searchView: ResponseCallback? = null
    var rewardsView: ResponseCallback? = null
    var giftView: ResponseCallback? = null
    var callback: ResponseCallback? = null
    /**
     * Holds only the subscription from the most recent load call; each load overwrites it, so
     * dispose() cancels that one alone.
     */
    var disposable: Disposable? = null
    fun dispose() {
        // The null and isDisposed checks make dispose() harmless before any load has run and when
        // it is called twice.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * Search results come from four endpoints: business_list and click_to_earn with limit 10,
     * InstantGiftCards with no location, and campaigns with limit 12.
     */
    fun loadSearchResults(search: String, lat: Double, lon: Double, token: String, userToken: String?, view: ResponseCallback?) {
        val partnerApi = networkCacheProvider.create(PartnerApi::class.java)
        val giftCardApi = networkProvider.create(InstantGiftCardApi::class.java)
        searchView = view
        // One expiry value is shared by all four signatures and is also sent as the time argument,
        // so every request carries the same timestamp.
        val time = cryptoLibrary.expiryMillis()
        // The query is signed as plain text and mirrors the arguments passed to getPartners below;
        // for example, search "tea", lat 1.5 and lon 2.0 give
        // ?search=tea&filter=Featured&option=&order=&lati=1.5&long=2.0&limit=10&current_row=0. The
        // search text goes in unencoded.
        val query = "?search=$search&filter=Featured&option=&order=&lati=$lat&long=$lon&limit=10&current_row=0"
        val campaignQuery = "?search=$search&filter=Featured&option=&order=&lati=$lat&long=$lon&limit=12&current_row=0"
        val businessUrl = "https://api.example/admin/index.php/api/v-3/user/Partner/business_list$query"
        val cartUrl = "https://api.example/admin/index.php/api/v-3/user/Partner/click_to_earn$query"
        val businessReq = cryptoLibrary.generateSignature(token, userToken, time, "GET", businessUrl, "")
        val cartReq = cryptoLibrary.generateSignature(token, userToken, time, "GET", cartUrl, "")
        val giftUrl = "https://api.example/admin/index.php/api/v-3/user/InstantGiftCards?search=$search&category=&option=&order=&current_row=0"
        val giftReq = cryptoLibrary.generateSignature(token, userToken, time, "GET", giftUrl, "")
        val campaignUrl = "https://api.example/admin/index.php/api/v-3/user/Partner/campaigns$campaignQuery"
        val campaignReq = cryptoLibrary.generateSignature(token, userToken, time, "GET", campaignUrl, "")
        // The same two encoded headers are reused for all four requests; userToken may be null and
        // is passed to encode as it is.
        val addressHeader = cryptoLibrary.encode(token)
        val certHeader = cryptoLibrary.encode(userToken)
        val businessRequest = partnerApi.getPartners("business_list", time.toString(), businessReq, addressHeader, certHeader, search, "Featured", "", "", lat, lon, 10, 0)
        val cartRequest = partnerApi.getPartners("click_to_earn", time.toString(), cartReq, addressHeader, certHeader, search, "Featured", "", "", lat, lon, 10, 0)
        val giftRequest = giftCardApi.listInstantCards(time.toString(), giftReq, addressHeader, certHeader, search, "", "", "", 0)
        val campaignRequest = partnerApi.getPartners("campaigns", time.toString(), campaignReq, addressHeader, certHeader, search, "Featured", "", "", lat, lon, 12, 0)

        // Four-way zip of the requests, each source must be present
        if (businessRequest == null) {
            throw NullPointerException("source1 is null")
        }
        if (cartRequest == null) {
            throw NullPointerException("source2 is null")
        }
        if (giftRequest == null) {
            throw NullPointerException("source3 is null")
        }
        if (campaignRequest == null) {
            throw NullPointerException("source4 is null")
        }
        // A failure anywhere in the zip goes to VoucherErrorHandler2; results go to
        // HomeDataResponseFunction.
        val subscribed = Single.zip(businessRequest, cartRequest, giftRequest, campaignRequest, HomeDataZipper).subscribeOn(Schedulers.io())
        // Downstream callbacks run on the Android main thread, while subscribeOn above starts the
        // requests on the IO scheduler.
        val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
        // Zip emits only when all four sources succeed; the first error disposes the others before
        // it reaches the error consumer.
        val observer = observed.subscribe(HomeDataResponseFunction(this), VoucherErrorHandler2(this))
        disposable = observer
    }


    /**
     * Rewards come from five endpoints combined by OffersZipCombiner; goal and profile use
     * networkProvider, and both voucher APIs use networkCacheProvider.
     */
    fun loadRewards(view: ResponseCallback?, searchText: String, token: String, userToken: String?) {
        rewardsView = view
        val goalApi = networkProvider.create(GoalApi::class.java)
        val map = networkCacheProvider.create(GiftVoucherApi::class.java)
        val voucherApi = networkCacheProvider.create(VoucherApi::class.java)
        val profileApi = networkProvider.create(ProfileApi::class.java)
        val time = cryptoLibrary.expiryMillis()
        // Only the GiftVouchers and Vouchers URLs carry this query; for example, searchText "spa"
        // signs .../GiftVouchers/popular?search=spa&current_row=0.
        val query = "?search=$searchText&current_row=0"
        val goalUrl = "https://api.example/admin/index.php/api/v-3/user/Goal"
        val goalReq = cryptoLibrary.generateSignature(token, userToken, time, "GET", goalUrl, "")
        val popularUrl = "https://api.example/admin/index.php/api/v-3/user/GiftVouchers/popular$query"
        val popularReq = cryptoLibrary.generateSignature(token, userToken, time, "GET", popularUrl, "")
        val brandedUrl = "https://api.example/admin/index.php/api/v-3/user/GiftVouchers/experience$query"
        val brandedReq = cryptoLibrary.generateSignature(token, userToken, time, "GET", brandedUrl, "")
        val voucherUrl = "https://api.example/admin/index.php/api/v-3/user/Vouchers$query"
        val voucherReq = cryptoLibrary.generateSignature(token, userToken, time, "GET", voucherUrl, "")
        // The reward image endpoint is signed with no query string.
        val imageReq = cryptoLibrary.generateSignature(token, userToken, time, "GET", "https://api.example/admin/index.php/api/v-3/user/Profile/reward", "")
        val addressHeader = cryptoLibrary.encode(token)
        val certHeader = cryptoLibrary.encode(userToken)
        val goalRequest = goalApi.getGoals(time.toString(), goalReq, addressHeader, certHeader)
        val popularRequest = map.listVouchers("popular", time.toString(), popularReq, addressHeader, certHeader, searchText, 0)
        val brandedRequest = map.listVouchers("experience", time.toString(), brandedReq, addressHeader, certHeader, searchText, 0)
        val voucherRequest = voucherApi.getVouchers(time.toString(), voucherReq, addressHeader, certHeader, searchText, 0)
        val imageRequest = profileApi.getReward(time.toString(), imageReq, addressHeader, certHeader)

        // OffersZipCombiner runs only after all five Singles succeed; here the sources are not
        // null-checked first, unlike in loadSearchResults.
        val subscribed = Single.zip(goalRequest, popularRequest, brandedRequest, voucherRequest, imageRequest, OffersZipCombiner).subscribeOn(Schedulers.io())
        val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
        // doOnError runs SecondErrorHandler before VoucherErrorHandler2 receives the error, so
        // view must be non-null by then, because SecondErrorHandler dereferences it with !!.
        val request = observed.doOnError(SecondErrorHandler(view))
        val observer = request.subscribe(OffersDataResponseHandler(this), VoucherErrorHandler2(this))
        disposable = observer
    }

}
