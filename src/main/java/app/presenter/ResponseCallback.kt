package app.presenter

import app.callbacks.ResponseCallback as BaseResponseCallback
import app.utils.AppUtils
import com.obroren.daali.jsonPojo.base.BaseResponse

/**
 * result is the text given to showFailedMessages on failure, unrelated to onSuccess's parameter.
 */
class ResponseCallback(
    private val presenter: UserRepositoryPresenter,
    private val result: String
) : BaseResponseCallback {

    override fun onSuccess(result: Any) {
        presenter.view.showProgressIndicator(false)
        val response = result as BaseResponse
        // A null server message is reported as an empty string.
        val message = response.message.orEmpty()
        presenter.view.onMessageSuccess(message)
    }

    override fun onFailure(message: String) {
        presenter.view.showProgressIndicator(false)

        presenter.view.apply {
            // Both failure outputs appear only when the view is permitted.
            if (isPermitted) {
                showFailedMessages(result)
                AppUtils.showSnackMessage(context, message)
            }
        }
    }

    override fun onUnauthorized() {
        presenter.view.showProgressIndicator(false)
        presenter.view.onLogout()
    }
}
