package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.net.Uri
import app.api.VoltApi
import app.link.DynamicLinkBuilder
import app.link.DynamicLinkResult
import app.listener.MultiListener
import app.log.Logger2
import app.presenter.contract.CampaignPresenterContract
import app.request.ForwardingConsumer
import app.request.FunctionCallbackWrapper
import app.request.ListResponseObserver
import app.request.SearchFailureHandler
import app.request.VoltNetworkHolder
import app.rewards.RewardsBase
import app.tasks.ShortLinkTask
import app.util.NetworkUtils
import app.view.CampaignListView
import app.view.LinkCallback
import com.google.android.gms.tasks.TaskExecutors

class CampaignPresenter(
    val repository: VoltNetworkHolder)
    : RewardsBase() , CampaignPresenterContract {
    override fun loadCampaigns(view: CampaignListView, accessToken: String, page: Int) {

        if (NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            // Only the first page shows the loading indicator, so later pages load without it.
            if (page == 1) {
                view.setLoading(true)
            }
            val callback = CampaignListCallback(view)
            val apiService = repository.voltNetworkProvider.create(VoltApi::class.java)

            // Pages are requested 100 items at a time, with the token sent in a Bearer header.
            val single = apiService.getVoltBanks("Bearer $accessToken", page, 100)
                .subscribeOn(Schedulers.io())
            single.observeOn(AndroidSchedulers.mainThread()).doOnError(ForwardingConsumer(SearchFailureHandler(callback), 6))
                .subscribe(ListResponseObserver(callback))

        }else {
            // The no-connection notice is shown only while the view is active.
            if (view.isActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
        }
    }

    companion object {
        /**
         * Builds a short link for the plan and hands it to callback; failures also go to callback.
         */
        fun shortenVoltLink(
            planId: String,
            callback: LinkCallback
        ) {

            // planId is inserted as given into the query of the long link.
            val longLink: String = "https://links.example/volt?type=$planId"

            val task: ShortLinkTask = Logger2.shortLinkAsync(Logger2.dynamicLinks()) { builder: DynamicLinkBuilder ->
                val link = Uri.parse(longLink)
                builder.bundle.putParcelable("link", link)
                builder.setDomainUriPrefix("https://links.example")

                // Android and iOS parameters are set on the same builder before the short link is
                // requested.
                Logger2.androidParameters(builder, AndroidLinkParams)
                Logger2.iosParameters(builder, IosLinkParams)
                Unit
            }

            // A null short link reaches the callback as the string "null".
            val onShortLink = { result: DynamicLinkResult ->
                val shortLink: Uri? = result.shortLink
                result.flowchartLink

                callback.onLinkCreated(shortLink.toString())
                Unit
            }
            task.addOnSuccessListener(TaskExecutors.a, FunctionCallbackWrapper(onShortLink, 7))
            task.addOnFailureListener(TaskExecutors.a, MultiListener(6, callback))
        }
    }
}
