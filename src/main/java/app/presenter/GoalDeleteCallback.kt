package app.presenter

import app.response.ResponseCallback
import app.util.AppUtils

class GoalDeleteCallback(
    private val owner: GoalOwner,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        owner.view.setLoading(false)
        owner.view.onDeleted()
    }

    override fun onError(message: String?) {
        owner.view.setLoading(false)
        // The toast needs the view's context, so errors are shown only while it is attached.
        if (owner.view.isAttached()) AppUtils.showToast(owner.view.getContext(), message)
    }

    override fun onComplete() {
        owner.view.setLoading(false)
        owner.view.showErrorState()
    }
}
