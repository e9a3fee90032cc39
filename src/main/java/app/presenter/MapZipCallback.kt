/*
 * Unpacks a combined response that carries two encrypted payloads, a business list and partner
 * names. It decrypts each into its typed model and shows it on the map view. Each payload is
 * checked on its own, so a missing or undecodable one is skipped without blocking the other.
 * Refreshing stops on both success and error, and completion reports an expired session.
 */
package app.presenter

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.obroren.daali.jsonPojo.business.BusinessData
import com.obroren.daali.jsonPojo.zip.MapZipResponse
import com.obroren.daali.model.PartnerNameModel
import app.callbacks.ResponseCallback
import app.utils.AppUtils

internal class MapZipCallback(private val presenter: RewardedAdFragment) : ResponseCallback {

    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        val mapZipResponse = data as MapZipResponse
        // Extract businesses
        val businessType = object : te.a_2<BusinessData>() {}
        // The ?. chain gives null when the response or its body is missing, and the is-check below
        // then skips showing businesses.
        val businessData = mapZipResponse.businessListResponse?.body()?.getDecryptData(businessType.type)
        if (businessData is BusinessData) {
            presenter.view.showBusinesses(businessData.records)
        }
        // Extract partner names
        val partnerType = object : te.a_2<RecordResponse<PartnerNameModel>>() {}
        // The partner payload is decrypted into a record wrapper whose records are expected to be
        // a PartnerNameModel.
        val partnerData = mapZipResponse.businessNameData?.body()?.getDecryptData(partnerType.type)
        if (partnerData is RecordResponse<*>) {
            val model = partnerData.records as PartnerNameModel
            val partners = model.businesses as List<BusinessCampaignItem>
            presenter.view.showPartnerNames(partners)
        }
        // This comes after both extractions, so the refresh indicator stops only once both
        // payloads have been handled.
        presenter.view.setRefreshing(false)
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        if (presenter.view.isAttached()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
        presenter.view.setRefreshing(false)
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
