/*
 * Handles a plain response for a UserRepositoryPresenter, and every outcome turns loading off.
 * Success passes the response message, or an empty string when null, to the view. An error shows
 * the stored result text and a snack message while the view is active, and completion reports an
 * expired session.
 */
package app.presenter

import app.callback.ResponseCallback as BaseResponseCallback
import com.obroren.daali.jsonPojo.base.BaseResponse
import app.utils.AppUtils

class ResponseCallback(
    private val presenter: UserRepositoryPresenter,
    private val result: String
) : BaseResponseCallback {

    override fun onSuccess(result: Any) {
        presenter.view.setLoading(false)
        val response = result as BaseResponse
        val message = response.message.orEmpty()
        presenter.view.onMessageSuccess(message)
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)

        presenter.view.apply {
            if (isActive()) {
                // This is the constructor's result string, not the error message. The parameter of
                // onSuccess with the same name shadows the field only inside that method.
                showErrorMessage(result)
                AppUtils.showSnackMessage(getViewContext(), message ?: "")
            }
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
