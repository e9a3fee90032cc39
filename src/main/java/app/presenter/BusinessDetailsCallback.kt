package app.presenter

import app.response.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.model.BusinessDetailsDataModel

class BusinessDetailsCallback(
    private val owner: BusinessDetailsOwner,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        // Only a BusinessDetailsDataModel clears loading and is shown. Other data changes nothing
        // here.
        if (data is BusinessDetailsDataModel) {
            owner.view.setLoading(false)
            owner.view.showBusinessDetails(data)
        }
    }

    override fun onError(message: String?) {
        owner.view.setLoading(false)
        // Loading is always cleared. The toast is shown only while attached.
        if (owner.view.isAttached()) AppUtils.showToast(owner.view.getContext(), message)
    }

    override fun onComplete() {
        owner.view.setLoading(false)
        owner.view.showErrorState()
    }
}
