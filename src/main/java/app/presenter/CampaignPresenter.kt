/*
 * Loads campaign records and builds shareable short links for a plan. loadCampaigns checks
 * connectivity, requests one page from VoltApi on the IO scheduler and hands the result to
 * CampaignListCallback on the main thread. shortenVoltLink, in the companion, builds a Firebase
 * Dynamic Link for a plan id and reports the short link or the failure to a LinkCallback, with
 * both listeners running on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.net.Uri
import app.api.VoltApi
import app.presenter.LinkFailureListener
import app.presenter.contract.CampaignPresenterContract
import app.request.FunctionCallbackWrapper
import app.request.ListResponseObserver
import app.request.VoltNetworkHolder
import app.rewards.RewardsBase
import app.util.NetworkUtils
import app.view.CampaignListView
import app.common.AndroidLinkParams
import app.common.IOS_BUNDLE_ID
import app.common.IosLinkParams
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import app.link.DynamicLinkResult
import app.rx.Schedulers
import app.view.LinkCallback

class CampaignPresenter(
    val repository: VoltNetworkHolder)
    : RewardsBase() , CampaignPresenterContract {
    override fun loadCampaigns(view: CampaignListView, accessToken: String, page: Int) {

        if (NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            // Only the first page shows the loader; later pages load without showing it.
            if (page == 1) {
                view.showLoading(true)
            }
            val callback = CampaignListCallback(view)
            val apiService = repository.voltNetworkProvider.create(VoltApi::class.java)

            // The page size is fixed at 100 records, and the access token is sent as a Bearer
            // authorization value.
            val single = apiService.getVoltBanks("Bearer $accessToken", page, 100)
                .subscribeOn(Schedulers.io())
            single.observeOn(AndroidSchedulers.mainThread())
                .subscribe(ListResponseObserver(callback))

        }else {
            // The dialog needs a live context, so it is skipped once the view is no longer active,
            // and nothing else happens offline.
            if (view.isActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
        }
    }

    companion object {
        fun shortenVoltLink(
            planId: String,
            callback: LinkCallback
        ) {

            // The plan id becomes the type query value, e.g. plan id gold gives type=gold.
            val longLink: String = "https://links.example/volt?type=$planId"

            val task: Task<ShortDynamicLink> = FirebaseDynamicLinks.getInstance().createDynamicLink().also { builder: DynamicLink.Builder ->
                val link = Uri.parse(longLink)
                builder.setLink(link)
                builder.setDomainUriPrefix("https://links.example")

                builder.setAndroidParameters(DynamicLink.AndroidParameters.Builder().apply(AndroidLinkParams).build())
                builder.setIosParameters(DynamicLink.IosParameters.Builder(IOS_BUNDLE_ID).apply(IosLinkParams).build())
                Unit
            }.buildShortDynamicLink()

            val onShortLink = { result: DynamicLinkResult ->
                val shortLink: Uri? = result.shortLink
                result.previewLink

                callback.onLinkCreated(shortLink.toString())
                Unit
            }
            // Listeners are attached after the task is built; a Play Services Task still calls
            // listeners added after it has completed.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, FunctionCallbackWrapper(onShortLink, 7))
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, LinkFailureListener(callback))
        }
    }
}
